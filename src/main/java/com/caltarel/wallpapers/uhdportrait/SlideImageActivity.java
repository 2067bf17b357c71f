/*
 * Adds an action bar with two items on top of the inherited PinchZoom pager. One item stores or
 * deletes a favorites row for the wallpaper on the current page; the other opens that page in a
 * plain PinchZoom. The favorite item's title is worked out in onCreateOptionsMenu from whether the
 * database holds a row for the current page's image address. Both the page listener and the toggle
 * invalidate the menu so it is rebuilt. All page data comes from the inherited vp_zoom and the
 * parallel mAll arrays, used only after super.onCreate.
 */
package com.caltarel.wallpapers.uhdportrait;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.caltarel.wallpapers.uhdportrait.favorite.DatabaseHandler;
import com.caltarel.wallpapers.uhdportrait.favorite.Pojo;

/**
 * The slider: reads the extras and pages the wallpapers as PinchZoom does, from POSITION, under
 * an action bar whose items add the shown wallpaper to the favorites or remove it, and open it in
 * PinchZoom.
 */
public class SlideImageActivity extends PinchZoom {

    /**
     * Menu item ids; they only need to differ from each other and from android.R.id.home.
     */
    private static final int MENU_FAVORITE = 1;
    private static final int MENU_ZOOM = 2;

    DatabaseHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Opened before any menu is built, since onCreateOptionsMenu queries it.
        db = new DatabaseHandler(this);

        // The favorite item's title follows the shown page.
        vp_zoom.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Rebuilding the menu makes it query the database again for the newly shown page.
                supportInvalidateOptionsMenu();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A wallpaper counts as a favorite when at least one row has its image address; nothing
        // else in the row is compared.
        boolean favorite = !db.getFavRow(mAllImageAddress[vp_zoom.getCurrentItem()]).isEmpty();
        menu.add(Menu.NONE, MENU_FAVORITE, Menu.NONE,
                favorite ? R.string.strRemoveFavorite : R.string.strAddFavorite)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(Menu.NONE, MENU_ZOOM, Menu.NONE, R.string.strZoom)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Read once so that every branch acts on the same page.
        int shown = vp_zoom.getCurrentItem();
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            case MENU_FAVORITE:
                // Decided from the database at tap time, not from the title currently shown.
                if (db.getFavRow(mAllImageAddress[shown]).isEmpty()) {
                    db.AddtoFavorite(favorite(shown));
                    showToast(R.string.strAddedToFavorites);
                } else {
                    // Only the address is set in this Pojo, since removal goes by image address;
                    // FavoriteTest shows that every row with that address is deleted.
                    db.RemoveFav(new Pojo(mAllImageAddress[shown]));
                    showToast(R.string.strRemovedFromFavorites);
                }
                // Without this the title would still offer the action just taken.
                supportInvalidateOptionsMenu();
                return true;

            case MENU_ZOOM:
                // putExtras copies every original extra, including the old POSITION; the putExtra
                // after it overwrites that with the shown page, so the order of the two calls
                // matters.
                startActivity(new Intent(this, PinchZoom.class).putExtras(getIntent())
                        .putExtra("POSITION", shown));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The favorite row of wallpaper j: all its fields and its three addresses.
     */
    private Pojo favorite(int j) {
        // j must be a valid index into every mAll array, since all of them are read at the same
        // index as parallel entries of one wallpaper.
        Pojo pojo = new Pojo();
        pojo.setImageId(mAllImageId[j]);
        pojo.setImageUrl(mAllImageUrl[j]);
        pojo.setImageAddress(mAllImageAddress[j]);
        pojo.setImageThumb(mAllImageThumb[j]);
        pojo.setImageThumbAddress(mAllImageThumbAddress[j]);
        pojo.setImageOrderNum(mAllImageOrderNum[j]);
        pojo.setImageUploadedAt(mAllImageUploadedAt[j]);
        pojo.setCategoryId(mAllCategoryId[j]);
        pojo.setCategoryName(mAllCategoryName[j]);
        pojo.setCategoryFolder(mAllCategoryFolder[j]);
        pojo.setCategoryImage(mAllCategoryImage[j]);
        pojo.setCategoryImageAddress(mAllCategoryImageAddress[j]);
        pojo.setCategoryOrderNum(mAllCategoryOrderNum[j]);
        return pojo;
    }

    private void showToast(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
