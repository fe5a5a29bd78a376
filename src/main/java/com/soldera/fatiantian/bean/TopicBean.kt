/*
 * Topic with id and title that can pass through a Parcel or Java serialization. Equality compares
 * only title, so topics with different ids but equal titles match. The Parcel constructor reads id
 * then title, the same order writeToParcel writes them.
 */
package com.soldera.fatiantian.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class TopicBean(val id : String?,val title : String?) : Parcelable,Serializable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicBean) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
       // Same value for every instance, which keeps it consistent with title-only equals.
       return this.javaClass.hashCode()
    }


    override fun toString(): String {
        return "TopicBean(id=$id, title=$title)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TopicBean> {
        override fun createFromParcel(parcel: Parcel): TopicBean {
            return TopicBean(parcel)
        }

        override fun newArray(size: Int): Array<TopicBean?> {
            return arrayOfNulls(size)
        }
    }
}
