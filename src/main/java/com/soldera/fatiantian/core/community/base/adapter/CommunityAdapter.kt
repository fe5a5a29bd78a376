/*
 * Binds community article rows into a multi-type list, picking a layout and a binding routine from
 * each row's view type. Types 1 and 4 share one layout, but type 4 is bound the same way as type
 * 2. Type 3 shows search-style text and counts. The topic and dynamic binders each fill a nested
 * three-column image grid through HotTopicImgAdapter. The isMyPublish flag and the optional
 * more-button listener are kept across binds, and removeItem drops rows by creator id.
 */
package com.soldera.fatiantian.core.community.base.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.extension.clickDelay
import com.soldera.base.view.CustomGridLayoutManager
import com.soldera.common.bean.ArticleBean
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.fatiantian.R
import com.soldera.fatiantian.view.topic.TopicTextView

class CommunityAdapter :
    BaseMultiItemQuickAdapter<ArticleBean, BaseViewHolder>() {
    /**
     * When true, setTopicData hides the author name, avatar and bottom counts row instead of
     * filling the counts; setDynamicData does not read it.
     */
    private var isMyPublish = false

    interface OnMoreClickListener {
        fun click(item: ArticleBean)
    }

    /**
     * Stays null until setOnMoreClickListener is called, and until then a tap on the more icon
     * does nothing.
     */
    private var mOnMoreClickListener: OnMoreClickListener? = null

    /**
     * Type 4 inflates the topic layout yet is bound by setDynamicData, so that layout must hold
     * every id setDynamicData looks up.
     */
    init {
        addItemType(1, R.layout.item_hot_topic)
        addItemType(2, R.layout.item_dynamic_topic)
        addItemType(3, R.layout.item_trial_cases)
        addItemType(4, R.layout.item_hot_topic)
        addItemType(-1, R.layout.item_test)
    }

    override fun convert(holder: BaseViewHolder, item: ArticleBean) {
        when (holder.itemViewType) {
            1 -> setTopicData(holder, item)
            2 -> setDynamicData(holder, item)
            3 -> {
                // Search results wrap matched keywords in <em> tags; strip them for display
                holder.setText(R.id.title, item.title?.replace("<em>", "")?.replace("</em>", ""))
                    .setText(R.id.name, item.publishingAuthor)
                    .setText(R.id.desc, item.digest?.replace("<em>", "")?.replace("</em>", ""))
                    .setText(R.id.seeCount, item.browseNum)
                    .setText(R.id.collectCount, item.collectNum)
            }

            4 -> {
                setDynamicData(holder, item)
            }
        }
    }

    /**
     * Holders are recycled, so every visibility check sets both states explicitly; otherwise a row
     * would keep the previous item's hidden views.
     */
    fun setTopicData(holder: BaseViewHolder, item: ArticleBean) {
        val more = holder.getView<ImageView>(R.id.more)
        val tvContent = holder.getView<TopicTextView>(R.id.desc)
        // Only a non-null empty string hides the text; null content takes the visible branch and
        // is passed to buildClickableTopicText.
        if (item.content?.isEmpty() == true) {
            tvContent.visibility = View.GONE
        } else {
            tvContent.visibility = View.VISIBLE
            tvContent.buildClickableTopicText(item.content)
        }

        // A new layout manager and HotTopicImgAdapter are attached on every bind, so the grid
        // shows this item's fileCoverUrls and not a recycled row's images.
        val rv = holder.getView<RecyclerView>(R.id.imgRv)
        rv.layoutManager = CustomGridLayoutManager(context, 3)
        val adapter = HotTopicImgAdapter()
        rv.adapter = adapter
        adapter.setNewInstance(item.fileCoverUrls)

        val name = holder.getView<TextView>(R.id.name)
        name.text = item.publishingAuthor
        val avatar = holder.getView<ImageView>(R.id.headImg)
        avatar.setNetAvatarPlaceholder(item.avatar)

        val title = holder.getView<TextView>(R.id.title)
        // A null title also takes the else branch and leaves an empty visible view.
        if (item.title?.isEmpty() == true) {
            title.visibility = View.GONE
        } else {
            title.text = item.title
            title.visibility = View.VISIBLE
        }

        val bottom = holder.getView<View>(R.id.bottom)
        if (isMyPublish) {
            bottom.visibility = View.GONE
            name.visibility = View.GONE
            avatar.visibility = View.GONE
        } else {
            bottom.visibility = View.VISIBLE
            name.visibility = View.VISIBLE
            avatar.visibility = View.VISIBLE
            holder.setText(R.id.seeCount, item.browseNum)
                .setText(R.id.collectCount, item.collectNum)
                .setText(R.id.zanCount, item.giveLikeNum)
                .setText(R.id.commentCount, item.totalComments)
        }

        // Taps on the image grid count as a click on the whole item
        rv.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                holder.itemView.performClick()
            }
            // Returning false leaves the event unconsumed, so the RecyclerView's own touch
            // handling still runs after the click is forwarded.
            return@setOnTouchListener false
        }

        // The listener receives the item bound to this holder at the time of binding.
        more.clickDelay {
            mOnMoreClickListener?.click(item)
        }

    }

    /**
     * Fills type 2 and type 4 rows with the digest instead of the content, and it always shows the
     * counts whatever isMyPublish is.
     */
    fun setDynamicData(holder: BaseViewHolder, item: ArticleBean) {
        val rv = holder.getView<RecyclerView>(R.id.imgRv)
        rv.layoutManager = CustomGridLayoutManager(context, 3)
        val adapter = HotTopicImgAdapter()
        rv.adapter = adapter
        adapter.setNewInstance(item.fileCoverUrls)

        holder.setText(R.id.desc, item.digest)
        holder.getView<TextView>(R.id.name).text = item.publishingAuthor
        val headIm = holder.getView<ImageView>(R.id.headImg)
        // Document links are not loaded as images
        if (item.avatar == null || item.avatar?.endsWith("pdf") == true || item.avatar?.endsWith("docx") == true || item.avatar?.endsWith(
                "xlsx"
            ) == true
        ) {
            // For example, an avatar of "file.docx" and a null avatar both end up here and show
            // the placeholder.
            headIm.setNetAvatarPlaceholder(null)
        } else {
            headIm.setNetAvatarPlaceholder(item.avatar)

        }

        holder.getView<TextView>(R.id.title).text = item.title

        holder.setText(R.id.seeCount, item.browseNum)
            .setText(R.id.collectCount, item.collectNum)
            .setText(R.id.zanCount, item.giveLikeNum)
            .setText(R.id.commentCount, item.totalComments)
        // Taps on the image grid count as a click on the whole item
        rv.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                holder.itemView.performClick()
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Removes every row whose createId equals removeID, so duplicates all go, and a null id
     * removes rows with a null createId. The full refresh rebinds all rows because the removed
     * positions are not tracked.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun removeItem(removeID: String?) {
        data.removeAll { it.createId == removeID }
        notifyDataSetChanged()
    }

    fun setOnMoreClickListener(listener: OnMoreClickListener) {
        mOnMoreClickListener = listener
    }
}
