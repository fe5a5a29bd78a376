/*
 * Runs a two-step phone login. The phone panel checks the entered number and the privacy checkbox,
 * then asks LoginViewModel for an SMS code; when that succeeds the code panel replaces it and a
 * 60-second resend countdown starts. A six-digit code first triggers a role request, whose
 * observer (gated by awaitingRole) issues the login; the login observer stores the user, signs
 * into TUIHelper and closes the screen. phoneNumber is set only in nextStep and reused by the
 * resend, role and login calls.
 */
package com.soldera.fatiantian.core.login

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.soldera.base.extension.clickDelay
import com.soldera.base.utils.Abase
import com.soldera.base.utils.AppToast
import com.soldera.base.utils.CountdownUtils
import com.soldera.base.utils.PhoneFormat344Utils
import com.soldera.base.utils.SpHelper
import com.soldera.common.base.CommonActivity
import com.soldera.common.manager.UserInfoManager
import com.soldera.fatiantian.R
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.login.dialog.PrivacyCheckDialog
import com.soldera.fatiantian.core.main.MainActivity
import com.soldera.fatiantian.core.web.WebActivity
import com.soldera.fatiantian.databinding.ActivityLoginBinding
import com.soldera.fatiantian.helper.TUIHelper
import com.soldera.fatiantian.helper.UMHelper
import com.gyf.immersionbar.ImmersionBar
import com.jay.phone_text_watcher.PhoneTextWatcher

class LoginActivity   : CommonActivity<ActivityLoginBinding>() {
    
    companion object{
        /**
         * Always puts isNormal = true, and initView also defaults a missing extra to true, so the
         * restart into MainActivity after login happens only for an intent carrying false.
         */
        fun startActivity(context: Context?){
            val intent=Intent(context, LoginActivity::class.java)
            intent.putExtra("isNormal",true)
            context?.startActivity(intent)
        }
    }
    private var isNormal=true
    private val viewModel: LoginViewModel by viewModels()
    
    
    private var phoneNumber=""
    /**
     * Set only by the login button and cleared just before login is called, so a role value that
     * arrives without a button press does not start a login.
     */
    private var awaitingRole=false
    private val mCountdownUtils by lazy { CountdownUtils() }
    /**
     * Each tick rewrites the resend label. At 0 the text becomes exactly "重新发送", which the
     * retrySend click handler compares against to allow a new request.
     */
    private val mCountdownObserver = object : CountdownUtils.Observer {
        override fun onChanged(remainTime: Int) {
            mBinding.retrySend.text = "${remainTime}s 后重新发送"
            if (remainTime == 0) {
                mBinding.retrySend.text = "重新发送"
                mBinding.retrySend.setTextColor(Abase.getColor(R.color.color_2d323d))
            }
        }
    }
    
