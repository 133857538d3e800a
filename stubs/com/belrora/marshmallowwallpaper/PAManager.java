package com.belrora.marshmallowwallpaper;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Stand-in for the ad service, which is not part of this project: no network and no SDK, it only
 * shows a plain "Ad" placeholder where an ad would go.
 */
public class PAManager {

    private static PAManager instance;
    private final Context context;

    private PAManager(Context context) {
        this.context = context;
    }

    public static PAManager getInstance(Context context) {
        if (instance == null) {
            instance = new PAManager(context.getApplicationContext());
        }
        return instance;
    }

    public void showPTAManagerBannerAd(RelativeLayout banner) {
        TextView ad = new TextView(banner.getContext());
        ad.setText("Ad");
        banner.removeAllViews();
        banner.addView(ad);
    }

    public void showPTAManagerInterstitialAd() {
        Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
    }
}
