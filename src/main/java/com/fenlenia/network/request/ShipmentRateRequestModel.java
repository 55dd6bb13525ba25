/*
 * Nested JSON:API-style shipment rate request: a jsonapi block with version "1.0" and a data block
 * of type "shipment" holding shipment attributes and, in meta, a courier rate that stays null
 * until set.
 */
package com.fenlenia.network.request;

import com.fenlenia.data.ShipmentCourierModel;
import com.fenlenia.data.ShipmentModel;

import java.io.Serializable;

public class ShipmentRateRequestModel implements Serializable {
    static class JsonApi implements Serializable {
        String version = "1.0";
    }

    public static class Data implements Serializable {
        public String type = "shipment";

        public ShipmentModel attributes = new ShipmentModel();

        public Meta meta = new Meta();
    }

    public static class Meta implements Serializable {
        public ShipmentCourierModel rate;
    }

    public JsonApi jsonapi = new JsonApi();

    public Data data = new Data();
}
