/*
 * Describes a service parsed from JSON by Gson, with the online and enabled flags decoded by
 * BooleanJsonAdapter, and copies it field by field through a Parcel. writeToParcel and
 * createFromParcel share one fixed field order, store booleans as 0 or 1 ints and store medias as
 * a count followed by each parcelable, so any added field must go at the same position in both.
 */
package com.fenlenia.data

import android.os.Parcel
import android.os.Parcelable
import com.fenlenia.network.utils.BooleanJsonAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class ServiceModel(
    @SerializedName("service_id")
    var serviceID: Int = 0,
    @SerializedName("title")
    var title: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("price")
    var price: Int = 0,
    @SerializedName("duration")
    var duration: Int = 0,
    @SerializedName("duration_type")
    var durationType: Int = 0,
    @SerializedName("requirements")
    var requirements: String = "",
    @SerializedName("online")
    @JsonAdapter(BooleanJsonAdapter::class)
    var isOnline: Boolean = false,
    @SerializedName("enabled")
    @JsonAdapter(BooleanJsonAdapter::class)
    var isEnabled: Boolean = false,
    @SerializedName("requirements_checked")
    var requirementsChecked: Boolean = false,
    @SerializedName("medias")
    var medias: ArrayList<MediaModel> = arrayListOf(),
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(serviceID)
            writeString(title)
            writeString(description)
            writeInt(price)
            writeInt(duration)
            writeInt(durationType)
            writeString(requirements)
            // Booleans go out as 1 for true and 0 for false; the reader treats any nonzero value
            // as true.
            writeInt(if (isOnline) 1 else 0)
            writeInt(if (isEnabled) 1 else 0)
            writeInt(if (requirementsChecked) 1 else 0)
            // The count is written first so the reader knows how many parcelables follow; an empty
            // list writes only 0.
            writeInt(medias.size)
            medias.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ServiceModel> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            val serviceId = readInt()
            val title = readString()
            val description = readString()
            val price = readInt()
            val duration = readInt()
            val durationType = readInt()
            val requirements = readString()
            val online = readInt() != 0
            val enabled = readInt() != 0
            val requirementsChecked = readInt() != 0
            val medias = arrayListOf<MediaModel>().apply {
                repeat(readInt()) {
                    // Each element is rebuilt with this class's loader, in the order it was
                    // written.
                    add(readParcelable(ServiceModel::class.java.classLoader))
                }
            }

            ServiceModel(
                serviceId,
                title!!,
                description!!,
                price,
                duration,
                durationType,
                requirements!!,
                online,
                enabled,
                requirementsChecked,
                medias
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ServiceModel>(size)
    }
}
