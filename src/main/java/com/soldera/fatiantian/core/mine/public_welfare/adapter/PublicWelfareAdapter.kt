/*
 * Fills one welfare article row with the title, the digest and a cover picture. The picture is the
 * first URL in fileCoverUrls, and the image view is hidden when that list is null or empty.
 */
package com.soldera.fatiantian.core.mine.public_welfare.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.WelfareArticleBean
import com.soldera.common.utils.setNetImage
import com.soldera.fatiantian.R
import com.google.android.material.imageview.ShapeableImageView

class PublicWelfareAdapter : BaseQuickAdapter<WelfareArticleBean, BaseViewHolder>(R.layout.item_public_welfare) {
    override fun convert(holder: BaseViewHolder, item: WelfareArticleBean) {
        val img = holder.getView<ShapeableImageView>(R.id.img)
        // Both branches set visibility because RecyclerView reuses holders, and a holder hidden
        // for an article without covers may next show one that has them.
        if (item.fileCoverUrls.isNullOrEmpty()) {
            img.visibility = View.GONE
        } else {
            img.visibility = View.VISIBLE
            (img as ImageView).setNetImage(item.fileCoverUrls?.get(0))
        }
        holder.setText(R.id.title,item.articleTitle)
        holder.setText(R.id.desc,item.digest)
    }
}
