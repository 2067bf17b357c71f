package com.caltarel.wallpapers.uhdportrait;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltarel.wallpapers.uhdportrait.util.Constant;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import webapi.StandInWebApi;

/** Starts the stand-in web API for each test and points the app's HTTP at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    HttpServer server;

    @Before
    public void startStandIn() throws Exception {
        server = StandInWebApi.start(Constant.SERVER_ROOT_URL);
        // These JVM-wide proxy properties stay set after the test, because stopStandIn does not
        // clear them.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopStandIn() {
        // A delay of 0 stops the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    /** Runs the main looper and its clock until done holds, while background work goes on. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 200 times. Each step sleeps 25 ms of real time so background threads can
        // progress, then advances the looper clock 25 ms so posted and delayed main-thread work
        // runs. That is about 5 seconds in all before the assertion fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(done.getAsBoolean());
    }

    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks what a user sees labelled text, such as a tab or an action bar item. */
    static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // The text must be on screen, because find returns null otherwise. The loop climbs from
        // the matched text view to its nearest clickable ancestor, since the text view itself may
        // not take clicks.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the main-thread work the click posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first, pre-order search that returns the first TextView in child order whose text
     * equals text, or null.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
