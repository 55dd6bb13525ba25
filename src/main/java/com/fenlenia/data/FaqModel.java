package com.fenlenia.data;

/**
 * Plain holder of an FAQ title, description and visibility flag.
 */
public class FaqModel {

    public String title;
    public String description;
    public boolean isVisible;

}
