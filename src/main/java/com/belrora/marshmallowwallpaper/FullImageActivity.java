/*
 * Shows the asset pictures named in the launching intent's "images" list full screen in a
 * code-built ViewPager, one page each, opening on the intent's "position". The anonymous adapter
 * builds each page only when the pager asks for it, decoding the picture from the app's assets,
 * and removes it again when the pager drops it. The adapter is attached before the current item is
 * set, so that the pager has pages to move to.
 */
package com.belrora.marshmallowwallpaper;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows the pictures of the "images" extra full screen, one a page, opening on "position".
 */
public class FullImageActivity extends AppCompatActivity {

    /**
     * Package-visible so tests can read the current page and adapter count.
     */
    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> images = getIntent().getStringArrayListExtra("images");
        pager = new ViewPager(this);
        // The pager is made in code rather than inflated, so it gets a generated id, which the
        // view system needs to save and restore its state.
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A missing "images" extra gives an empty pager rather than a crash here.
                return images != null ? images.size() : 0;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is the ImageView itself, so identity is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(FullImageActivity.this);
                InputStream inputstream = null;
                try {
                    inputstream = getAssets().open(images.get(position).replaceAll("file:///android_asset/", ""));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                imageView.setImageBitmap(BitmapFactory.decodeStream(inputstream));
                try {
                    // The stream is closed only after decoding, and only if it was opened.
                    if (inputstream != null) inputstream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The page must be added to the container before it is returned as its key.
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // With the favorites test's three pictures, position 2 opens on the last page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        setContentView(pager);
    }
}
