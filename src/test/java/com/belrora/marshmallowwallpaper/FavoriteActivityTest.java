/*
 * Drives FavoriteActivity under Robolectric, starting it the way the launcher would, after storing
 * favorites as a JSON string under "fav" in AppContext.prefs. The tests cover the saved favorites
 * reappearing as square grid cells, removal updating both the in-memory list and the stored
 * string, and a cell tap opening FullImageActivity at that index. They also cover the header
 * buttons finishing the screen and the empty case.
 */
package com.belrora.marshmallowwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    /**
     * Asset URLs in the form FullImageActivity strips.
     */
    static final String A = "file:///android_asset/1.png", B = "file:///android_asset/2.png",
            C = "file:///android_asset/3.png";

    @Before
    public void newProcess() {
        // Fav_Array.favorites is static, so each test resets it to match a fresh process, leaving
        // only the stored preference to restore the favorites.
        Fav_Array.favorites = new ArrayList<>();
    }

    private FavoriteActivity start(String fav) {
        // commit writes synchronously, so the value is stored before the activity reads it; null
        // leaves "fav" unwritten.
        if (fav != null) AppContext.prefs.edit().putString("fav", fav).commit();
        Intent launch = AppContext.GlobalContext.getPackageManager()
                .getLaunchIntentForPackage(AppContext.GlobalContext.getPackageName());
        // Also asserts that FavoriteActivity is the launcher entry.
        assertEquals(FavoriteActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(FavoriteActivity.class, launch).setup().get();
    }

    private View cell(FavoriteActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv);
        // setup() has already run layout, so view holders for the visible positions exist.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void savedFavoritesShowAsSquareCellsAfterRestart() {
        FavoriteActivity activity = start("[\"" + A + "\",\"" + B + "\",\"" + C + "\"]");
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        // Expected side length: a third of the screen width, one for each of three columns.
        int side = activity.getResources().getDisplayMetrics().widthPixels / 3;
        for (int i = 0; i < 3; i++) {
            assertEquals(side, cell(activity, i).getLayoutParams().width);
            assertEquals(side, cell(activity, i).getLayoutParams().height);
        }
        // The title shares the app-wide typeface instance, not a copy.
        assertSame(AppContext.typeface, ((TextView) activity.findViewById(R.id.name)).getTypeface());
    }

    @Test
    public void removeIconDropsFavoriteAndSavesTheRest() {
        FavoriteActivity activity = start("[\"" + A + "\",\"" + B + "\",\"" + C + "\"]");
        // Removes the middle favorite, B.
        cell(activity, 1).findViewById(R.id.fav).performClick();
        assertEquals(Arrays.asList(A, C), Fav_Array.favorites);
        // The remaining list is saved back in the same JSON array form.
        assertEquals("[\"" + A + "\",\"" + C + "\"]", AppContext.prefs.getString("fav", null));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());
    }

    @Test
    public void tappingCellOpensFullImageAtThatPosition() {
        FavoriteActivity activity = start("[\"" + A + "\",\"" + B + "\",\"" + C + "\"]");
        cell(activity, 2).findViewById(R.id.fl).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), intent.getComponent().getClassName());
        // The whole favorites list is passed, not just the tapped picture.
        assertEquals(Arrays.asList(A, B, C), intent.getStringArrayListExtra("images"));
        assertEquals(2, intent.getIntExtra("position", -1));
        // Starts the full-image screen from that same intent to check it honours the extras.
        FullImageActivity full = Robolectric.buildActivity(FullImageActivity.class, intent).setup().get();
        assertEquals(2, full.pager.getCurrentItem());
        assertEquals(3, full.pager.getAdapter().getCount());
    }

    @Test
    public void backAndMenuFinishTheScreen() {
        // Children 0 and 2 of the title's parent are the back and menu buttons, and each button
        // gets a new activity.
        for (int child : new int[] {0, 2}) {
            FavoriteActivity activity = start(null);
            ViewGroup header = (ViewGroup) activity.findViewById(R.id.name).getParent();
            header.getChildAt(child).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void noSavedFavoritesGiveAnEmptyGrid() {
        // With no "fav" key stored, the grid has no items.
        FavoriteActivity activity = start(null);
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
