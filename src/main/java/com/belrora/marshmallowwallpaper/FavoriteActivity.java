/*
 * Shows the saved favorite images in a three-column grid of square cells, with a banner ad above
 * it. The list lives in the static Fav_Array.favorites, and onCreate, setUpRecyclerView and
 * onResume each reload it from the JSON string under "fav" in the default preferences when it is
 * null or empty. A new FavoriteAdapter is then set over that same list object. Removing an item in
 * the adapter changes the shared list, writes it back as JSON and sets a fresh adapter; tapping a
 * cell opens FullImageActivity with the list and the tapped index.
 */
package com.belrora.marshmallowwallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FavoriteActivity extends AppCompatActivity {




    private RecyclerView mRecyclerView;
    /**
     * Filled from the "images" extra of the starting intent; the grid is built from
     * Fav_Array.favorites instead.
     */
    public ArrayList<String> mImagess ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        banner = findViewById(R.id.Banner);
        PAManager.getInstance(FavoriteActivity.this).showPTAManagerBannerAd(banner);

        Window w = this.getWindow();
        WindowManager.LayoutParams params = w.getAttributes();
        // Clears only the translucent-status flag and keeps the window's other flags.
        params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        w.setAttributes(params);

        // Lets the content draw under the status bar while the layout insets stay stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        TextView name = findViewById(R.id.name);
        name.setTypeface(AppContext.typeface);

        // Reads the "setting" file, which is separate from the default preferences where the
        // favorites are kept.
        sp = getApplicationContext().getSharedPreferences("setting", Context.MODE_PRIVATE);

        // The list is loaded from the "fav" preference only when it is null or empty, as in a new
        // process; a list that holds entries is kept. If "fav" is unset, Gson returns null and the
        // list becomes null.
        int favoriteCount = Fav_Array.favorites != null ? Fav_Array.favorites.size() : 0;

        if (favoriteCount==0) {
            Gson gson = new Gson();
            String json = AppContext.prefs.getString("fav", null);
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            Fav_Array.favorites = gson.fromJson(json, type);
        }

        // Must run before setUpRecyclerView, which uses mRecyclerView.
        bindViews();





        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                mImagess = extras.getStringArrayList("images");
            }
        }



        setUpRecyclerView();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setUpRecyclerView();
    }


    private void bindViews() {
        mRecyclerView = findViewById(R.id.rv);
    }

    private void setUpRecyclerView() {
        int columns = 3;
        // A new layout manager and a new decoration are set each time this method runs.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, columns));
        mRecyclerView.addItemDecoration(new GridDecoration(Utils.dp2px(this, 0), columns));

        int favoriteCount = Fav_Array.favorites != null ? Fav_Array.favorites.size() : 0;

        if (favoriteCount==0) {
            Gson gson = new Gson();
            String json = AppContext.prefs.getString("fav", null);
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            Fav_Array.favorites = gson.fromJson(json, type);
        }
        // The adapter gets the shared list object itself, not a copy, so a removal made through it
        // changes what the whole process sees.
        mRecyclerView.setAdapter(new FavoriteAdapter( Fav_Array.favorites));
    }
    /**
     * Goes back like the system back key; it takes a View so it can serve as a click handler.
     */
    public void menu(View view){
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    @Override
    protected void onResume() {
        // This also runs right after onCreate, so on first start the adapter is set a second time.
        int favoriteCount = Fav_Array.favorites != null ? Fav_Array.favorites.size() : 0;

        if (favoriteCount==0) {
            Gson gson = new Gson();
            String json = AppContext.prefs.getString("fav", null);
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            Fav_Array.favorites = gson.fromJson(json, type);
        }
        // Sets a fresh adapter, so changes made to the shared list while this screen was paused
        // are shown.
        setUpRecyclerView();
        super.onResume();
    }



    /**
     * Binds each path in the list to a square cell that shows the decoded asset image and a remove
     * button.
     */
    public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        private final List<String> mImages;


        /**
         * Both are set from the screen width in getGridItemLayoutParams each time a view is
         * created.
         */
        private int mGridItemWidth, mGridItemHeight;

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            private final FrameLayout mFrameLayout;
            private final ImageView faved;
            private final ImageView mImageView;

            public ImageViewHolder(View view) {
                super(view);
                faved = view.findViewById(R.id.fav);
                mImageView = view.findViewById(R.id.iv);
                mFrameLayout = view.findViewById(R.id.fl);
            }
        }

        public FavoriteAdapter(List<String> images) {
            // Stable ids here are just positions; see getItemId.
            setHasStableIds(true);
            this.mImages = images;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_adapter, viewGroup, false);

            v.setLayoutParams(getGridItemLayoutParams(v));
            return new ImageViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

            ImageViewHolder holder = (ImageViewHolder) viewHolder;
            final String image = mImages.get(position);

            InputStream inputstream= null;
            try {
                inputstream = AppContext.GlobalContext.getAssets().open(image.replaceAll("file:///android_asset/", ""));
            }catch (IOException e){
                e.printStackTrace();
            }
            // If the open failed, inputstream is null, decodeStream returns null, and the cell
            // then shows no image.
            final Bitmap bitmap = BitmapFactory.decodeStream(inputstream);
            try {
                if (inputstream != null) inputstream.close();
            }catch (IOException e){
                e.printStackTrace();
            }
            holder.mImageView.setImageBitmap(bitmap);
            Log.i("LOG4", image.replaceAll("file:///android_asset/", ""));


            // Every item on this screen is already a favorite, so the button always shows the
            // cancel icon.
            holder.faved.setImageResource(R.drawable.cancel);
            View.OnClickListener favorite = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the first entry equal to the path at the position captured when this
                    // view was bound.
                    Fav_Array.favorites.remove(mImages.get(position));

                    SharedPreferences.Editor editor = AppContext.prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(Fav_Array.favorites);
                    editor.putString("fav", json);
                    // apply saves the new JSON string in the background, so it does not block the
                    // click.
                    editor.apply();
                    // A new adapter over the shortened list makes every cell bind again, with
                    // positions that match the list.
                    mRecyclerView.setAdapter(new FavoriteAdapter( Fav_Array.favorites));
                    notifyDataSetChanged();
                }
            };
            holder.faved.setOnClickListener(favorite);

            View.OnClickListener startFullScreenImageActivity = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(FavoriteActivity.this, FullImageActivity.class);
                    // Passes the whole current list and the tapped index, so the full screen can
                    // start at that image.
                    intent.putStringArrayListExtra("images", Fav_Array.favorites);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            };
            holder.mFrameLayout.setOnClickListener(startFullScreenImageActivity);

        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so it is stable only while the list is not changed.
            return position;

        }

        @Override
        public int getItemViewType(int position) {
            // Each position has its own view type, so a view made for one position is never reused
            // at another.
            return position;
        }

        @Override
        public int getItemCount() {
            // A null list, as when "fav" was never saved, shows an empty grid.
            return mImages != null ? mImages.size() : 0;
        }

        private ViewGroup.LayoutParams getGridItemLayoutParams(View view) {
            final int columns = 3;
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int screenWidth = Utils.getScreenWidth(view.getContext());
            // The width is split evenly over three columns with integer division, e.g. 1080 px
            // gives 360 px cells and 1081 px also gives 360 px; the height equals the width, so
            // each cell is square.
            mGridItemWidth = screenWidth / columns ;
            mGridItemHeight = screenWidth / columns ;
            layoutParams.width = mGridItemWidth ;
            layoutParams.height = mGridItemHeight;
            return layoutParams;
        }

    }

    public void ads (View v){
        // Click handler that asks PAManager to show an interstitial ad.
        PAManager.getInstance(FavoriteActivity.this).showPTAManagerInterstitialAd();
    }

    RelativeLayout banner;

    /**
     * Click handler that goes back the same way as the system back key.
     */
    public void back(View v){
        onBackPressed();
    }
    public SharedPreferences sp;
}
