/*
 * Shows a read-only profile of a lawyer or mediator that arrives as a serialized bean. The
 * companion starter puts the bean into the Intent under the key "bean", and initView reads it back
 * under the same key to fill the bound views. Only initView does any work; the observe, listener
 * and load hooks are left empty.
 */
package com.soldera.fatiantian.core.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import com.soldera.base.utils.Abase
import com.soldera.common.base.CommonActivity
import com.soldera.common.bean.LawyerAndMediatorBean
import com.soldera.common.utils.setNetAvatarPlaceholder
import com.soldera.fatiantian.R
import com.soldera.fatiantian.databinding.ActivityLawyerAndMediatorInfoBinding
import com.soldera.fatiantian.ext.setDefault

class LawyerAndMediatorInfoActivity : CommonActivity<ActivityLawyerAndMediatorInfoBinding>() {

    companion object {
        /**
         * Returns without starting anything when context is null. The bean is packed as given,
         * even when it is null.
         */
        fun startActivity(context: Context?, bean: LawyerAndMediatorBean?) {
            if (context == null) return
            val intent = Intent(context, LawyerAndMediatorInfoActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("bean", bean)
            intent.putExtras(bundle)
            context?.startActivity(intent)
        }
    }

    private var bean: LawyerAndMediatorBean? = null;

    override fun initView() {
        bean = intent.getSerializableExtra("bean") as LawyerAndMediatorBean?
        mBinding.headImg.setNetAvatarPlaceholder(bean?.photoUrl)
        mBinding.name.text = bean?.name

        // Both a null epithet and an empty one hide the label with GONE, so no empty badge keeps
        // its space in the layout.
        val showType: Boolean = ((bean?.epithet?.isNotEmpty()) == true)
        if (showType) {
            mBinding.typeImg.text = bean?.epithet
            mBinding.typeImg.visibility = View.VISIBLE
        } else {
            mBinding.typeImg.visibility = View.GONE
        }
        mBinding.desc.text = bean?.introduction
        val str = "擅长: ${bean?.goodField}"
        val builder = SpannableString(str) //设置前缀字体颜色
        // Colors characters 0 up to 3 (exclusive). These are the three-character prefix "擅长:", so
        // the space and the field text after it keep the default color.
        builder.setSpan(ForegroundColorSpan(Abase.getColor(R.color.color_86909C)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mBinding.desc1Tip.text = builder
        mBinding.mediationSuccessRate.text = "${setDefault(bean?.mediationSuccessRate, "0")}%" //调解成功率
        mBinding.totalCaseNum.text = setDefault(bean?.totalCaseNum, "0") //申请处理案件
    }

    override fun initObserve() {
    }

    override fun initListener() {

    }

    override fun loadData() {

    }

}
