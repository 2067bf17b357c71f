/*
 * Shows the favorites rows in ThumbGridAdapter cells, always inflating the latest grid's cell
 * layout.
 */
package com.caltarel.wallpapers.uhdportrait.adapter;

import android.app.Activity;

import com.caltarel.wallpapers.uhdportrait.R;
import com.caltarel.wallpapers.uhdportrait.favorite.Pojo;

import java.util.List;

/**
 * Square thumbnails of the favorites, columnWidth wide, each loaded from the thumbnail address
 * that its row carries.
 */
public class FavoriteAdapter extends ThumbGridAdapter<Pojo> {

    public FavoriteAdapter(List<Pojo> items, Activity activity, int columnWidth) {
        super(activity, R.layout.latest_grid_item, items, columnWidth);
    }

    @Override
    String imageAddress(Pojo item) {
        // Unlike the server grids, the full thumbnail address is read from the stored row rather
        // than built from folder and file name.
        return item.getImageThumbAddress();
    }
}
