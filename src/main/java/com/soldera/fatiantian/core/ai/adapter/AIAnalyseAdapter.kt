/*
 * Renders a two-sided AI chat list from AIChatMessageBean items: view type 1 is the AI reply and
 * type 2 is the user's message. Each AI row builds a new Markwon instance and MarkwonAdapter on
 * every bind. It feeds the reply's markdown into a nested RecyclerView that shows code blocks and
 * tables as separate entries. Each user row builds an AISelectFileAdapter with its default flag,
 * so attachments show without delete buttons, and it tags every attachment with the image or file
 * view type before handing the list over. Taps on the copy, expand, audio and support views go to
 * this adapter's child-click listener.
 */
package com.soldera.fatiantian.core.ai.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.common.bean.AIChatMessageBean
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.common.utils.setResourceGif
import com.soldera.fatiantian.R
import com.google.android.material.imageview.ShapeableImageView
import com.hjq.shape.view.ShapeImageView
import com.hjq.shape.view.ShapeTextView

import io.noties.markwon.Markwon
import io.noties.markwon.recycler.MarkwonAdapter
import io.noties.markwon.recycler.SimpleEntry
import io.noties.markwon.recycler.table.TableEntry
import io.noties.markwon.recycler.table.TableEntryPlugin

import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.node.FencedCodeBlock

