/*
 * Invoice subtotal, with the amount kept as text plus a currency.
 */
package com.fenlenia.data;

import java.io.Serializable;

public class ShipmentInvoiceModel implements Serializable {

    public String amount;

    public String currency;

}
