/*
 * Holds one picture name read by Data, with no behaviour.
 */
package com.belrora.marshmallowwallpaper;

/**
 * One data element read by Data: the picture name.
 */
public class Models {
    public String name;
}
