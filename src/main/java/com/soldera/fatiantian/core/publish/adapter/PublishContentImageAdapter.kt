/*
 * Keeps the image list for a publish screen's picture grid. Selected images are followed by one
 * placeholder item whose localUrl is "add" while fewer than selectPictureMaxCount images are held.
 * setDataList fills the first batch, addMyData appends later batches before the placeholder, and
 * deleteData puts the placeholder back. All three change addData, the same list handed to the
 * adapter, and then refresh the whole grid. convert draws a three-per-row read-only preview or a
 * four-per-row editable grid, depending on isPreView.
 */
package com.soldera.fatiantian.core.publish.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.utils.setNetImage
import com.soldera.common.utils.setNetImagePlaceholder
import com.soldera.fatiantian.R
import com.soldera.fatiantian.bean.ImageSelectBean

class PublishContentImageAdapter(private val selectPictureMaxCount: Int) :
    BaseQuickAdapter<ImageSelectBean, BaseViewHolder>(R.layout.item_add_iamge_layout, null) {

    init {
        // Registering these ids sends taps on the image, the add cell and the delete button to the
        // adapter's item-child click listener.
        addChildClickViewIds(R.id.imageView, R.id.addLayout, R.id.deleteLayout)
    }

    /**
     * Read once at construction, so cell sizes do not follow later width changes.
     */
    private val screenWidth: Int = ScreenUtils.getAppScreenWidth()

    private val addData: MutableList<ImageSelectBean> = mutableListOf()

    /**
     * Read by setDataList and convert; setting it after the list is filled does not remove a
     * placeholder already added.
     */
    var isPreView: Boolean = false

    /**
     * Builds a new filtered copy on every read, so changing the returned list does not change the
     * adapter.
     */
    val realData: MutableList<ImageSelectBean>
        get() {
            return addData
                .filter {
                    it.localUrl != "add"
                }
                .toMutableList()
        }

    fun setDataList(data: MutableList<ImageSelectBean>?) {
        // When no real image is held yet, this is a fresh load that replaces the list; otherwise
        // the batch is appended.
        if (realData.isNullOrEmpty()) {
            addData.clear()
            data?.let {
                addData.addAll(it)
            }
            var addBean = addData.find { it.localUrl == "add" }
            if (addBean == null && addData.size < selectPictureMaxCount && !isPreView) {
                addBean = ImageSelectBean("add")
                addData.add(addBean)
            }
            // The adapter keeps addData itself as its data, which is why the other methods can
            // edit addData and only call notifyDataSetChanged.
            super.setNewInstance(addData)
            notifyDataSetChanged()
            return
        }
        addMyData(data)
    }

    /**
     * Assumes the last item of addData is the placeholder, because new items are inserted at size
     * - 1.
     */
    fun addMyData(add: MutableList<ImageSelectBean>?) {
        if (add.isNullOrEmpty()) {
            return
        }
        // insert before the trailing "add" placeholder
        addData.addAll(addData.size - 1, add)
        // With a limit of 9, eight images plus the placeholder make 9 items; adding one image
        // gives 10, which equals 9 + 1, so the last item, the placeholder, is dropped because the
        // grid is full.
        if (addData.size == selectPictureMaxCount + 1) {
            addData.removeAt(addData.size - 1)
        }
        notifyDataSetChanged()
    }

    /**
     * Removes nothing itself; once items have been taken out of addData, it appends the
     * placeholder again if the list is below the limit, e.g. 9 images minus one leaves 8, so an
     * add cell returns.
     */
    fun deleteData() {
        var addBean = addData.find { it.localUrl == "add" }
        if (addBean == null && addData.size < selectPictureMaxCount) {
            addBean = ImageSelectBean("add")
            addData.add(addBean)
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ImageSelectBean) {
        val addLayout = holder.getView<View>(R.id.addLayout)
        val imageView = holder.getView<ImageView>(R.id.imageView)
        val rl = holder.getView<RelativeLayout>(R.id.rl)
        if (isPreView) {
            // The cast requires rl's parent in the item layout to be a FrameLayout.
            val params: FrameLayout.LayoutParams = rl.layoutParams as FrameLayout.LayoutParams
            // Three cells per row: on a 1080 px screen at 3 px per dp, 66 dp is 198 px and each
            // side is (1080 - 198) / 3 = 294 px.
            val size: Int = (screenWidth - ConvertUtils.dp2px(66F)) / 3
            params.width = size
            params.height = size
            params.setMargins(0, ConvertUtils.dp2px(5F), ConvertUtils.dp2px(16F), ConvertUtils.dp2px(5F))
            rl.layoutParams = params
            imageView.setNetImagePlaceholder(item.localUrl)
            holder.getView<View>(R.id.deleteLayout).visibility = View.INVISIBLE
        } else {
            // Four cells per row: on the same screen, 34 dp is 102 px and each side is 978 / 4 =
            // 244 px.
            var size: Int = screenWidth - ConvertUtils.dp2px(34F)
            val params: ViewGroup.LayoutParams? = rl.layoutParams
            if (params != null) {
                params.width = size / 4
            }
            if (params != null) {
                params.height = size / 4
            }
            if (params != null) {
                rl.layoutParams = params
            }
            // Both branches set all three visibilities because recycled holders may carry the
            // other state; INVISIBLE keeps the hidden views' space.
            if ("add" == item.localUrl) {
                addLayout.visibility = View.VISIBLE
                holder.getView<View>(R.id.deleteLayout).visibility = View.INVISIBLE
                holder.getView<View>(R.id.imageView).visibility = View.INVISIBLE
            } else {
                addLayout.visibility = View.GONE
                holder.getView<View>(R.id.imageView).visibility = View.VISIBLE
                holder.getView<View>(R.id.deleteLayout).visibility = View.VISIBLE
                imageView.setNetImage(item.localUrl)
            }
        }
    }
}
