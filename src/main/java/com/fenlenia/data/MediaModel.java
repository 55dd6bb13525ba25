/*
 * One gallery item, either image or video according to the type codes, that Gson fills from JSON
 * and that Android can pass through a Parcel. writeToParcel and the Parcel constructor must move
 * the four fields in the same order and with the same types, or a read mixes them up.
 */
package com.fenlenia.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MediaModel implements Parcelable {

    @SerializedName("media_id")
    public int mediaID;

    @SerializedName("type")
    public int type;

    @SerializedName("url")
    public String url;

    @SerializedName("thumb_url")
    public String thumbURL;

    public MediaModel() {
    }

    public static final int MEDIA_TYPE_IMAGE = 0;
    public static final int MEDIA_TYPE_VIDEO = 1;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mediaID);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeString(this.thumbURL);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: two ints, then url, then thumbURL.
     */
    protected MediaModel(Parcel in) {
        this.mediaID = in.readInt();
        this.type = in.readInt();
        this.url = in.readString();
        this.thumbURL = in.readString();
    }

    /**
     * Parcelable requires this static field so the framework can rebuild instances and arrays of
     * them from a Parcel.
     */
    public static final Parcelable.Creator<MediaModel> CREATOR = new Parcelable.Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel source) {
            return new MediaModel(source);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };

}
