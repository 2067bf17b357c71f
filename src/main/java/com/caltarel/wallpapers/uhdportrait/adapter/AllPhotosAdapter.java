package com.caltarel.wallpapers.uhdportrait.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.caltarel.wallpapers.uhdportrait.R;
import com.caltarel.wallpapers.uhdportrait.item.ItemAllPhotos;

import java.util.List;

/**
 * The categories, each as its image, columnWidth square, over its name.
 */
public class AllPhotosAdapter extends ArrayAdapter<ItemAllPhotos> {

    private Activity activity;
    private int resource;
    private int columnWidth;

    public AllPhotosAdapter(Activity activity, int resource, List<ItemAllPhotos> items,
                            int columnWidth) {
        super(activity, resource, items);
        this.activity = activity;
        this.resource = resource;
        this.columnWidth = columnWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemAllPhotos item = getItem(position);
        View cell = LatestGridAdapter.thumbCell(activity, resource, convertView, parent,
                columnWidth, item.getCategoryImageAddress());
        ((TextView) cell.findViewById(R.id.text)).setText(item.getCategoryName());
        return cell;
    }
}
