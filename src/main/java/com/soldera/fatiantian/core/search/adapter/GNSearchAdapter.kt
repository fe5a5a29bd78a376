/*
 * Lists plain strings and paints the first case-insensitive match of the current keyword red.
 */
package com.soldera.fatiantian.core.search.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.fatiantian.R

class GNSearchAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_search_gn_layout){

    private var keyword:String = ""

    /**
     * This call does not redraw the list; rows already bound keep the old highlight until the
     * adapter is notified.
     */
    fun setSearchWord(keyWord:String){
        this.keyword = keyWord
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val spannableString = SpannableString(item)
        // Only the first match is colored. For example, item "我的积分" with keyword "积分" gives start
        // 2, end 4, so the last two characters turn red.
        val startIndex = item.indexOf(keyword,0,true)

        if (startIndex >= 0) {
            val endIndex = startIndex + keyword.length
            val colorSpan = ForegroundColorSpan(Color.RED)
            spannableString.setSpan(colorSpan, startIndex, endIndex, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.setText(R.id.tvTitle,spannableString)


    }
}