    override fun initImmersionBar(
        statusBar: View,
        isStatusBarDarkFont: Boolean,
        keyboardEnable: Boolean
    ) {
        // Keyboard handling is switched off whatever keyboardEnable says; the white navigation bar
        // and dark icons are applied only when dark font is requested.
        val immersionBar = ImmersionBar.with(this).statusBarView(statusBar)
            .keyboardEnable(false)
        if (isStatusBarDarkFont) {
            immersionBar.navigationBarColor(com.tencent.qcloud.tuicore.R.color.white)
            immersionBar.navigationBarDarkIcon(true)
            immersionBar.statusBarDarkFont(true, 0.2f)
        }
        immersionBar.init()
    }
    override fun initView() {
        isNormal=intent.getBooleanExtra("isNormal",true)
        initBottomTxt()
    }
    private fun initBottomTxt(){
        //设置用户协议和隐私政策文本
        val currentText= Abase.getString(R.string.login_bottom_txt)
        val spannableString = SpannableString(currentText)
        
        // 设置用户协议点击范围
        val userAgreementStart = currentText.indexOf("《法天天用户服务协议》")
        // The span covers exactly the bracketed title: its indexOf position plus the title's
        // length, so only that phrase is tappable.
        val userAgreementEnd = userAgreementStart + "《法天天用户服务协议》".length
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.startActivity(this@LoginActivity, "https://h5.app.example/#/user-agreement")
                
            }
            // Replaces the default link look with the main colour and no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Abase.getColor(R.color.color_main)
                ds.isUnderlineText = false
            }
        }, userAgreementStart, userAgreementEnd, 0)
        
        // 设置隐私政策点击范围
        val privacyStart = currentText.indexOf("《用户隐私政策》")
        val privacyEnd = privacyStart + "《用户隐私政策》".length
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.startActivity(this@LoginActivity, "https://h5.app.example/#/privacy-agreement")
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Abase.getColor(R.color.color_main)
                ds.isUnderlineText = false
            }
        }, privacyStart, privacyEnd, 0)
        
        mBinding.bottomTxt.text = spannableString
        // Without LinkMovementMethod, taps on the TextView never reach the ClickableSpans.
        mBinding.bottomTxt.movementMethod = LinkMovementMethod.getInstance()
    }
    
    override fun initListener() {
        
        mBinding.ivBack.clickDelay {
            // Same two-step behaviour as the back key in onKeyDown: from the code panel it returns
            // to the phone panel and clears the code; otherwise it resets AppConst.isShowLogin and
            // closes.
            if (mBinding.clLoginEditCode.visibility==View.VISIBLE) {
                mBinding.phoneCl.visibility=View.VISIBLE
                mBinding.clLoginEditCode.visibility=View.GONE
                mBinding.etLoginCode.setText("")
                KeyboardUtils.hideSoftInput(this@LoginActivity)
            }else{
                AppConst.isShowLogin=false
                finish()
            }
        }
        // nextStep measures the watcher-formatted text, separators included, while the number sent
        // to the server comes from PhoneFormat344Utils.getPhoneNumberNormal.
        val phoneTextWatcher = PhoneTextWatcher()
        mBinding.etLoginPhone.addTextChangedListener(phoneTextWatcher)
        
        //获取验证码
        mBinding.getCodeBtn.setOnClickListener {
            nextStep()
        }
        
        //登录
        mBinding.btnLogin.clickDelay {
            val code=mBinding.etLoginCode.text.toString()
            // Empty input gets its own message; any other length except exactly 6 is rejected
            // before the role request.
            if(code.isEmpty()){
                AppToast.showShortSafe("请输入验证码")
            }else if (code.length!=6){
                AppToast.showShortSafe("请输入正确的验证码")
            }else {
                // The flag must be set before the request so the roleData observer acts on the
                // reply.
                awaitingRole=true
                viewModel.getUserRole(phoneNumber)
            }
            
        }
        mBinding.retrySend.setOnClickListener {
            // Clicks are ignored until the countdown reaches 0. A successful resend fires
            // codeMsgData again, which restarts the countdown.
            if (mBinding.retrySend.text == "重新发送") {
                viewModel.getMsgCode(phoneNumber)
            }
        }
    }
    
    private fun nextStep() {
        val edPhone=mBinding.etLoginPhone.text.toString()
        phoneNumber= PhoneFormat344Utils.getPhoneNumberNormal(mBinding.etLoginPhone)
        // A display length of 13 or more passes; trimmed text that is shorter but not empty gets
        // the format error.
        if(edPhone.trim().length>=13){
            if (mBinding.checkbox.isChecked){
                viewModel.getMsgCode(phoneNumber)
            }else{
                //未同意协议  弹出协议同意弹框
                PrivacyCheckDialog(this, {
                    mBinding.checkbox.isChecked = true
                    viewModel.getMsgCode(phoneNumber)
                }, {}).showDialog()
            }
        }else{
            if(edPhone.trim().isEmpty()){
                AppToast.showShortSafe("手机号不能为空")
            }else{
                AppToast.showShortSafe("手机号码格式错误，请检查")
            }
        }
    }
    
    override fun loadData() {
    
    }
    
    override fun initObserve() {
        viewModel.isShowLoading.observe(this) {
            if (it) showLoading() else hideLoading()
        }
        viewModel.codeMsgData.observe(this){
            if(it){
                // The agreement flag is saved only after a code has been sent successfully, not
                // when the box is ticked.
                SpHelper.encode("is_agreed_privacy",true)
                AppToast.showShortSafe("验证码发送成功")
                //要显示下一步界面，
                mBinding.phoneCl.visibility=View.GONE
                mBinding.clLoginEditCode.visibility=View.VISIBLE
                val content = "短信已发送至 +86 ${PhoneFormat344Utils.formatPhoneNumber344(phoneNumber)}"
                val spannableString = SpannableString(content)
                
                // 前6个字符设为灰色
                spannableString.setSpan(
                    ForegroundColorSpan(Abase.getColor(R.color.color_9E9E9E)),
                    0,
                    6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                
                mBinding.tvLoginEditCodeHint.text =spannableString
                mBinding.etLoginPhone.clearFocus()
                mBinding.etLoginCode.requestFocus()
                // The keyboard is shown 200 ms after focus moves to the code field, not straight
                // away.
                mBinding.etLoginPhone.postDelayed({
                    KeyboardUtils.showSoftInput(this@LoginActivity)
                }, 200)
                //倒计时
                mCountdownUtils.startCountdown(this@LoginActivity, 60, mCountdownObserver)
                mBinding.retrySend.setTextColor(Abase.getColor(R.color.color_86909C))
            }
        }
        viewModel.roleData.observe(this){
            // An empty role list is ignored and awaitingRole stays true, so a later non-empty
            // value still triggers the login.
            if (awaitingRole && it.isNotEmpty()) {
                awaitingRole=false
                // Sends the code that is currently in the field, not a copy taken when the button
                // was pressed.
                viewModel.login(phoneNumber, mBinding.etLoginCode.text.toString())
            }
        }
        viewModel.codeLogin.observe(this){
            if(it!=null){
                // Order: save the user with the entered number, set the push alias, then sign into
                // TUI with the stored user sig, but only when the response has a phone.
                UserInfoManager.login(it,phoneNumber)
                UMHelper.setAlias()
                it.phone?.let { phone->
                    val timUserSig= SpHelper.decodeString("tim_user_sig")
                    TUIHelper.login(phone,timUserSig)
                }
                //登录成功
                finish()
                if (!isNormal){
                    ActivityUtils.finishAllActivities()
                    val intent = Intent(this@LoginActivity, MainActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                }
            }
        }
        
    }
    
    
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Both branches handle the back key here and return without calling super, matching the
        // on-screen back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBinding.clLoginEditCode.visibility==View.VISIBLE) {
                mBinding.phoneCl.visibility=View.VISIBLE
                mBinding.clLoginEditCode.visibility=View.GONE
                mBinding.etLoginCode.setText("")
                KeyboardUtils.hideSoftInput(this)
                return false
            }else{
                AppConst.isShowLogin=false
                finish()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    
}
