/*
 * Holds a fixed set of feature names, each mapped to itself, and returns the names that contain a
 * search term. mutableMapOf keeps insertion order, so results come out in the order of the init
 * block.
 */
package com.soldera.fatiantian.core.search.data

object GNDataMap {
    private  val dataMap:MutableMap<String,Any> = mutableMapOf()

    init {
        dataMap["AI案情分析"] = "AI案情分析"
        dataMap["专家解答"] = "专家解答"
        dataMap["我要调解"] = "我要调解"
        dataMap["纠纷记录"] = "纠纷记录"
        dataMap["线上调解室"] = "线上调解室"
        dataMap["公证"] = "公证"
        dataMap["仲裁"] = "仲裁"
        dataMap["保全"] = "保全"
        dataMap["律师代理"] = "律师代理"
        dataMap["发布话题"] = "发布话题"
        dataMap["我的积分"] = "我的积分"
        dataMap["积分商城"] = "积分商城"
        dataMap["我的收藏"] = "我的收藏"
        dataMap["我的发布"] = "我的发布"
        dataMap["权益卡"]="权益卡"
        dataMap["消息中心"]= "消息中心"
        dataMap["客服"]="客服"
        dataMap["任务福利"] = "任务福利"
        dataMap["公益捐赠"]="公益捐赠"
        dataMap["我的调解"] = "我的调解"
        dataMap["我的公证"] = "我的公证"
        dataMap["我的仲裁"] = "我的仲裁"
        dataMap["律师服务"] = "律师服务"
        dataMap["我的保全"] = "我的保全"
        dataMap["发票管理"] = "发票管理"
        dataMap["免费模板"] = "免费模板"
        dataMap["费用计算器"]="费用计算器"
        dataMap["用户反馈"] = "用户反馈"
        dataMap["赞和收藏"] = "赞和收藏"
        dataMap["评论"] = "评论"
        dataMap["我的二维码"]="我的二维码"
        dataMap["账号管理"]="账号管理"
        dataMap["邀请好友"]="邀请好友"
        dataMap["我的成就"]="我的成就"
    }


    /**
     * Matching is a plain substring test that returns a new list on each call. "积分" returns "我的积分"
     * and then "积分商城"; an empty key matches every entry.
     */
    fun getValuesByKey(key: String): MutableList<String> {
        val values = mutableListOf<String>()
        for ((k, v) in dataMap) {
            if (k.contains(key)) {
                // The cast holds because init stores only strings as values.
                values.add(v as String)
            }
        }
        return values
    }
}
