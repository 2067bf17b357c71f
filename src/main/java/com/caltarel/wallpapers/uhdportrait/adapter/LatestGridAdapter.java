/*
 * Gives ThumbGridAdapter each latest wallpaper's thumbnail address.
 */
package com.caltarel.wallpapers.uhdportrait.adapter;

import android.app.Activity;

import com.caltarel.wallpapers.uhdportrait.item.ItemLatest;

import java.util.List;

/**
 * Square thumbnails of the latest wallpapers, columnWidth wide, loaded from the server.
 */
public class LatestGridAdapter extends ThumbGridAdapter<ItemLatest> {

    public LatestGridAdapter(Activity activity, int resource, List<ItemLatest> items,
                             int columnWidth) {
        super(activity, resource, items, columnWidth);
    }

    @Override
    String imageAddress(ItemLatest item) {
        // Built the same way as in CategoryItemGridAdapter: folder and thumbnail name joined by
        // thumbAddress.
        return thumbAddress(item.getCategoryFolder(), item.getImageThumb());
    }
}
