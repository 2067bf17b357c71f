package com.caltarel.wallpapers.uhdportrait;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockActivity;
import com.caltarel.wallpapers.uhdportrait.adapter.PinchZoomPageAdapter;
import com.caltarel.wallpapers.uhdportrait.util.Constant;

/**
 * A full-screen pager over the wallpaper images that starts at the position passed in the intent.
 */
public class PinchZoom extends SherlockActivity {
	ViewPager vp_zoom;
	PinchZoomPageAdapter adapter;
	int position, TOTAL_IMAGE;
	String[] m000ImageId, m000ImageOrderNum, m000ImageUploadedAt,
			m000CategoryId, m000CategoryOrderNum, mAllImageUrl, mAllImageThumb,
			mAllCategoryFolder, mAllCategoryImage, mAllCategoryName,
			mAllImageAddress, mAllImageThumbAddress, mAllCategoryImageAddress;
	int[] mAllImageId, mAllImageOrderNum, mAllImageUploadedAt, mAllCategoryId,
			mAllCategoryOrderNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pinchzoom);

		getSupportActionBar().hide();
		vp_zoom = (ViewPager) findViewById(R.id.zoompager);

		// Every array key must be present. getStringArrayExtra returns null for a missing key, and
		// the .length calls below would then throw.
		Intent i = getIntent();
		position = i.getIntExtra("POSITION", 0);
		m000ImageId = i.getStringArrayExtra("ARR_IMAGE_ID");
		mAllImageId = new int[m000ImageId.length];
		mAllImageUrl = i.getStringArrayExtra("ARR_IMAGE_URL");
		mAllImageAddress = new String[mAllImageUrl.length];
		mAllImageThumb = i.getStringArrayExtra("ARR_IMAGE_THUMB");
		mAllImageThumbAddress = new String[mAllImageThumb.length];
		m000ImageOrderNum = i.getStringArrayExtra("ARR_IMAGE_ORDER_NUM");
		mAllImageOrderNum = new int[m000ImageOrderNum.length];
		m000ImageUploadedAt = i.getStringArrayExtra("ARR_IMAGE_UPLOADED_AT");
		mAllImageUploadedAt = new int[m000ImageUploadedAt.length];
		m000CategoryId = i.getStringArrayExtra("ARR_CATEGORY_ID");
		mAllCategoryId = new int[m000CategoryId.length];
		mAllCategoryName = i.getStringArrayExtra("ARR_CATEGORY_NAME");
		mAllCategoryFolder = i.getStringArrayExtra("ARR_CATEGORY_FOLDER");
		mAllCategoryImage = i.getStringArrayExtra("ARR_CATEGORY_IMAGE");
		mAllCategoryImageAddress = new String[mAllCategoryImage.length];
		m000CategoryOrderNum = i.getStringArrayExtra("ARR_CATEGORY_ORDER_NUM");
		mAllCategoryOrderNum = new int[m000CategoryOrderNum.length];

		// This is the last valid index, not a count. With 5 images it is 4, so the <= loops visit
		// indices 0 to 4. Every other array must be at least as long as the URL array.
		TOTAL_IMAGE = mAllImageUrl.length - 1;

		for (int j = 0; j <= TOTAL_IMAGE; j++) {
			// Throws NumberFormatException on any string that is not an integer.
			mAllImageId[j] = Integer.parseInt(m000ImageId[j]);
		}

		for (int j = 0; j <= TOTAL_IMAGE; j++) {
			// The address is the base, then the folder, "/", and the file name. Folder "nature"
			// with file "a.jpg" ends in "/nature/a.jpg".
			mAllImageAddress[j] = Constant.SERVER_WALLPAPERS_URL
					+ mAllCategoryFolder[j] + "/" + mAllImageUrl[j];
		}

		for (int j = 0; j <= TOTAL_IMAGE; j++) {
			mAllImageOrderNum[j] = Integer.parseInt(m000ImageOrderNum[j]);
		}

		for (int j = 0; j <= TOTAL_IMAGE; j++) {
			mAllImageUploadedAt[j] = Integer.parseInt(m000ImageUploadedAt[j]);
		}

		for (int j = 0; j <= TOTAL_IMAGE; j++) {
			mAllImageThumbAddress[j] = Constant.SERVER_WALLPAPERS_URL
					+ mAllCategoryFolder[j] + "/thumbs/" + mAllImageThumb[j];
		}

		for (int j = 0; j <= TOTAL_IMAGE; j++) {
			mAllCategoryId[j] = Integer.parseInt(m000CategoryId[j]);
		}

		for (int j = 0; j <= TOTAL_IMAGE; j++) {
			mAllCategoryImageAddress[j] = Constant.SERVER_WALLPAPERS_URL
					+ mAllCategoryImage[j];
		}

		for (int j = 0; j <= TOTAL_IMAGE; j++) {
			mAllCategoryOrderNum[j] = Integer.parseInt(m000CategoryOrderNum[j]);
		}

		// The adapter receives only the full-size addresses and the category names.
		adapter = new PinchZoomPageAdapter(PinchZoom.this, mAllImageAddress,
				mAllCategoryName);
		vp_zoom.setAdapter(adapter);
		// Opens on the tapped image. position must lie between 0 and TOTAL_IMAGE.
		vp_zoom.setCurrentItem(position);
	}
}
