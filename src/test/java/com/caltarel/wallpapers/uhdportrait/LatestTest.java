/*
 * Exercises the Latest tab through MainActivity. A tap passes the slider ten parallel string
 * arrays and the tapped position. A load interrupted by a tab switch and a recreation still ends
 * with seven wallpapers. Both failures, no network and no server answer, end in a toast and an
 * alert with the matching strings.
 */
package com.caltarel.wallpapers.uhdportrait;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.GridView;

import com.caltarel.wallpapers.uhdportrait.item.ItemLatest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LatestTest extends StandInTest {

    @Test
    public void tapOpensSliderWithEveryArray() throws Exception {
        MainActivity activity = launch();
        GridView latest = (GridView) activity.findViewById(R.id.latest_grid);
        // The grid gets its adapter only after the background load has finished.
        await(() -> latest.getAdapter() != null);
        // Taps the third cell, with both position and id 2.
        latest.performItemClick(null, 2, 2);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SlideImageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("POSITION", -1));
        for (String key : new String[]{"ARR_IMAGE_ID", "ARR_IMAGE_URL", "ARR_IMAGE_THUMB",
                "ARR_IMAGE_ORDER_NUM", "ARR_IMAGE_UPLOADED_AT", "ARR_CATEGORY_ID",
                "ARR_CATEGORY_NAME", "ARR_CATEGORY_FOLDER", "ARR_CATEGORY_IMAGE",
                "ARR_CATEGORY_ORDER_NUM"}) {
            // Each array must hold one entry per wallpaper in the grid, seven here.
            assertEquals(key, 7, intent.getStringArrayExtra(key).length);
        }
        ItemLatest tapped = (ItemLatest) latest.getAdapter().getItem(2);
        // The image id travels as text, so it is compared through String.valueOf.
        assertEquals(String.valueOf(tapped.getImageId()),
                intent.getStringArrayExtra("ARR_IMAGE_ID")[2]);
        assertEquals(tapped.getCategoryFolder(), intent.getStringArrayExtra("ARR_CATEGORY_FOLDER")[2]);
    }

    @Test
    public void leavingOrRotatingWhileLoadingLoadsAgain() throws Exception {
        // Background tasks are held in this executor until runAll, so the first loads are still
        // pending when the tab switch and the recreation happen.
        PausedExecutorService tasks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), "Categories");
        // Recreation rebuilds the activity, so the Latest grid read below belongs to the new
        // instance, and the old fragments' late results must not spoil it.
        controller.recreate();
        // Releases every held task, old and new, at once.
        tasks.runAll();
        GridView latest = (GridView) controller.get().findViewById(R.id.latest_grid);
        await(() -> latest.getAdapter() != null);
        assertEquals(7, latest.getAdapter().getCount());
    }

    @Test
    public void noNetworkShowsAlert() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication()
                .getSystemService(ConnectivityManager.class);
        // With no active network, isNetworkAvailable returns false and no request is made.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = launch();
        assertEquals(activity.getString(R.string.strNoNetworkConnection),
                ShadowToast.getTextOfLatestToast());
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.strInternetConnectionError),
                shadowOf(alert).getTitle());
    }

    @Test
    public void noAnswerShowsAlert() throws Exception {
        // Stopping server makes the request fail, so getJSONString returns null and the
        // server-error path runs.
        server.stop(0);
        MainActivity activity = launch();
        // The alert appears only after the failed background request returns.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(activity.getString(R.string.strServerConnectionError),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(activity.getString(R.string.strServerConnectionError),
                ShadowToast.getTextOfLatestToast());
    }
}
