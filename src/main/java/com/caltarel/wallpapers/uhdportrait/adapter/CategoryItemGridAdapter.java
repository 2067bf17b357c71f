/*
 * Points ThumbGridAdapter at each category wallpaper's thumbnail, whose address is built from the
 * item's folder and thumbnail file name.
 */
package com.caltarel.wallpapers.uhdportrait.adapter;

import android.app.Activity;

import com.caltarel.wallpapers.uhdportrait.item.ItemCategory;

import java.util.List;

/**
 * Square thumbnails of one category's wallpapers, columnWidth wide, loaded from the server.
 */
public class CategoryItemGridAdapter extends ThumbGridAdapter<ItemCategory> {

    public CategoryItemGridAdapter(Activity activity, int resource, List<ItemCategory> items,
                                   int columnWidth) {
        super(activity, resource, items, columnWidth);
    }

    @Override
    String imageAddress(ItemCategory item) {
        // Built when the cell is shown, so items carry only the folder and file name.
        return thumbAddress(item.getCategoryFolder(), item.getImageThumb());
    }
}
