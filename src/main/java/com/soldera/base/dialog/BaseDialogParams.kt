/*
 * Holds the window settings BaseDialog applies and saves: size, gravity, animation, cancel
 * behavior and dim amount. By default it gives a full-width, content-height window at the bottom
 * with half dim. It is Parcelable so the dialog can store it in its saved-state bundle.
 */
package com.soldera.base.dialog

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import android.view.ViewGroup

class BaseDialogParams(
    var width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    var gravity: Int = Gravity.BOTTOM,
    var animStyle: Int = -1,
    var isCanceledOnTouchOutside: Boolean = true,
    var cancelable: Boolean = true,
    var dimAmount: Float = 0.5f
) : Parcelable {
    /** Other names that dialogs use for [cancelable] and [isCanceledOnTouchOutside]. */
    @set:JvmName("setIsCancelable") var isCancelable by this::cancelable
    /**
     * The JvmName setters stop these aliases' setters from clashing on the JVM with the generated
     * setters of cancelable and isCanceledOnTouchOutside.
     */
    @set:JvmName("setCanceledOnTouchOutsideValue") var canceledOnTouchOutside by this::isCanceledOnTouchOutside

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Field order here must match the reads in createFromParcel; booleans are written as 1 or
        // 0 ints.
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(gravity)
        parcel.writeInt(animStyle)
        parcel.writeInt(if (isCanceledOnTouchOutside) 1 else 0)
        parcel.writeInt(if (cancelable) 1 else 0)
        parcel.writeFloat(dimAmount)
    }

    /**
     * Named CREATOR so Android finds the static creator field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<BaseDialogParams> {
        override fun createFromParcel(parcel: Parcel): BaseDialogParams {
            return BaseDialogParams(
                width = parcel.readInt(),
                height = parcel.readInt(),
                gravity = parcel.readInt(),
                animStyle = parcel.readInt(),
                isCanceledOnTouchOutside = parcel.readInt() != 0,
                cancelable = parcel.readInt() != 0,
                dimAmount = parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<BaseDialogParams?> {
            return arrayOfNulls(size)
        }
    }
}
