// Stand-in for BigImageViewPager's viewer (cc.shinichi.library): pages through the images with Glide
// in a ViewPager2, starting at the given index, with an "n/total" indicator and an optional close
// button. Must be registered in the app's manifest.
package cc.shinichi.library.view

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ImagePreviewActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val images = intent.getStringArrayListExtra(IMAGES).orEmpty()
        val skip = intent.getBooleanExtra(SKIP_CACHE, false)
        val m = ViewGroup.LayoutParams.MATCH_PARENT
        val w = ViewGroup.LayoutParams.WRAP_CONTENT
        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        val indicator = TextView(this).apply { setTextColor(Color.WHITE); textSize = 16f; setPadding(0, 48, 0, 0) }
        val pager = ViewPager2(this)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = images.size
            // Each page is a plain ImageView scaled to fit, so it has no pinch or double-tap zoom
            // and no tiled loading of very large images, both of which the library's viewer
            // offers.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(m, m)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                Glide.with(holder.itemView).load(images[position]).skipMemoryCache(skip)
                    .diskCacheStrategy(if (skip) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
                    .into(holder.itemView as ImageView)
            }
        }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator.text = "${position + 1}/${images.size}"
            }
        })
        pager.setCurrentItem(intent.getIntExtra(INDEX, 0), false)
        indicator.text = "${pager.currentItem + 1}/${images.size}"
        root.addView(pager, m, m)
        root.addView(indicator, FrameLayout.LayoutParams(w, w, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        if (intent.getBooleanExtra(SHOW_CLOSE, false)) root.addView(TextView(this).apply {
            text = "关闭"
            setTextColor(Color.WHITE)
            setPadding(48, 48, 48, 48)
            setOnClickListener { finish() }
        }, FrameLayout.LayoutParams(w, w, Gravity.BOTTOM or Gravity.END))
        setContentView(root)
    }

    companion object {
        const val IMAGES = "images"
        const val INDEX = "index"
        const val SHOW_CLOSE = "showClose"
        const val SKIP_CACHE = "skipLocalCache"
    }
}
