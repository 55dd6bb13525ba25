/*
 * Sender or recipient address for a shipment, Serializable so it can travel inside ShipmentModel;
 * for Gson only the address field is renamed, to address1.
 */
package com.fenlenia.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShipmentContactModel implements Serializable {

    public String name;

    public String email;

    @SerializedName("address1")
    public String address;

    /**
     * Text, so a leading zero is kept: "00184" stays "00184".
     */
    public String postalCode;

    public String city;

    public String state;

    /**
     * Phone starts empty rather than null.
     */
    public String phone = "";

    public String country = "IT";

    public String contact;

}
