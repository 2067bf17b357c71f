/*
 * Reuses ThumbGridAdapter's cell and image handling and adds the category name below the image;
 * the image address arrives ready-built on each item.
 */
package com.caltarel.wallpapers.uhdportrait.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltarel.wallpapers.uhdportrait.R;
import com.caltarel.wallpapers.uhdportrait.item.ItemAllPhotos;

import java.util.List;

/**
 * The categories, each as its image, columnWidth square, over its name.
 */
public class AllPhotosAdapter extends ThumbGridAdapter<ItemAllPhotos> {

    public AllPhotosAdapter(Activity activity, int resource, List<ItemAllPhotos> items,
                            int columnWidth) {
        super(activity, resource, items, columnWidth);
    }

    @Override
    String imageAddress(ItemAllPhotos item) {
        return item.getCategoryImageAddress();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or recycles the cell and starts the image load, so the layout
        // must hold both an image view and a text view; a bare ImageView cell has no text child.
        View cell = super.getView(position, convertView, parent);
        ((TextView) cell.findViewById(R.id.text)).setText(getItem(position).getCategoryName());
        return cell;
    }
}
