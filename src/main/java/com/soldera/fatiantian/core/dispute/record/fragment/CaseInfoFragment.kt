/*
 * Shows the case persons handed in through the fragment arguments as a vertical list in which each
 * row can be expanded or collapsed. newInstance stores the list under "data", and initView reads
 * it back and gives it to the adapter. The expand click listener flips isExpand on the tapped item
 * and redraws that row. initListener relies on mAdapter already having been assigned in initView.
 */
package com.soldera.fatiantian.core.dispute.record.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldera.common.base.CommonFragment
import com.soldera.common.bean.CasePersonBean
import com.soldera.fatiantian.R
import com.soldera.fatiantian.core.dispute.record.adapter.CaseInfoAdapter
import com.soldera.fatiantian.databinding.FragmentDisputeDetailCaseInfoBinding

class CaseInfoFragment : CommonFragment<FragmentDisputeDetailCaseInfoBinding>() {

    companion object {
        fun newInstance(data: ArrayList<CasePersonBean>?) = CaseInfoFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("data", data)
            }
        }
    }

    var data: ArrayList<CasePersonBean>? = null

    private lateinit var mAdapter: CaseInfoAdapter

    override fun initView() {
        // The key must match the "data" key used in newInstance, or the list comes back null.
        data = arguments?.getParcelableArrayList("data")
        mAdapter = CaseInfoAdapter()

        mBinding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setNewInstance(data)
    }

    override fun initListener() {
        // The listener's position is the adapter position of the tapped row.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.expand -> {
                    val itemBean = adapter.getItem(position) as CasePersonBean
                    // The expanded state is kept on the bean itself, so it lasts while the adapter
                    // holds the same list. notifyItemChanged rebinds only this row so it can
                    // redraw in its new state.
                    itemBean.isExpand = !(itemBean.isExpand)
                    mAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    override fun loadData() {

    }

    override fun initObserve() {

    }
}
