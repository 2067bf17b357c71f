package com.caltarel.wallpapers.uhdportrait.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.caltarel.wallpapers.uhdportrait.R;
import com.caltarel.wallpapers.uhdportrait.item.ItemLatest;
import com.caltarel.wallpapers.uhdportrait.util.Constant;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Square thumbnails of the latest wallpapers, columnWidth wide, loaded from the server.
 */
public class LatestGridAdapter extends ArrayAdapter<ItemLatest> {

    private Activity activity;
    private int resource;
    private int columnWidth;

    public LatestGridAdapter(Activity activity, int resource, List<ItemLatest> items,
                             int columnWidth) {
        super(activity, resource, items);
        this.activity = activity;
        this.resource = resource;
        this.columnWidth = columnWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemLatest item = getItem(position);
        return thumbCell(activity, resource, convertView, parent, columnWidth,
                thumbAddress(item.getCategoryFolder(), item.getImageThumb()));
    }

    /**
     * The thumbnail address, built as PinchZoom builds it: the wallpapers URL, the category
     * folder, "thumbs/" and the file name.
     */
    static String thumbAddress(String categoryFolder, String imageThumb) {
        return Constant.SERVER_WALLPAPERS_URL + categoryFolder + "/thumbs/" + imageThumb;
    }

    /**
     * Inflates the cell, or reuses convertView, sizes its image columnWidth square and loads the
     * image at address into it. The image is the cell itself or its child with id image.
     */
    static View thumbCell(Activity activity, int resource, View convertView, ViewGroup parent,
                          int columnWidth, String address) {
        View cell = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(resource, parent, false);
        ImageView image = (ImageView) (cell instanceof ImageView ? cell
                : cell.findViewById(R.id.image));
        image.getLayoutParams().width = columnWidth;
        image.getLayoutParams().height = columnWidth;
        Picasso.with(activity).load(address).into(image);
        return cell;
    }
}
