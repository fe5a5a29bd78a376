/*
 * Maps a service type code to a fixed page and opens it: code "6" goes to InviteWebActivity, every
 * other listed code to WebActivity, and any unlisted code opens nothing.
 */
package com.soldera.fatiantian.core.web

import android.content.Context
import com.soldera.fatiantian.core.mine.invite.InviteWebActivity

object WebHelper {

    // 类型(1:存证服务、2:保全服务、3:公证服务、4:律师代理、5:争议调解、6:邀请好友、7:费用计算器）
    fun startActivity(context: Context?, type: String) {
        when (type) {
            "1" -> {
                WebActivity.startActivity(context, "https://portal.example/#/notarial-services")
            }

            "2" -> {
                WebActivity.startActivity(context, "https://portal.example/#/preserve-services")
            }

            "3" -> {
                WebActivity.startActivity(context, "https://portal.example/#/arbitration-services")
            }

            "4" -> {
                WebActivity.startActivity(context, "https://portal.example/#lawyer-agent")
            }

            "5" -> {
                WebActivity.startActivity(context, "https://portal.example/#/dispute-Introduction")
            }

            "6" -> {
                InviteWebActivity.startActivity(context, "https://portal.example/#/invite-friends")
            }

            "7" -> {
                // The only page opened with a title, so only it shows the title bar and the
                // placeholder status bar layout in WebActivity.
                WebActivity.startActivity(context, "https://portal.example/#/calculator", "费用计算器")
            }
        }
    }
}
