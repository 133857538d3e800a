/*
 * Holds the favorite image paths in one static list shared across the process.
 */
package com.belrora.marshmallowwallpaper;

import java.util.ArrayList;

public class Fav_Array {

    public static ArrayList<String> favorites = new ArrayList<>();
}
