/*
 * Checks the favorites store and screen: a stored row appears in the Favorites grid and hides
 * textView1, and removal deletes every row that shares an image address.
 */
package com.caltarel.wallpapers.uhdportrait;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.GridView;

import com.caltarel.wallpapers.uhdportrait.favorite.DatabaseHandler;
import com.caltarel.wallpapers.uhdportrait.favorite.Pojo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class FavoriteTest extends StandInTest {

    private static Pojo row(String imageAddress) {
        // Only the image and thumbnail addresses are set, which is enough for the grid to load an
        // image and for lookups by address.
        Pojo pojo = new Pojo(imageAddress);
        pojo.setImageThumbAddress(imageAddress);
        return pojo;
    }

    @Test
    public void showsStoredRows() {
        new DatabaseHandler(RuntimeEnvironment.getApplication()).AddtoFavorite(row("a"));
        MainActivity activity = launch();
        click(activity, "Favorites");
        assertEquals(1, ((GridView) activity.findViewById(R.id.favorite_grid)).getAdapter().getCount());
        // textView1 is the empty-list text; with one row it is hidden, while LauncherTest sees it
        // visible with none.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.textView1).getVisibility());
    }

    @Test
    public void removeDropsEveryRowOfTheAddress() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.AddtoFavorite(row("a"));
        db.AddtoFavorite(row("a"));
        db.AddtoFavorite(row("b"));
        // Duplicates are stored, not merged, so "a" has two rows.
        assertEquals(2, db.getFavRow("a").size());
        db.RemoveFav(new Pojo("a"));
        assertEquals(0, db.getFavRow("a").size());
        // Only "b" should remain, so it is the first and only row.
        assertEquals("b", db.getAllData().get(0).getImageAddress());
    }
}
