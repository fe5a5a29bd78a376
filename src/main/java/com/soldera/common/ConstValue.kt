package com.soldera.common

object ConstValue {

    const val ONE_HUB = "api/onehub"//测试项目

    /**
     * Circle content types, numbered 1 to 4.
     */
    const val SQ_TYPE_TOPIC = 1//主题-圈子
    const val SQ_TYPE_DYNAMIC = 2//动态-圈子
    const val SQ_TYPE_CASE = 3//成功案例-圈子
    const val SQ_TYPE_FOUR = 4//论坛-圈子
}
