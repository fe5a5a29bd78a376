/*
 * Builds a four-column roster table at runtime from a hard-coded string matrix whose first row is
 * the header. initView styles row 0 with the header color and border, then adds every later row
 * with the body color and border, so row 0 must hold the column titles. Column width is chosen by
 * index: columns 0 and 1 are 69dp, column 2 is 159dp and any later column is 109dp, all 32dp tall
 * with weight 1. The listener, observer and data hooks are empty, so the table is filled only when
 * initView runs.
 */
package com.soldera.fatiantian.core.roster

import android.view.Gravity
import android.widget.TableRow
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.soldera.base.utils.Abase
import com.soldera.common.base.CommonFragment
import com.soldera.fatiantian.R
import com.soldera.fatiantian.databinding.FragmentLawyerRosterBinding

class LawyerRosterFragment : CommonFragment<FragmentLawyerRosterBinding>() {

    override fun initListener() {

    }

    override fun initObserve() {
    }

    override fun initView() {
        // The TableLayout from the fragment's binding; every row built below is appended to it in
        // order.
        val tableLayout = mBinding.tableLayout
        // 填充数据
        val tempData = arrayOf(arrayOf("姓名", "性别", "执业机构","电话"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
            arrayOf("张三", "女", "示例机构", "130******000"),
        )

        // The header row gets one TextView per entry of tempData[0], sized by the same index rule
        // as the body cells so the columns line up.
        val tableRowTitle = TableRow(context)
        for (x in tempData[0].indices) {
            val textView = TextView(context)
            // The widths add up to 69 + 69 + 159 + 109 = 406dp per row.
            when (x) {
                0, 1 -> {
                    textView.setLayoutParams(
                        TableRow.LayoutParams(
                            ConvertUtils.dp2px(69f),
                            ConvertUtils.dp2px(32f),
                            1f
                        )
                    )
                }

                2 -> {
                    textView.setLayoutParams(
                        TableRow.LayoutParams(
                            ConvertUtils.dp2px(159f),
                            ConvertUtils.dp2px(32f),
                            1f
                        )
                    )
                }

                else -> {
                    // Index 3 and any further index fall into this branch, so a fifth column would
                    // also be 109dp.
                    textView.setLayoutParams(
                        TableRow.LayoutParams(
                            ConvertUtils.dp2px(109f),
                            ConvertUtils.dp2px(32f),
                            1f
                        )
                    )
                }
            }
            // The header text comes from tempData[0][x]; its color and border differ from those of
            // the body cells.
            textView.text = tempData[0][x]
            textView.setTextColor(Abase.getColor(R.color.color_0587A2))
            textView.setBackgroundResource(R.drawable.table_header_border)
            textView.gravity = Gravity.CENTER_VERTICAL
            // Only a 10dp left padding is set, and the text is centered vertically within the 32dp
            // height.
            textView.setPadding(ConvertUtils.dp2px(10f), 0, 0, 0)
            tableRowTitle.addView(textView)
        }
        // The header is added before the loop below, so it stays the first child of the table.
        tableLayout.addView(tableRowTitle)

        // Starting at 1 skips the header; with a header and two body rows, size is 3 and y takes 1
        // and 2.
        for (y in 1 until tempData.size) {
            val tableRow = TableRow(context)
            // Each row's cell count comes from its own array, so a shorter row yields fewer cells
            // rather than an error.
            for (x in tempData[y].indices) {
                val textView = TextView(context)
                when (x) {
                    0, 1 -> {
                        textView.setLayoutParams(
                            TableRow.LayoutParams(
                                ConvertUtils.dp2px(69f),
                                ConvertUtils.dp2px(32f),
                                1f
                            )
                        )
                    }

                    2 -> {
                        textView.setLayoutParams(
                            TableRow.LayoutParams(
                                ConvertUtils.dp2px(159f),
                                ConvertUtils.dp2px(32f),
                                1f
                            )
                        )
                    }

                    else -> {
                        textView.setLayoutParams(
                            TableRow.LayoutParams(
                                ConvertUtils.dp2px(109f),
                                ConvertUtils.dp2px(32f),
                                1f
                            )
                        )
                    }
                }
                // Body cells use the body color and plain border, unlike the header.
                textView.text = tempData[y][x]
                textView.setTextColor(Abase.getColor(R.color.color_2d323d))
                textView.setBackgroundResource(R.drawable.table_border)
                textView.gravity = Gravity.CENTER_VERTICAL
                textView.setPadding(ConvertUtils.dp2px(10f), 0, 0, 0)
                tableRow.addView(textView)
            }
            // Each finished row is appended after the previous one, keeping the matrix order on
            // screen.
            tableLayout.addView(tableRow)
        }
    }

    override fun loadData() {
    }
}
