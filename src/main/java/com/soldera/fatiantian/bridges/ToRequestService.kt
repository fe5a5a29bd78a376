/*
 * Routes a bridge jump by matching its raw string parameter against AppConst apply-type codes,
 * then opens an appointment or dispute screen or hands the QR-code type to a listener.
 */
package com.soldera.fatiantian.bridges

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.soldera.common.bridges.BaseBridge
import com.soldera.fatiantian.const_.AppConst
import com.soldera.fatiantian.core.appointment.AppointmentActivity
import com.soldera.fatiantian.core.dispute.DisputeInputTypeActivity

class ToRequestService(name: String) : BaseBridge(name) {

    var clickListener: ((String) -> Unit)? = null

    override fun doJump(context: Context, paramJson: String?) {
        try {
            LogUtils.eTag("doJump", "paramJson: " + paramJson)
            if (paramJson.isNullOrEmpty()) return
            // paramJson is compared as a plain string and is not parsed: "3" opens
            // AppointmentActivity with type "3", and unmatched values do nothing.
            when (paramJson) {
                AppConst.APPLY_TYPE_GZ, AppConst.APPLY_TYPE_BQ, AppConst.APPLY_TYPE_ZC,
                AppConst.APPLY_TYPE_LS,
                -> AppointmentActivity.startActivity(context, "", paramJson)

                AppConst.APPLY_TYPE_TJ->DisputeInputTypeActivity.startActivity(context)
                AppConst.WEB_TYPE_QRCODE->{
                    // With no listener set, a QR-code request is dropped.
                    clickListener?.invoke(paramJson)
                }

            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
