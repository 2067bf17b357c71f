/*
 * Supplies ViewPager pages that are bare ImageViews, each built on demand. Every page gets its own
 * ScaleGestureDetector through a touch listener, and Picasso fills it from the address at that
 * index. The page view itself is the key object handed to the pager, which is why isViewFromObject
 * compares identity and destroyItem removes the object as a view.
 */
package com.caltarel.wallpapers.uhdportrait.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * One page per image address, showing the whole image; a pinch zooms it about the fingers, never
 * below its full-page size. names[i] describes page i.
 */
public class PinchZoomPageAdapter extends PagerAdapter {

    private Activity activity;
    private String[] imageAddresses;
    /**
     * Must be at least as long as imageAddresses, because getCount comes from the addresses alone.
     */
    private String[] names;

    public PinchZoomPageAdapter(Activity activity, String[] imageAddresses, String[] names) {
        this.activity = activity;
        this.imageAddresses = imageAddresses;
        this.names = names;
    }

    @Override
    public int getCount() {
        return imageAddresses.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final ImageView image = new ImageView(activity);
        // The names entry becomes the page's accessibility description.
        image.setContentDescription(names[position]);
        final ScaleGestureDetector pinch = new ScaleGestureDetector(activity,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Scale compounds from the view's current scale and is clamped at 1: at
                        // 1.2, a factor of 0.5 would give 0.6, which becomes 1.0.
                        float scale = Math.max(1.0F, image.getScaleX() * detector.getScaleFactor());
                        // The pivot moves to the fingers' focus on every step, so the zoom centres
                        // on the fingers rather than on the view's middle.
                        image.setPivotX(detector.getFocusX());
                        image.setPivotY(detector.getFocusY());
                        image.setScaleX(scale);
                        image.setScaleY(scale);
                        return true;
                    }
                });
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Every touch goes to the detector, and its return value decides whether the event
                // is consumed.
                return pinch.onTouchEvent(event);
            }
        });
        Picasso.with(activity).load(imageAddresses[position]).into(image);
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
