package com.soldera.common.bean

//新增通知调解员
data class NTReq(
        var id: String = "",
        var partyType: String? = "",//告知书当事人ID
        var name: String? = "",//姓名
        var phone: String? = "",//手机号
        var legalName: String? = "",//法定代表人
        var cityList: List<String>? = null,//被申请人数据
        var domicileProvinceCode: String? = null,//住所地
        var domicileCityCode: String? = null,//住所地
        var domicileAreaCode: String? = null,//住所地
        var domicileStreetCode: String? = null,//住所地
        var domicileAddressDetail: String? = null//住所详情
)
