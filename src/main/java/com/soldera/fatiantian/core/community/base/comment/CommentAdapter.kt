/*
 * Shows a flat list of comments as three row kinds: level-one comments (type 1), level-two replies
 * (type 2) and expand/collapse controls (type 3), each tied to its own layout in init. Full binds
 * go through convert, which picks a branch from holder.itemViewType. Partial refreshes start in
 * notifyLikeStatus or notifyExpandStatus, which send a string payload that the payload overload of
 * convert matches, so that only the like icon and count or the expand/collapse links are rebound.
 * Those two methods take indices into data and add one when a header is present, because adapter
 * positions count the header row. removeItem deletes rows by id and then refreshes the whole list.
 */
package com.soldera.fatiantian.core.community.base.comment

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.common.utils.ImagePreviewUtils
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.common.utils.setNetImagePlaceholder
import com.soldera.fatiantian.R
import com.soldera.fatiantian.bean.CommentExpandEntity
import com.soldera.fatiantian.bean.CommentListBean
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.view.ShapeTextView

class CommentAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    /**
     * Payload keys. Each payload passed to the payload overload of convert is compared to these
     * with ==, and only a match triggers a partial rebind.
     */
    private val mNotifyLikeStatus = "CommentAdapter_NotifyLikeStatus"
    private val mNotifyExpandStatus = "CommentAdapter_NotifyExpandStatus"

    init {
        addItemType(1, R.layout.item_comment_level_one)
        addItemType(2, R.layout.item_comment_level_two)
        addItemType(3, R.layout.item_comment_expand)

        // Registering these ids sends taps on like, reply, expand and collapse to the adapter's
        // child click listener, not to the item click listener.
        addChildClickViewIds(
            R.id.likeLayout, R.id.reply,
            R.id.tvExpand, R.id.tvCollapse
        )
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when(holder.itemViewType) {
            1 -> {
                // Each branch binds only when the item has the expected class. A mismatched item
                // leaves every view on the row unset.
                if (item is CommentListBean) {
                    val tvName = holder.getView<TextView>(R.id.tvNickname)
                    val tvContent = holder.getView<TextView>(R.id.tvContent)
                    val tvTime = holder.getView<TextView>(R.id.tvTime)
                    val ivAvatar = holder.getView<ShapeableImageView>(R.id.ivAvatar)
                    val tvLikeTotal = holder.getView<TextView>(R.id.likeNumber)
                    val ivLike = holder.getView<ImageView>(R.id.ivLike)
                    val tvAuth = holder.getView<ShapeTextView>(R.id.tvAuthor)

                    tvAuth.isVisible = item.isAuthor

                    val ivThumb = holder.getView<ShapeableImageView>(R.id.ivThumb)
                    // A null commentUrl makes the comparison with true false, so the thumbnail is
                    // shown only for a non-null, non-empty URL.
                    if (item.commentUrl?.isNotEmpty() == true) {
                        ivThumb.setNetImagePlaceholder(item.commentUrl)
                        ivThumb.visibility = View.VISIBLE
                    } else {
                        ivThumb.visibility = View.GONE
                    }
                    ivThumb.clickDelay {
                        ImagePreviewUtils.show(context, item.commentUrl)
                    }

                    tvName.text = item.name
                    ivAvatar.setNetAvatarPlaceholder(item.url)

                    // Hiding the text for null or empty content stops an image-only comment from
                    // showing a blank line.
                    if (item.content.isNullOrEmpty()) {
                        tvContent.visibility = View.GONE
                    } else {
                        tvContent.visibility = View.VISIBLE
                        tvContent.text = item.content
                    }

                    tvTime.text = item.createTime
                    setLikeStatus(tvLikeTotal, ivLike, item.isPraise, item.giveLikeNum)

                }
            }
            2 -> {
                if (item is CommentListBean) {
                    val tvName = holder.getView<TextView>(R.id.tvNickname)
                    val tvContent = holder.getView<TextView>(R.id.tvContent)
                    val tvTime = holder.getView<TextView>(R.id.tvTime)
                    val ivAvatar = holder.getView<ShapeableImageView>(R.id.ivAvatar)
                    val tvLikeTotal = holder.getView<TextView>(R.id.likeNumber)
                    val ivLike = holder.getView<ImageView>(R.id.ivLike)
                    val tvAuth = holder.getView<ShapeTextView>(R.id.tvAuthor)

                    // Type-2 rows use the same view ids as type-1 rows, so setLikeStatus and the
                    // payload refresh can treat both the same way.
                    tvAuth.isVisible = item.isAuthor

                    tvName.text = item.name
                    ivAvatar.setNetAvatarPlaceholder(item.url)

                    val ivThumb = holder.getView<ShapeableImageView>(R.id.ivThumb)
                    if (item.commentUrl?.isNotEmpty() == true) {
                        ivThumb.setNetImagePlaceholder(item.commentUrl)
                        ivThumb.visibility = View.VISIBLE
                    } else {
                        ivThumb.visibility = View.GONE
                    }
                    ivThumb.clickDelay {
                        ImagePreviewUtils.show(context, item.commentUrl)
                    }

                    if (item.content.isNullOrEmpty()) {
                        tvContent.visibility = View.GONE
                    } else {
                        tvContent.visibility = View.VISIBLE
                        // A null isShowParent counts as false, and the plain content is shown.
                        if (item.isShowParent == true) {
                            // Prefix the reply target's name in a muted color
                            var tempStr = "${item.replyToName}: "
                            val spannable = SpannableString("${tempStr}${item.content}")
                            // The span colors only the prefix. For example, replyToName "Ann" and
                            // content "Hi" give "Ann: Hi", and the span covers indices 0 to 5, the
                            // text "Ann: ". With EXCLUSIVE_EXCLUSIVE, text inserted at either edge
                            // does not take the color.
                            spannable.setSpan(
                                ForegroundColorSpan(Abase.getColor(R.color.color_86909C)),
                                0,
                                tempStr.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            tvContent.text = spannable
                        } else {
                            tvContent.text = item.content
                        }
                    }

                    tvTime.text = item.createTime
                    setLikeStatus(tvLikeTotal, ivLike, item.isPraise, item.giveLikeNum)

                }
            }
            3 -> {
                if (item is CommentExpandEntity) {
                    val textViewExpand = holder.getView<TextView>(R.id.tvExpand)
                    val textViewCollapse = holder.getView<TextView>(R.id.tvCollapse)
                    // The two flags are applied independently, so the row can show both links, one
                    // of them, or neither.
                    textViewExpand.isVisible = item.isShowExpand
                    textViewCollapse.isVisible = item.isShowCollapse
                }
            }
        }
    }


    /**
     * RecyclerView can merge several notifyItemChanged payloads for one row into this list, so
     * each entry is checked on its own.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        payloads.forEach { payload ->
            if (mNotifyLikeStatus == payload) {
                if (item is CommentListBean) {
                    // The branches for types 1 and 2 do the same work, because both layouts use
                    // the likeNumber and ivLike ids.
                    when (item.itemType) {
                        2 -> {
                            val tvLikeTotal = holder.getView<TextView>(R.id.likeNumber)
                            val ivLike = holder.getView<ImageView>(R.id.ivLike)
                            setLikeStatus(tvLikeTotal, ivLike, item.isPraise, item.giveLikeNum)
                        }
                        1 -> {
                            val tvLikeTotal = holder.getView<TextView>(R.id.likeNumber)
                            val ivLike = holder.getView<ImageView>(R.id.ivLike)
                            setLikeStatus(tvLikeTotal, ivLike, item.isPraise, item.giveLikeNum)
                        }
                    }
                }
            } else if (mNotifyExpandStatus == payload) {
                if (item is CommentExpandEntity) {
                    val textViewExpand = holder.getView<TextView>(R.id.tvExpand)
                    val textViewCollapse = holder.getView<TextView>(R.id.tvCollapse)
                    textViewExpand.isVisible = item.isShowExpand
                    textViewCollapse.isVisible = item.isShowCollapse
                }
            }
        }
    }

    /**
     * likeNum is shown exactly as given. A null isPraise counts as not liked and gets the "no"
     * icon.
     */
    private fun setLikeStatus(tvLikeTotal: TextView, ivLike: ImageView, isPraise: Boolean?, likeNum: String?) {
        tvLikeTotal.text = likeNum
        when (isPraise == true) {
            true -> ivLike.setImageDrawable(Abase.getDrawable(R.drawable.icon_comment_like_yes))
            false -> ivLike.setImageDrawable(Abase.getDrawable(R.drawable.icon_comment_like_no))
        }
    }

    /**
     * position is an index into data. It is checked first and then shifted past the header. For
     * example, with a header present, data index 3 refreshes adapter position 4.
     */
    fun notifyLikeStatus(position: Int) {
        if (checkPosition(position)) {
            if (this@CommentAdapter.headerLayoutCount > 0) {
                notifyItemChanged(position + 1, mNotifyLikeStatus)
            } else {
                notifyItemChanged(position, mNotifyLikeStatus)
            }
        }
    }

    fun notifyExpandStatus(position: Int) {
        if (checkPosition(position)) {
            if (this@CommentAdapter.headerLayoutCount > 0) {
                notifyItemChanged(position + 1, mNotifyExpandStatus)
            } else {
                notifyItemChanged(position, mNotifyExpandStatus)
            }
        }
    }

    private fun checkPosition(position: Int): Boolean {
        // The bounds are checked against data, not the adapter's item count. This is why callers
        // pass unshifted indices.
        return ( position >= 0 && position < data.size)
    }

    /**
     * Marks comment rows whose id is listed and expand rows whose parentId is listed. It also
     * removes listed ids from every expand row's moreSecondEntity, even when that row stays.
     */
    fun removeItem(removeIDs: List<String?>) {
        try {
            // Indices are collected in ascending order because forEachIndexed walks data from the
            // start.
            var pos = mutableListOf<Int>()
            data.forEachIndexed { index, multiItemEntity ->
                if (multiItemEntity is CommentListBean) {
                    if (removeIDs.contains(multiItemEntity.id)) {
                        pos.add(index)
                    }
                } else if (multiItemEntity is CommentExpandEntity) {
                    if (removeIDs.contains(multiItemEntity.parentId)) {
                        pos.add(index)
                    }
                    var iter = multiItemEntity.moreSecondEntity.iterator()
                    while (iter.hasNext()) {
                        if (removeIDs.contains(iter.next().id)) {
                            iter.remove()
                        }
                    }
                }
            }
            // Remove from the end so the remaining indices stay valid
            for (index in pos.size - 1 downTo 0) {
                // For example, with pos [2, 5], index 5 is removed before index 2. Removing 2
                // first would shift the target row to index 4 and delete the wrong row.
                val position = pos[index]
                LogUtils.e("pos:$position")
                data.removeAt(position)
            }
            // A full refresh is used because the removed rows can be scattered, and the pruned
            // moreSecondEntity lists are not bound to any view here.
            notifyDataSetChanged()
        } catch (ex: java.lang.Exception) {
            // The exception is printed and not thrown again. Removals made before the failure stay
            // in data, and the notifyDataSetChanged call is skipped.
            ex.printStackTrace()
        }
    }
}
