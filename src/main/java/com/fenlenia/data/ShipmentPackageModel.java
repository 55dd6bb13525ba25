/*
 * One package with a weight and three dimensions, each with a units code that starts at 1, and a
 * type that defaults to CARTON. The nested objects are created eagerly, so their fields can be set
 * without null checks.
 */
package com.fenlenia.data;

import java.io.Serializable;

public class ShipmentPackageModel implements Serializable {

    public Weight weight = new Weight();
    public Dimension dimensions = new Dimension();
    public String type = "CARTON";

    public static class Weight implements Serializable {

        public int units = 1;
        public double value;

    }

    public static class Dimension implements Serializable {

        public int units = 1;
        public double length;
        public double width;
        public double height;

    }

}
