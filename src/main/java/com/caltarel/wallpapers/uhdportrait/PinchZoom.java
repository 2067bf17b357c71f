/*
 * Shows the wallpapers passed in intent extras in a full-screen pager, opening at the tapped
 * position. onCreate reads the parallel string arrays and parses the numeric ones into int arrays.
 * It builds full-size, thumbnail and category image addresses by joining the server base URL with
 * the category folder and file name. The full-size addresses and category names are handed to
 * PinchZoomPageAdapter.
 */
package com.caltarel.wallpapers.uhdportrait;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockActivity;
import com.caltarel.wallpapers.uhdportrait.adapter.PinchZoomPageAdapter;
import com.caltarel.wallpapers.uhdportrait.util.Constant;

public class PinchZoom extends SherlockActivity {
	ViewPager vp_zoom;
	PinchZoomPageAdapter adapter;
	int position, lastImageIndex;
	String[] mAllImageIdText, mAllImageOrderNumText, mAllImageUploadedAtText,
			mAllCategoryIdText, mAllCategoryOrderNumText, mAllImageUrl, mAllImageThumb,
			mAllCategoryFolder, mAllCategoryImage, mAllCategoryName,
			mAllImageAddress, mAllImageThumbAddress, mAllCategoryImageAddress;
	int[] mAllImageId, mAllImageOrderNum, mAllImageUploadedAt, mAllCategoryId,
			mAllCategoryOrderNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pinchzoom);

		// Hiding the action bar leaves the whole screen to the pager.
		getSupportActionBar().hide();
		vp_zoom = (ViewPager) findViewById(R.id.zoompager);

		Intent i = getIntent();
		position = i.getIntExtra("POSITION", 0);
		// Every extra read here must be present: a missing one comes back as null, and the length
		// read on the next line would throw.
		mAllImageIdText = i.getStringArrayExtra("ARR_IMAGE_ID");
		mAllImageId = new int[mAllImageIdText.length];
		mAllImageUrl = i.getStringArrayExtra("ARR_IMAGE_URL");
		mAllImageAddress = new String[mAllImageUrl.length];
		mAllImageThumb = i.getStringArrayExtra("ARR_IMAGE_THUMB");
		mAllImageThumbAddress = new String[mAllImageThumb.length];
		mAllImageOrderNumText = i.getStringArrayExtra("ARR_IMAGE_ORDER_NUM");
		mAllImageOrderNum = new int[mAllImageOrderNumText.length];
		mAllImageUploadedAtText = i.getStringArrayExtra("ARR_IMAGE_UPLOADED_AT");
		mAllImageUploadedAt = new int[mAllImageUploadedAtText.length];
		mAllCategoryIdText = i.getStringArrayExtra("ARR_CATEGORY_ID");
		mAllCategoryId = new int[mAllCategoryIdText.length];
		mAllCategoryName = i.getStringArrayExtra("ARR_CATEGORY_NAME");
		mAllCategoryFolder = i.getStringArrayExtra("ARR_CATEGORY_FOLDER");
		mAllCategoryImage = i.getStringArrayExtra("ARR_CATEGORY_IMAGE");
		mAllCategoryImageAddress = new String[mAllCategoryImage.length];
		mAllCategoryOrderNumText = i.getStringArrayExtra("ARR_CATEGORY_ORDER_NUM");
		mAllCategoryOrderNum = new int[mAllCategoryOrderNumText.length];

		// With 5 images it is 4, so the <= loops visit indices 0 to 4. Every other array must be at
		// least as long as the URL array.
		lastImageIndex = mAllImageUrl.length - 1;

		for (int j = 0; j <= lastImageIndex; j++) {
			// The counts arrive as decimal text made by String.valueOf; text that is not a number
			// would make parseInt throw NumberFormatException.
			mAllImageId[j] = Integer.parseInt(mAllImageIdText[j]);
		}

		for (int j = 0; j <= lastImageIndex; j++) {
			// For folder "nature" and file "a.jpg" this gives the base URL followed by
			// "nature/a.jpg".
			mAllImageAddress[j] = Constant.SERVER_WALLPAPERS_URL
					+ mAllCategoryFolder[j] + "/" + mAllImageUrl[j];
		}

		for (int j = 0; j <= lastImageIndex; j++) {
			mAllImageOrderNum[j] = Integer.parseInt(mAllImageOrderNumText[j]);
		}

		for (int j = 0; j <= lastImageIndex; j++) {
			mAllImageUploadedAt[j] = Integer.parseInt(mAllImageUploadedAtText[j]);
		}

		for (int j = 0; j <= lastImageIndex; j++) {
			// Thumbnails sit in a "thumbs" subfolder of the category folder, e.g. base URL plus
			// "nature/thumbs/a.jpg".
			mAllImageThumbAddress[j] = Constant.SERVER_WALLPAPERS_URL
					+ mAllCategoryFolder[j] + "/thumbs/" + mAllImageThumb[j];
		}

		for (int j = 0; j <= lastImageIndex; j++) {
			mAllCategoryId[j] = Integer.parseInt(mAllCategoryIdText[j]);
		}

		for (int j = 0; j <= lastImageIndex; j++) {
			// Category images are joined straight to the base URL, with no category folder between
			// them.
			mAllCategoryImageAddress[j] = Constant.SERVER_WALLPAPERS_URL
					+ mAllCategoryImage[j];
		}

		for (int j = 0; j <= lastImageIndex; j++) {
			mAllCategoryOrderNum[j] = Integer.parseInt(mAllCategoryOrderNumText[j]);
		}

		// The adapter receives only the full-size addresses and the category names, in the same
		// index order as the grid.
		adapter = new PinchZoomPageAdapter(PinchZoom.this, mAllImageAddress,
				mAllCategoryName);
		vp_zoom.setAdapter(adapter);
		// Opens on the tapped image. position must lie between 0 and lastImageIndex.
		vp_zoom.setCurrentItem(position);
	}
}
