/*
 * Holds the cell logic shared by the grid adapters; subclasses supply only imageAddress. getView
 * inflates or recycles a cell, forces its image to columnWidth square and asks Picasso to load
 * that address. thumbAddress is the shared way to build a server thumbnail address.
 */
package com.caltarel.wallpapers.uhdportrait.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.caltarel.wallpapers.uhdportrait.R;
import com.caltarel.wallpapers.uhdportrait.util.Constant;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The grids' common part: cells inflated from resource, whose image, columnWidth square, is
 * loaded from the item's image address. The image is the cell itself or its child with id image.
 */
abstract class ThumbGridAdapter<T> extends ArrayAdapter<T> {

    private Activity activity;
    private int resource;
    /**
     * Pixel width from the owning screen, also used as the height so thumbnails are square.
     */
    private int columnWidth;

    ThumbGridAdapter(Activity activity, int resource, List<T> items, int columnWidth) {
        super(activity, resource, items);
        this.activity = activity;
        this.resource = resource;
        this.columnWidth = columnWidth;
    }

    /**
     * Called once per getView, for the item at that position.
     */
    abstract String imageAddress(T item);

    /**
     * The thumbnail address, built as PinchZoom builds it: the wallpapers URL, the category
     * folder, "thumbs/" and the file name.
     */
    static String thumbAddress(String categoryFolder, String imageThumb) {
        // For folder "city" and file "a.jpg" this gives the wallpapers URL followed by
        // "city/thumbs/a.jpg"; no separator is added before the folder.
        return Constant.SERVER_WALLPAPERS_URL + categoryFolder + "/thumbs/" + imageThumb;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; its size and image are set again below for the new
        // item.
        View cell = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(resource, parent, false);
        // Lets a layout whose root is the ImageView work without an image id.
        ImageView image = (ImageView) (cell instanceof ImageView ? cell
                : cell.findViewById(R.id.image));
        // Changed in place on the params the view got when inflated into parent.
        image.getLayoutParams().width = columnWidth;
        image.getLayoutParams().height = columnWidth;
        Picasso.with(activity).load(imageAddress(getItem(position))).into(image);
        return cell;
    }
}
