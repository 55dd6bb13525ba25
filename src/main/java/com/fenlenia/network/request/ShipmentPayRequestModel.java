/*
 * Serializable payment request holding a data string, an integer amount and a currency.
 */
package com.fenlenia.network.request;

import java.io.Serializable;

public class ShipmentPayRequestModel implements Serializable {

    public String data;

    public int amount;

    public String currency;
}
