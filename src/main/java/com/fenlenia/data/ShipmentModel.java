/*
 * Gathers a shipment request: packages, goods description, both contacts, invoice subtotal and
 * ship date. Nested objects start non-null so callers can set their fields directly, and COD and
 * Saturday delivery start off.
 */
package com.fenlenia.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShipmentModel implements Serializable {

    public List<ShipmentPackageModel> packages = new ArrayList<>();

    public String goodsDescription;

    public ShipmentContactModel shipFrom = new ShipmentContactModel();

    public ShipmentContactModel shipTo = new ShipmentContactModel();

    public ShipmentInvoiceModel invoiceSubtotal = new ShipmentInvoiceModel();

    public String shipDate;

    public boolean useCod = false;

    public boolean saturdayDelivery = false;

}
