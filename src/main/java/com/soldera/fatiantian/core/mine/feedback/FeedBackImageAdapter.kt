/*
 * Backs a grid of feedback image cells with a single list, addData, holding the chosen images
 * followed by one "add" placeholder while fewer than selectPictureMaxCount images are held.
 * setDataList seeds the list or passes to addMyData, which inserts images before the placeholder
 * and drops it once every slot is filled. deleteData restores the placeholder, and convert draws
 * each cell as either the add cell or an image with its delete control.
 */
package com.soldera.fatiantian.core.mine.feedback

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.utils.setNetImage
import com.soldera.fatiantian.R
import com.soldera.fatiantian.bean.ImageSelectBean

class FeedBackImageAdapter(private val selectPictureMaxCount: Int) :
    BaseQuickAdapter<ImageSelectBean, BaseViewHolder>(R.layout.item_add_iamge_layout) {

    init {
        // Taps on the image, the add cell and the delete button are reported through the adapter's
        // child-click listener.
        addChildClickViewIds(R.id.imageView, R.id.addLayout, R.id.deleteLayout)
    }

    /**
     * Read once when the adapter is created, so every cell is sized from this value.
     */
    private val screenWidth = ScreenUtils.getAppScreenWidth()
    private val addData = mutableListOf<ImageSelectBean>()

    // Selected images without the trailing "add" placeholder
    val realData: MutableList<ImageSelectBean>
        get() = addData.filter { it.localUrl != "add" }.toMutableList()

    fun setDataList(data: List<ImageSelectBean>?) {
        // An empty realData means at most a placeholder is held, so the incoming list replaces the
        // contents; otherwise it is appended.
        if (realData.isEmpty()) {
            addData.clear()
            data?.let { addData.addAll(it) }
            val find = addData.find { imageSelectBean -> imageSelectBean.localUrl == "add" }
            if (find == null) {
                // With max 3 and three images given, no add cell is created.
                if (addData.size < selectPictureMaxCount) {
                    addData.add(ImageSelectBean("add"))
                }
            }
            // addData itself is handed to the base adapter, so later edits to addData show up once
            // notified.
            super.setNewInstance(addData)
            notifyDataSetChanged()
        } else
            addMyData(data)
    }

    fun addMyData(add: List<ImageSelectBean>?) {
        if (add.isNullOrEmpty()) return
        // Inserts before the last element, expected to be the placeholder, so it stays at the end;
        // with max 3, [a, add] plus [b, c] gives [a, b, c, add].
        addData.addAll(addData.size - 1, add)
        // Size max + 1 means the images fill every slot, so the placeholder is removed, leaving
        // [a, b, c].
        if (addData.size == selectPictureMaxCount + 1) {
            addData.removeAt(addData.size - 1)
        }
        notifyDataSetChanged()
    }

    fun deleteData() {
        val find = addData.find { imageSelectBean -> imageSelectBean.localUrl == "add" }
        // The placeholder is re-added only when absent and under max, so it never appears twice.
        if (find == null) {
            if (addData.size < selectPictureMaxCount) {
                addData.add(ImageSelectBean("add"))
            }
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ImageSelectBean) {
        val llAdd = holder.getView<View>(R.id.addLayout)
        val imageView = holder.getView<ImageView>(R.id.imageView)
        val rl = holder.getView<RelativeLayout>(R.id.rl)
        // Cells are squares whose side is a quarter of the screen width minus 58dp; 1080px at 3x
        // density gives (1080 - 174) / 4 = 226px.
        val rowWidth = screenWidth - ConvertUtils.dp2px(58f)
        val layoutParams: ViewGroup.LayoutParams? = rl.layoutParams
        layoutParams?.width = rowWidth / 4
        layoutParams?.height = rowWidth / 4
        if (layoutParams != null) rl.layoutParams = layoutParams

        // The placeholder hides the image and delete views; real images show both and load from
        // localUrl.
        if ("add" == item.localUrl) {
            llAdd.visibility = View.VISIBLE
            holder.getView<View>(R.id.deleteLayout).visibility = View.INVISIBLE
            holder.getView<View>(R.id.imageView).visibility = View.INVISIBLE
        } else {
            llAdd.visibility = View.GONE
            holder.getView<View>(R.id.imageView).visibility = View.VISIBLE
            holder.getView<View>(R.id.deleteLayout).visibility = View.VISIBLE
            imageView.setNetImage(item.localUrl)
        }
    }

}
