package com.caltarel.wallpapers.uhdportrait.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.caltarel.wallpapers.uhdportrait.item.ItemCategory;

import java.util.List;

/**
 * Square thumbnails of one category's wallpapers, columnWidth wide, loaded from the server.
 */
public class CategoryItemGridAdapter extends ArrayAdapter<ItemCategory> {

    private Activity activity;
    private int resource;
    private int columnWidth;

    public CategoryItemGridAdapter(Activity activity, int resource, List<ItemCategory> items,
                                   int columnWidth) {
        super(activity, resource, items);
        this.activity = activity;
        this.resource = resource;
        this.columnWidth = columnWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemCategory item = getItem(position);
        return LatestGridAdapter.thumbCell(activity, resource, convertView, parent, columnWidth,
                LatestGridAdapter.thumbAddress(item.getCategoryFolder(), item.getImageThumb()));
    }
}
