/*
 * Gives the screens three helpers. isNetworkAvailable decides whether a load is started, and
 * getJSONString fetches a body on a worker thread and reports any failure as null. getScreenWidth
 * supplies the pixel width from which the grids compute their column size.
 */
package com.caltarel.wallpapers.uhdportrait.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Network helpers for the screens: the connection check, the web service request and the screen
 * width that the grids are sized from.
 */
public class JsonUtils {

    /**
     * Kept only to read display metrics in getScreenWidth.
     */
    private Context _context;

    public JsonUtils(Context context) {
        this._context = context;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * Returns the body of the answer to a GET of url, or null when the request fails or the server
     * answers with an error status.
     */
    public static String getJSONString(String url) {
        try {
            InputStream in = new URL(url).openStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The whole body is buffered in 8 KB reads and decoded once at the end, so a
                // multi-byte UTF-8 character split across two reads still decodes correctly.
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                // Runs even when a read throws, so the stream is closed before the null return.
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getScreenWidth() {
        // Read on every call, so it reflects the current orientation.
        return _context.getResources().getDisplayMetrics().widthPixels;
    }
}
