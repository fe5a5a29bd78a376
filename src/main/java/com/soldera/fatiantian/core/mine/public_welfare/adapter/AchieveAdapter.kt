/*
 * Fills one achievement row with its earned date and picks the image and badge by earned state. An
 * earned item gets the colour image and one badge drawable. Any other item gets the grey image and
 * the other badge.
 */
package com.soldera.fatiantian.core.mine.public_welfare.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.utils.Abase
import com.soldera.common.bean.AchievementBean
import com.soldera.common.utils.setNetImage
import com.soldera.fatiantian.R
import com.soldera.fatiantian.ext.setDefault
import com.google.android.material.imageview.ShapeableImageView

class AchieveAdapter : BaseQuickAdapter<AchievementBean, BaseViewHolder>(R.layout.item_achievement_layout) {
    override fun convert(holder: BaseViewHolder, item: AchievementBean) {
        val img = holder.getView<ShapeableImageView>(R.id.img)
        // The title slot is an ImageView, so the earned or unearned state is shown as a drawable
        // rather than as text.
        val title = holder.getView<ImageView>(R.id.title)

        holder.setText(R.id.time, setDefault(item.earnedDate, ""))
        // Only true selects the earned look; every other value falls to the else branch.
        when (item.isEarned) {
            true -> {
                img.setNetImage(item.imgUrl)
                title.setImageDrawable(Abase.getDrawable(R.drawable.icon_yhd))
            }

            else -> {
                img.setNetImage(item.greyImgUrl)
                title.setImageDrawable(Abase.getDrawable(R.drawable.icon_whd))
            }
        }
    }
}
