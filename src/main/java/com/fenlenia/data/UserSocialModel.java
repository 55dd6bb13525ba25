/*
 * Holds social-login ids (google_id, facebook_id), email, picture URL, username and an access
 * token; Gson maps these, and Android can pass them between components as a Parcelable. Only
 * accessToken carries @Expose, so a Gson that excludes unannotated fields would handle just the
 * token.
 */
package com.fenlenia.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSocialModel implements Parcelable {

    @SerializedName("google_id")
    public String googleID;

    @SerializedName("facebook_id")
    public String facebookID;

    @SerializedName("email")
    public String email;

    @SerializedName("profile_url")
    public String profileURL;

    @SerializedName("username")
    public String username;

    @Expose
    @SerializedName("access_token")
    public String accessToken;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all six strings in a fixed order, and the Parcel constructor must read them back in
     * that same order, because a Parcel carries no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.googleID);
        dest.writeString(this.facebookID);
        dest.writeString(this.email);
        dest.writeString(this.profileURL);
        dest.writeString(this.username);
        dest.writeString(this.accessToken);
    }

    /**
     * Declaring the Parcel constructor removes the implicit no-argument one, so it is written out
     * here to keep empty construction possible.
     */
    public UserSocialModel() {}

    protected UserSocialModel(Parcel in) {
        this.googleID = in.readString();
        this.facebookID = in.readString();
        this.email = in.readString();
        this.profileURL = in.readString();
        this.username = in.readString();
        this.accessToken = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<UserSocialModel> CREATOR = new Parcelable.Creator<UserSocialModel>() {
        @Override
        public UserSocialModel createFromParcel(Parcel source) {
            return new UserSocialModel(source);
        }

        @Override
        public UserSocialModel[] newArray(int size) {
            return new UserSocialModel[size];
        }
    };

}
