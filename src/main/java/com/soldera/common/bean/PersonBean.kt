/*
 * Holds one party's basic and company details plus optional agent records, and makes itself
 * Parcelable by hand. writeToParcel and the CREATOR's createFromParcel must read and write the
 * same fields in the same order, because a Parcel carries no field names. The nested agent list is
 * written as a presence flag, a count and then each item, and it is rebuilt from those three parts
 * in turn.
 */
package com.soldera.common.bean

import android.os.Parcel
import android.os.Parcelable

data class PersonBean(
        /**
         * 基本信息
         */
        var title: String? = "",
        var tempTitle: String? = "",//关键字高亮缓存
        var id: String = "",
        var litigationRoleCode: String? = "", // 用户角色
        var partyType: String? = "",// 身份类型 person personCompany company
        var partyTypeName: String? = "",// 身份类型名称
        var name: String? = "",//原被告名
        var phone: String? = "",//手机号
        /**
         * 单位信息
         */
        var legalName: String? = "", // 法定代表人
        var cityList: List<String>? = null,// 所在地区
        var address: String? = null,// 单位地址
        var caseDetailAgentInfos: List<CaseDetailAgentInfoBean>? = null//代理人信息
) : Parcelable {

        override fun describeContents(): Int {
                return 0
        }

        /**
         * The order here is the wire format: title, tempTitle, id, litigationRoleCode, partyType,
         * partyTypeName, name, phone, legalName, cityList, address, and then the agent block.
         * Reordering or adding a field means editing createFromParcel in the same way.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(title)
                out.writeString(tempTitle)
                out.writeString(id)
                out.writeString(litigationRoleCode)
                out.writeString(partyType)
                out.writeString(partyTypeName)
                out.writeString(name)
                out.writeString(phone)
                out.writeString(legalName)
                out.writeStringList(cityList)
                out.writeString(address)
                // Writes 0 for a null list, so it comes back as null rather than empty. Otherwise
                // it writes 1, then the size, then each item: two agents give 1, 2 and then two
                // item records.
                if (caseDetailAgentInfos == null) {
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeInt(caseDetailAgentInfos!!.size)
                        caseDetailAgentInfos!!.forEach {
                                it.writeToParcel(out, flags)
                        }
                }
        }

        companion object CREATOR : Parcelable.Creator<PersonBean> {
                /**
                 * Reads the fields back in exactly the order writeToParcel wrote them. id is the
                 * only non-null field, so a null string read for it falls back to "".
                 */
                override fun createFromParcel(parcel: Parcel) = PersonBean(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString() ?: "",
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.createStringArrayList(),
                        parcel.readString(),
                        (if (parcel.readInt() == 0) {
                                null
                        } else {
                                // The count written after the flag sizes the list and tells how
                                // many item records follow.
                                val count = parcel.readInt()
                                ArrayList<CaseDetailAgentInfoBean>(count).apply {
                                        repeat(count) {
                                                // Each agent is rebuilt by the
                                                // CaseDetailAgentInfoBean creator, so that class's
                                                // own write and read must consume the same bytes.
                                                add(kotlinx.parcelize.parcelableCreator<CaseDetailAgentInfoBean>().createFromParcel(parcel))
                                        }
                                }
                        }))

                /**
                 * Returns an array of nulls of the requested size.
                 */
                override fun newArray(size: Int): Array<PersonBean?> {
                        return arrayOfNulls(size)
                }
        }
}
