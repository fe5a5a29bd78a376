/*
 * Shows image URLs as square thumbnails sized so three fit across the screen. Document URLs get no
 * image, and tapping a cell opens a preview of the whole list starting at that cell.
 */
package com.soldera.fatiantian.core.community.base.adapter

import android.widget.FrameLayout

import com.blankj.utilcode.util.ConvertUtils.dp2px
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.utils.ImagePreviewUtils
import com.soldera.common.utils.setNetImagePlaceholder
import com.soldera.fatiantian.R
import com.google.android.material.imageview.ShapeableImageView

class HotTopicImgAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hot_topic_img) {
    /**
     * Read once when the adapter is built, so the sizes ignore later width changes.
     */
    private val screenWidth = ScreenUtils.getAppScreenWidth()

    override fun convert(holder: BaseViewHolder, item: String) {
        val iv = holder.getView<ShapeableImageView>(R.id.iv)
        val param = iv.layoutParams as FrameLayout.LayoutParams
        // For example, 1080px at density 3 gives (1080 - 300) / 3 = 260px per side, using integer
        // division.
        param.width = (screenWidth - dp2px(100f)) / 3
        param.height = param.width
        param.setMargins(0, dp2px(5f), dp2px(16f), dp2px(5f))
        iv.layoutParams = param

        // Document links are not loaded as images
        if (item.endsWith("pdf") || item.endsWith("docx") || item.endsWith("xlsx")) {
            iv.setImageDrawable(null)
        } else {
            iv.setNetImagePlaceholder(item)

        }
        iv.setOnClickListener {
            ImagePreviewUtils.show(
                context, data.toMutableList(), holder.layoutPosition
            )
        }
    }

}
