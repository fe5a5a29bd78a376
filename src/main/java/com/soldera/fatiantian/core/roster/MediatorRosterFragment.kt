/*
 * Shows three identical four-column roster tables stacked in a LinearLayout. Each table is
 * inflated from its own binding, filled by initTableLayout from a hard-coded matrix whose first
 * row is styled as the header, then added to llMediator. The tables are built in initObserve while
 * initView is empty, so when they appear depends on when the base fragment calls that hook.
 * Columns 0 to 2 are 68dp wide and any later column 109dp, all 32dp tall with weight 1.
 */
package com.soldera.fatiantian.core.roster

import android.view.Gravity
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.soldera.base.utils.Abase
import com.soldera.common.base.CommonFragment
import com.soldera.fatiantian.R
import com.soldera.fatiantian.databinding.FragmentMediatorRosterBinding
import com.soldera.fatiantian.databinding.ViewMediatorTableLayoutBinding

class MediatorRosterFragment : CommonFragment<FragmentMediatorRosterBinding>() {

    override fun initListener() {

    }

    override fun initObserve() {

        // Three separate bindings are needed because an Android View can have only one parent;
        // adding one root a second time makes addView throw.
        val tableLayout = ViewMediatorTableLayoutBinding.inflate(layoutInflater)
        val tableLayout2 = ViewMediatorTableLayoutBinding.inflate(layoutInflater)
        val tableLayout3 = ViewMediatorTableLayoutBinding.inflate(layoutInflater)

        // Each call builds its own rows, so the three tables hold equal but independent views of
        // the same data.
        initTableLayout(tableLayout.tableLayout)
        initTableLayout(tableLayout2.tableLayout)
        initTableLayout(tableLayout3.tableLayout)

        // The order of these addView calls sets the top-to-bottom order in llMediator.
        mBinding.llMediator.addView(tableLayout.root)
        mBinding.llMediator.addView(tableLayout2.root)
        mBinding.llMediator.addView(tableLayout3.root)

    }

    override fun initView() {

    }

    override fun loadData() {
    }

    /**
     * Appends a header built from tempData[0] and one body row for every later entry to the given
     * table; calling it twice on one table would add a second header and a second set of rows.
     */
    private fun initTableLayout(tableLayout: TableLayout){
        // 填充数据
        val tempData = arrayOf(arrayOf("姓名", "性别", "身份", "电话"), arrayOf("张三", "女", "调解员", "130******000"),
            arrayOf("张三", "女", "调解员", "130******000"),
            arrayOf("张三", "女", "调解员", "130******000"),
            arrayOf("张三", "女", "调解员", "130******000"),
            arrayOf("张三", "女", "调解员", "130******000"),
            arrayOf("张三", "女", "调解员", "130******000"),
            arrayOf("张三", "女", "调解员", "130******000"),
            arrayOf("张三", "女", "调解员", "130******000"),
            arrayOf("张三", "女", "调解员", "130******000"),
            arrayOf("张三", "女", "调解员", "130******000"),
            arrayOf("张三", "女", "调解员", "130******000"),
            arrayOf("张三", "女", "调解员", "130******000"),
            arrayOf("张三", "女", "调解员", "130******000"),
            arrayOf("张三", "女", "调解员", "130******000"),
        )
        val tableRowTitle = TableRow(context)
        for (x in tempData[0].indices) {
            val textView = TextView(context)
            // The widths add up to 68 + 68 + 68 + 109 = 313dp per row.
            when (x) {
                0, 1, 2 -> {
                    textView.setLayoutParams(
                        TableRow.LayoutParams(
                            ConvertUtils.dp2px(68f),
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
            // The header uses the header color and header border, set apart from the body rows
            // below.
            textView.text = tempData[0][x]
            textView.setTextColor(Abase.getColor(R.color.color_0587A2))
            textView.setBackgroundResource(R.drawable.table_header_border)
            textView.gravity = Gravity.CENTER_VERTICAL
            textView.setPadding(ConvertUtils.dp2px(10f), 0, 0, 0)
            tableRowTitle.addView(textView)
        }
        tableLayout.addView(tableRowTitle)

        // y starts at 1 so the header is not repeated as a body row; each body row's array length
        // sets its cell count.
        for (y in 1 until tempData.size) {
            val tableRow = TableRow(context)
            for (x in tempData[y].indices) {
                val textView = TextView(context)

                when (x) {
                    0, 1, 2 -> {
                        textView.setLayoutParams(
                            TableRow.LayoutParams(
                                ConvertUtils.dp2px(68f),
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

                // Body cells use the body color and plain border.
                textView.text = tempData[y][x]
                textView.setTextColor(Abase.getColor(R.color.color_2d323d))
                textView.setBackgroundResource(R.drawable.table_border)
                textView.gravity = Gravity.CENTER_VERTICAL
                textView.setPadding(ConvertUtils.dp2px(10f), 0, 0, 0)
                tableRow.addView(textView)
            }
            // Rows are appended in matrix order below the header.
            tableLayout.addView(tableRow)
        }
    }
}
