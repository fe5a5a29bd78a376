/*
 * Holds an image URL and text content used for sharing, and implements Parcelable by hand so both
 * values can pass through a Parcel.
 */
package com.soldera.common.bean

import android.os.Parcel
import android.os.Parcelable

data class ShareConfigBean constructor(val image_url:String?="",val text_content:String?="") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes image_url and then text_content; createFromParcel reads them in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image_url)
        out.writeString(text_content)
    }

    companion object CREATOR : Parcelable.Creator<ShareConfigBean> {
        override fun createFromParcel(parcel: Parcel) = ShareConfigBean(
                parcel.readString(),
                parcel.readString())

        override fun newArray(size: Int): Array<ShareConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
