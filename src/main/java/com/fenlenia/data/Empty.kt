/*
 * Parcelable with no fields that still round-trips one placeholder int through a Parcel.
 */
package com.fenlenia.data

import android.os.Parcel
import android.os.Parcelable

class Empty : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(1)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Empty> {
        override fun createFromParcel(parcel: Parcel): Empty {
            with(parcel) {
                // Reads back the placeholder int so that later values in a shared parcel stay
                // aligned.
                readInt()
                return Empty()
            }
        }

        override fun newArray(size: Int): Array<Empty?> {
            return arrayOfNulls(size)
        }
    }
}
