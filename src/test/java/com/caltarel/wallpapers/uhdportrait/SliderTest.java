/*
 * Covers the wallpaper viewers opened from the Latest grid. The first test follows the seventh
 * wallpaper through SlideImageActivity: adding it writes a row whose addresses are built from the
 * intent's arrays, and the Favorites tab then lists it. The menu title tracks the shown page,
 * removing the wallpaper empties the store, and Zoom opens PinchZoom on the same page. The second
 * test opens PinchZoom directly and checks its page count, its start page and that a two-finger
 * spread scales the page.
 */
package com.caltarel.wallpapers.uhdportrait;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.caltarel.wallpapers.uhdportrait.favorite.DatabaseHandler;
import com.caltarel.wallpapers.uhdportrait.favorite.Pojo;
import com.caltarel.wallpapers.uhdportrait.util.Constant;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SliderTest extends StandInTest {

    /** The slider as the Latest grid opens it, on the wallpaper at position. */
    private Intent tapLatest(MainActivity main, int position) throws Exception {
        GridView latest = (GridView) main.findViewById(R.id.latest_grid);
        await(() -> latest.getAdapter() != null);
        // The tap only records the intent; the caller builds the activity from it.
        latest.performItemClick(null, position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void togglesFavoriteOfShownWallpaperAndOpensZoom() throws Exception {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mainController.get();
        Intent intent = tapLatest(main, 6);
        // Built from the recorded intent, so it receives exactly what the grid sent.
        SlideImageActivity slider = Robolectric.buildActivity(SlideImageActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) slider.findViewById(R.id.zoompager);
        assertEquals(6, pager.getCurrentItem());

        // The title offers adding because the store is empty at this point.
        click(slider, "Add to favorites");
        DatabaseHandler db = new DatabaseHandler(slider);
        List<Pojo> rows = db.getAllData();
        assertEquals(1, rows.size());
        String folder = intent.getStringArrayExtra("ARR_CATEGORY_FOLDER")[6];
        assertEquals(Integer.parseInt(intent.getStringArrayExtra("ARR_IMAGE_ID")[6]), rows.get(0).getImageId());
        // The stored image address is the wallpapers URL, the folder, "/" and the image file; the
        // thumbnail uses "/thumbs/" in place of "/", and the category image needs only the URL
        // prefix.
        assertEquals(Constant.SERVER_WALLPAPERS_URL + folder + "/"
                + intent.getStringArrayExtra("ARR_IMAGE_URL")[6], rows.get(0).getImageAddress());
        assertEquals(Constant.SERVER_WALLPAPERS_URL + folder + "/thumbs/"
                + intent.getStringArrayExtra("ARR_IMAGE_THUMB")[6], rows.get(0).getImageThumbAddress());
        assertEquals(Constant.SERVER_WALLPAPERS_URL + intent.getStringArrayExtra("ARR_CATEGORY_IMAGE")[6],
                rows.get(0).getCategoryImageAddress());
        // main is still resumed, so switching to Favorites builds a fresh screen that reads the
        // new row.
        click(main, "Favorites");
        GridView favorites = (GridView) main.findViewById(R.id.favorite_grid);
        assertEquals(1, favorites.getAdapter().getCount());

        // The item's title follows the shown page.
        pager.setCurrentItem(5);
        // Idling the main looper delivers the page change, so the menu is rebuilt before it is
        // searched.
        shadowOf(slider.getMainLooper()).idle();
        // Page 5 has no row, so its item offers adding.
        assertNotNull(find(slider.getWindow().getDecorView(), "Add to favorites"));
        pager.setCurrentItem(6);
        shadowOf(slider.getMainLooper()).idle();
        // Back on page 6 the title has switched, and this click deletes the row.
        click(slider, "Remove from favorites");
        assertTrue(db.getAllData().isEmpty());
        // The Favorites screen is expected to reload on resume, so the grid then shows the
        // deletion.
        mainController.pause().resume();
        assertEquals(0, ((GridView) main.findViewById(R.id.favorite_grid)).getAdapter().getCount());

        // The pager is back on page 6, which is what Zoom passes as POSITION.
        click(slider, "Zoom");
        Intent zoom = shadowOf(slider).getNextStartedActivity();
        assertEquals(PinchZoom.class.getName(), zoom.getComponent().getClassName());
        assertEquals(6, zoom.getIntExtra("POSITION", -1));
    }

    @Test
    public void zoomOpensAtPositionAndPinchZooms() throws Exception {
        Intent intent = tapLatest(launch(), 3);
        PinchZoom zoom = Robolectric.buildActivity(PinchZoom.class, intent).setup().get();
        ViewPager pager = (ViewPager) zoom.findViewById(R.id.zoompager);
        // All seven wallpapers are pages, and the viewer starts on the tapped one.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals(3, pager.getCurrentItem());

        View page = pager.getChildAt(0);
        long time = SystemClock.uptimeMillis();
        // Two fingers start 200 px apart around (150, 150); the second one goes down as pointer
        // index 1, encoded in the action bits.
        page.dispatchTouchEvent(pinch(time, MotionEvent.ACTION_DOWN, 1, 200));
        page.dispatchTouchEvent(pinch(time, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 200));
        // The span grows from 200 to 300 to 450; the expected 1.5 equals 450 / 300, so only the
        // last move counts as scaling.
        page.dispatchTouchEvent(pinch(time + 50, MotionEvent.ACTION_MOVE, 2, 300));
        page.dispatchTouchEvent(pinch(time + 100, MotionEvent.ACTION_MOVE, 2, 450));
        assertEquals(1.5F, page.getScaleX(), 0.01F);
    }

    /** A touch event of pointers fingers apart by spread about (150, 150). */
    private static MotionEvent pinch(long time, int action, int pointers, float spread) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // Pointer 0 sits spread/2 left of x 150 and pointer 1 spread/2 right of it, so a
            // spread of 200 gives x 50 and 250 and the focus stays at 150.
            coords[i].x = 150 + (i == 0 ? -spread : spread) / 2;
            coords[i].y = 150;
        }
        return MotionEvent.obtain(time, time, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
