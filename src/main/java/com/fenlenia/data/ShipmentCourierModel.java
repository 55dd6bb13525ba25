/*
 * One courier quote: an id, a type and nested attributes that name the carrier, the service and
 * the account, with the final cost as an amount and a currency. All nested types are Serializable,
 * so the whole quote serializes together.
 */
package com.fenlenia.data;

import java.io.Serializable;

public class ShipmentCourierModel implements Serializable {

    public String id;

    public String type;

    public Attributes attributes;

    public static class Attributes implements Serializable {

        public String carrierCode;
        public String serviceCode;
        public String serviceDefinitionCode;
        public String carrierName;
        public String serviceName;
        public String accountId;
        public FinalCost finalCost;
        public String estimatedDeliveryDate;

    }

    public static class FinalCost implements Serializable {

        public double amount;
        public String currency;

    }

}
