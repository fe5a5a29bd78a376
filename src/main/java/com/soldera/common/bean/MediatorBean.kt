package com.soldera.common.bean

/**
 * Every field has an empty default, so a no-argument constructor exists.
 */
data class MediatorBean(
        var mediatorId: String = "",//调解员ID
        var url: String = "",//头像
        var name: String = "",//调解员昵称
        var mediationType: String = ""//调解类型
)
