/*
 * Describes an attached file by name, URL and type, and makes it Parcelable by writing and then
 * reading the three strings in the same order.
 */
package com.soldera.common.bean

import android.os.Parcel
import android.os.Parcelable

data class FileBean(
    var fileName: String? = "",
    var fileUrl: String? = "",
    var fileType: String? = ""
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(fileUrl)
        parcel.writeString(fileType)
    }

    class Creator : Parcelable.Creator<FileBean> {
        /**
         * Reads the strings back in their write order of name, URL and type, so reordering either
         * side would swap the fields.
         */
        override fun createFromParcel(parcel: Parcel) = FileBean(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<FileBean>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileBean> = Creator()
    }
}
