package com.caltarel.wallpapers.uhdportrait.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.caltarel.wallpapers.uhdportrait.R;
import com.caltarel.wallpapers.uhdportrait.favorite.Pojo;

import java.util.List;

/**
 * Square thumbnails of the favorites, columnWidth wide, each loaded from the thumbnail address
 * that its row carries.
 */
public class FavoriteAdapter extends ArrayAdapter<Pojo> {

    private Activity activity;
    private int columnWidth;

    public FavoriteAdapter(List<Pojo> items, Activity activity, int columnWidth) {
        super(activity, R.layout.latest_grid_item, items);
        this.activity = activity;
        this.columnWidth = columnWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return LatestGridAdapter.thumbCell(activity, R.layout.latest_grid_item, convertView,
                parent, columnWidth, getItem(position).getImageThumbAddress());
    }
}
