/*
 * Binds each CasePersonBean to an item_case_info card made of a title and rows of label and value,
 * built as CaseInfoContentView children of contentLl. The partyType code picks the type label and
 * which rows follow. isExpand decides whether phone and address rows are added and which text the
 * expand button shows. The expand view is registered for child clicks, so taps reach the adapter's
 * child-click listener; this adapter only reads isExpand, and a change shows after the item is
 * bound again.
 */
package com.soldera.fatiantian.core.dispute.record.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soldera.base.extension.maskPhoneNumberWithRegex
import com.soldera.common.bean.CasePersonBean
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.dispute.record.view.CaseInfoContentView

class CaseInfoAdapter(): BaseQuickAdapter<CasePersonBean, BaseViewHolder>(R.layout.item_case_info) {

    init {
        addChildClickViewIds(R.id.expand)
    }

    override fun convert(holder: BaseViewHolder, item: CasePersonBean) {
        holder.setText(R.id.title,item.title)

        val contentLayout: LinearLayout = holder.getView<LinearLayout>(R.id.contentLl)
        // 展开按钮
        val expand = holder.getView<TextView>(R.id.expand)

        // Rows are rebuilt on every bind; holders are reused, so without clearing, a reused card
        // would keep the previous item's rows and stack new ones below them.
        contentLayout.removeAllViews();

        // Codes 1, 2 and 3 map to legal person, natural person and unincorporated organization,
        // and -1 shows the bean's own partyTypeName. Any other code gives an empty label and
        // matches no branch below, so the card has only the type row.
        val partyTypeLabel = when (item.partyType) {
            "-1" -> item.partyTypeName
            "1" -> "法人"
            "2" -> "自然人"
            "3" -> "非法人组织"
            else -> ""
        }

        val typeItem = CaseInfoContentView(context)
        typeItem.setLeftText("类型:")
        typeItem.setRightText(partyTypeLabel);

        if (item.isExpand) {
            expand.text = "收起信息"
        } else {
            expand.text = "展开信息"
        }

        // The type row always comes first; a later setLeftText on typeItem still changes it after
        // it is added, because the same view object is kept.
        contentLayout.addView(typeItem)

        // Worked row counts: code 2 gives type and name (2 rows) collapsed and adds phone and
        // address when expanded (4). Codes 1 and 3 give 3 and 5. Code -1 gives 2 and 3, with no
        // address row.
        when (item.partyType) {
            "1" -> {
                val name = CaseInfoContentView(context)
                name.setLeftText("单位名称:")
                name.setRightText(item.name);
                contentLayout.addView(name)

                val legalName = CaseInfoContentView(context)
                legalName.setLeftText("法定代表人姓名:")
                legalName.setRightText(item.legalName)
                contentLayout.addView(legalName);

                if (item.isExpand) {
                    val phoneItem = CaseInfoContentView(context)
                    phoneItem.setLeftText("法定代表人手机号:");
                    // The phone is masked before display; a null phone skips the mask call and
                    // passes null to setRightText.
                    phoneItem.setRightText(item.phone?.maskPhoneNumberWithRegex());
                    contentLayout.addView(phoneItem)

                    val addressItem = CaseInfoContentView(context)
                    addressItem.setLeftText("所在地:");
                    addressItem.setRightText(item.address);
                    contentLayout.addView(addressItem);
                }
            }

            "2" -> {
                val name = CaseInfoContentView(context)
                name.setLeftText("真实姓名:")
                name.setRightText(item.name);
                contentLayout.addView(name)

                if (item.isExpand) {
                    val phoneItem = CaseInfoContentView(context)
                    phoneItem.setLeftText("手机号码:");
                    phoneItem.setRightText(item.phone?.maskPhoneNumberWithRegex());
                    contentLayout.addView(phoneItem)

                    val addressItem = CaseInfoContentView(context)
                    addressItem.setLeftText("所在地:");
                    addressItem.setRightText(item.address);
                    contentLayout.addView(addressItem);
                }
            }

            "3" -> {
                val name = CaseInfoContentView(context)
                name.setLeftText("单位名称:")
                name.setRightText(item.name);
                contentLayout.addView(name)

                val legalName = CaseInfoContentView(context)
                legalName.setLeftText("法定代表人姓名:")
                legalName.setRightText(item.legalName)
                contentLayout.addView(legalName);

                if (item.isExpand) {
                    val name = CaseInfoContentView(context)
                    name.setLeftText("法定代表人手机号:")
                    name.setRightText(item.phone?.maskPhoneNumberWithRegex());
                    contentLayout.addView(name)

                    val addressItem = CaseInfoContentView(context)
                    addressItem.setLeftText("所在地:");
                    addressItem.setRightText(item.address);
                    contentLayout.addView(addressItem);
                }
            }

            "-1" -> {
                // For an agent the first row's label changes to agent type, and its value is the
                // partyTypeName chosen in the mapping above.
                typeItem.setLeftText("代理人类型:")
                val name = CaseInfoContentView(context)
                name.setLeftText("代理人姓名:")
                name.setRightText(item.name);
                contentLayout.addView(name)

                if (item.isExpand) {
                    val phoneItem = CaseInfoContentView(context)
                    phoneItem.setLeftText("手机号码:");
                    phoneItem.setRightText(item.phone?.maskPhoneNumberWithRegex());
                    contentLayout.addView(phoneItem)
                }
            }
        }

    }

}