class AIAnalyseAdapter :
    BaseMultiItemQuickAdapter<AIChatMessageBean, BaseViewHolder>(null) {

    init {
        //左侧ai
        addItemType(1, R.layout.item_fxt_chat_left)
        //右侧user
        addItemType(2, R.layout.item_fxt_chat_right)
        // Registering these ids makes the base adapter forward their taps to its child-click
        // listener; views not listed here get no such callback.
        addChildClickViewIds(R.id.ivCopy, R.id.expandTv, R.id.ivPlayAudio, R.id.toKefu)
    }

    override fun convert(holder: BaseViewHolder, item: AIChatMessageBean) {
        // The holder's view type comes from the item's own item type, so the branch taken here is
        // the one the bean was given when it was built.
        when (holder.itemViewType) {
            1 -> {
                try {
                    val llRoot = holder.getView<LinearLayout>(R.id.startLayout)
                    val tvContent = holder.getView<TextView>(R.id.startTv)
                    val ivAvatar = holder.getView<ImageView>(R.id.aiLoading)
                    val expandTv = holder.getView<TextView>(R.id.expandTv)
                    val reasoningContentTv = holder.getView<TextView>(R.id.reasoningContentTv)
                    val ivCopy = holder.getView<ShapeImageView>(R.id.ivCopy)
                    val ivPlayAudio = holder.getView<ShapeImageView>(R.id.ivPlayAudio)
                    val toKefu = holder.getView<ShapeTextView>(R.id.toKefu)
                    val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)

                    // Building the renderer and adapter per bind means a recycled row never keeps
                    // the previous message's markdown, at the cost of repeating this setup each
                    // time a row is bound.
                    val markwon = Markwon.builder(context)
                        .usePlugin(TableEntryPlugin.create(context))
                        .build()
                    // Fenced code blocks and GFM tables get their own layouts; every other
                    // markdown node falls back to adapter_node, whose root view is the TextView.
                    val adapter1 = MarkwonAdapter.builderTextViewIsRoot(R.layout.adapter_node)
                        .include(FencedCodeBlock::class.java, SimpleEntry.create(R.layout.adapter_node_code_block, R.id.text_view))
                        .include(TableBlock::class.java, TableEntry.create { builder ->
                            builder
                                .tableLayout(R.layout.adapter_node_table_block, R.id.table_layout)
                                .textLayoutIsRoot(R.layout.view_table_entry_cell)
                        })
                        .build()
                    // The nested list is pointed at the fresh adapter before any branch runs, so
                    // when no markdown is set below, the list shows nothing.
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.adapter = adapter1

                    // An error overrides everything else: it shows the fixed apology text and the
                    // support button, skips content handling, and hides reasoning and copy views.
                    if (item.isError) {
                        llRoot.visibility = View.VISIBLE
                        tvContent.text = "抱歉，暂时回答不了你的问题，如急需帮助，可咨询专家"
                        ivAvatar.visibility = View.GONE
                        toKefu.visibility = View.VISIBLE
                        expandTv.visibility = View.GONE
                        reasoningContentTv.text = ""
                        reasoningContentTv.visibility = View.GONE
                        ivCopy.visibility = View.GONE
                    } else {
                        // Outside the error case the support button is always hidden.
                        toKefu.visibility = View.GONE
                        if (!item.content.isNullOrEmpty()) {
                            // This exact placeholder string marks a reply that is still being
                            // generated, so the loading row and animated GIF are shown instead of
                            // markdown.
                            if (item.content == "思考中***") {
                                llRoot.visibility = View.VISIBLE
                                ivAvatar.setResourceGif(R.drawable.ai_loading)
                                ivAvatar.visibility = View.VISIBLE
                            } else {
                                // Any other non-empty content is treated as final text: the
                                // loading row is hidden and the text goes to the nested markdown
                                // list.
                                llRoot.visibility = View.GONE
                                ivAvatar.visibility = View.GONE
                                //显示富文本
                                item.content?.let {
                                    adapter1.setMarkdown(markwon, it)
                                }
                            }
                        }

                        // This block runs after the content block, so its settings for the loading
                        // row and avatar win. For example, placeholder content with reasoning text
                        // still shows the loading GIF but hides the expand toggle.
                        if (!item.reasoningContent.isNullOrEmpty()) {
                            if (item.content == "思考中***") {
                                llRoot.visibility = View.VISIBLE
                                ivAvatar.setResourceGif(R.drawable.ai_loading)
                                ivAvatar.visibility = View.VISIBLE
                                expandTv.visibility = View.GONE
                            } else {
                                llRoot.visibility = View.GONE
                                ivAvatar.visibility = View.GONE
                                expandTv.visibility = View.VISIBLE
                                reasoningContentTv.visibility = View.VISIBLE
                                reasoningContentTv.text = item.reasoningContent
                                // This overrides the VISIBLE set just before it, so the reasoning
                                // text is filled in but appears only while
                                // isExpandReasoningContent is true.
                                reasoningContentTv.visibility = if (item.isExpandReasoningContent) View.VISIBLE else View.GONE
                            }
                        } else {
                            // With no reasoning, the text is cleared and hidden so a recycled row
                            // can't show an earlier message's reasoning.
                            expandTv.visibility = View.GONE
                            reasoningContentTv.text = ""
                            reasoningContentTv.visibility =  View.GONE
                        }

                        // The copy button appears only once the item is marked as ended, so a
                        // reply still streaming shows no copy button.
                        ivCopy.visibility = if (item.isEnd) View.VISIBLE else View.GONE
                    }
                } catch (e: Exception) {
                    // Any exception in this branch is printed and binding stops there, so views
                    // after the failing step keep the state they already had.
                    e.printStackTrace()
                }
            }

            2 -> {
                holder.setText(R.id.tvContent, item.content)
                holder.getView<ShapeableImageView>(R.id.ivAvatar).setNetAvatarPlaceholder(item.url)
                val fileRv = holder.getView<RecyclerView>(R.id.fileRv)
                // A new adapter is built per bind with the default isInList, so attachments inside
                // a sent message show no delete button.
                val adapter = AISelectFileAdapter()
                val layoutManager = LinearLayoutManager(context)
                // A reversed horizontal layout puts the first attachment at the end edge, with
                // later ones placed toward the start.
                layoutManager.reverseLayout = true
                layoutManager.orientation = LinearLayoutManager.HORIZONTAL
                fileRv.layoutManager = layoutManager
                fileRv.adapter = adapter
                if (item.fileUrls.isNotEmpty()) {
                    fileRv.visibility = View.VISIBLE
                    item.fileUrls.forEach {
                        // Type 2 selects the image layout of AISelectFileAdapter and type 1 the
                        // file layout. The suffix test covers only the listed spellings, so
                        // "a.Png" is treated as a file.
                        if (it.fileName != null && (it.fileName!!.endsWith(".png")
                                    || it.fileName!!.endsWith(".jpg")
                                    || it.fileName!!.endsWith(".jpeg")
                                    || it.fileName!!.endsWith(".PNG")
                                    || it.fileName!!.endsWith(".JPG")
                                    || it.fileName!!.endsWith(".JPEG"))
                        ) {
                            it.itemType = 2
                        } else {
                            it.itemType = 1
                        }
                    }
                    // The adapter receives the item's own list, whose entries had their types set
                    // in place just above.
                    adapter.setNewInstance(item.fileUrls)
                } else {
                    // With no attachments the strip is hidden, so the row takes no space for it.
                    fileRv.visibility = View.GONE
                }
            }
        }
    }
}
