/*
 * Drives MainActivity's tabs and the category screen. The first tab shows seven latest wallpapers,
 * Categories shows three entries, and an empty Favorites shows its text view. A category tap opens
 * CategoryItem for that category, and an unknown id closes CategoryItem with a toast.
 */
package com.caltarel.wallpapers.uhdportrait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.caltarel.wallpapers.uhdportrait.util.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LauncherTest extends StandInTest {

    @Test
    public void opensOnLatestAndSwitchesScreens() throws Exception {
        MainActivity activity = launch();
        GridView latest = (GridView) activity.findViewById(R.id.latest_grid);
        await(() -> latest.getAdapter() != null);
        assertEquals(7, latest.getAdapter().getCount());

        click(activity, "Categories");
        GridView categories = (GridView) activity.findViewById(R.id.category_grid);
        await(() -> categories.getAdapter() != null);
        assertEquals(3, categories.getAdapter().getCount());

        click(activity, "Favorites");
        // No favorites are stored in this test, so the empty-list text is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textView1).getVisibility());
    }

    @Test
    public void categoryTapOpensItsWallpapers() throws Exception {
        // Reset first so that reading 2 afterwards proves the tap set it; the field is static and
        // could otherwise keep an earlier test's value.
        Constant.CATEGORY_ID = 0;
        MainActivity activity = launch();
        click(activity, "Categories");
        GridView categories = (GridView) activity.findViewById(R.id.category_grid);
        await(() -> categories.getAdapter() != null);
        categories.performItemClick(null, 0, 0);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryItem.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, Constant.CATEGORY_ID);
        // The recorded intent is launched here, because under Robolectric startActivity only
        // records it.
        CategoryItem category = Robolectric.buildActivity(CategoryItem.class, intent).setup().get();
        GridView grid = (GridView) category.findViewById(R.id.category_grid);
        await(() -> grid.getAdapter() != null);
        // The title comes from Constant.CATEGORY_TITLE, set by the same tap.
        assertEquals("City", category.getTitle());
        assertEquals(2, grid.getAdapter().getCount());

        // The home item is expected to finish the screen.
        shadowOf(category).clickMenuItem(android.R.id.home);
        assertTrue(category.isFinishing());
    }

    @Test
    public void unknownCategoryClosesItsScreen() throws Exception {
        // An id with no wallpapers on the server; CategoryItem is built without extras because it
        // relies on the static id.
        Constant.CATEGORY_ID = 99;
        CategoryItem category = Robolectric.buildActivity(CategoryItem.class).setup().get();
        // Finishing happens only after the load, so the test waits for it.
        await(category::isFinishing);
        assertEquals(category.getString(R.string.strNoDataFoundFromWeb),
                ShadowToast.getTextOfLatestToast());
    }
}
