/*
 * A privacy settings screen whose only action opens BlackListActivity; its view, data and observer
 * hooks are empty. It is reached from SettingActivity once isLogin() passes.
 */
package com.soldera.fatiantian.core.mine.setting

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.soldera.base.extension.clickDelay
import com.soldera.common.base.CommonActivity
import com.soldera.fatiantian.databinding.ActivityYsSettingBinding

class YsSettingActivity : CommonActivity<ActivityYsSettingBinding>(){
    override fun initView() {

    }

    override fun loadData() {
    }

    override fun initListener() {
        mBinding.blackList.clickDelay {
            BlackListActivity.startActivity(this)
        }
    }

    override fun initObserve() {
    }

    companion object {
        /**
         * Unlike SettingActivity, this takes an AppCompatActivity rather than any Context; a null
         * value starts nothing.
         */
        fun startActivity(context: AppCompatActivity?) {
            context?.let {
                val intent = Intent(it, YsSettingActivity::class.java)
                it.startActivity(intent)
            }
        }
    }
}
