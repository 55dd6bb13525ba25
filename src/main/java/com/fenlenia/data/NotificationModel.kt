/*
 * Holds merchant and user int arrays parsed by Gson, whose sizes serve as counters, and parcels
 * each array as a length prefix followed by its elements.
 */
package com.fenlenia.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationModel(
    @SerializedName("merchant")
    var merchant: Array<Int> = arrayOf(),
    @SerializedName("user")
    var user: Array<Int> = arrayOf(),
) : Parcelable {

    /**
     * The counter is just the element count, so an empty array gives 0.
     */
    fun getCounterMerchant(): Int {
        return merchant.size
    }

    fun getCounterUser(): Int {
        return user.size
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(merchant.size)
            merchant.forEach {
                writeInt(it)
            }
            writeInt(user.size)
            user.forEach {
                writeInt(it)
            }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<NotificationModel> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The array size comes from the prefix, so the element reads must match writeToParcel
            // exactly, with merchant before user.
            val merchant = Array(readInt()) { readInt() }
            val user = Array(readInt()) { readInt() }
            NotificationModel(merchant, user)
        }

        override fun newArray(size: Int) = arrayOfNulls<NotificationModel>(size)
    }
}
