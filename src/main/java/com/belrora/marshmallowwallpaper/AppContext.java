/*
 * Application subclass that, at process start, puts itself, a font loaded from the "MyFont.ttf"
 * asset and the default shared preferences into static fields, so other classes can read them
 * without a context.
 */
package com.belrora.marshmallowwallpaper;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;

public class AppContext extends Application {
    public static AppContext GlobalContext = null;
    @Override
    public void onCreate() {
        super.onCreate();
        GlobalContext = this;
        AppContext.typeface = Typeface.createFromAsset(getAssets(), "MyFont.ttf");
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }
    public static Typeface typeface;
    public static SharedPreferences prefs;
}
