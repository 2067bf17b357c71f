/*
 * Shows the wallpapers saved in the local favourites database as a grid and opens
 * SlideImageActivity at the tapped one. onCreateView sizes the grid, opens the shared
 * DatabaseHandler.DatabaseManager and shows the stored rows. onResume reloads the rows, rebuilds
 * the adapter and refills ten parallel string arrays that the click listener sends as extras. The
 * manager is closed in onPause and onDestroyView and opened again at the end of onResume. A
 * placeholder text is made visible when no rows are returned.
 */
package com.caltarel.wallpapers.uhdportrait;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.caltarel.wallpapers.uhdportrait.adapter.FavoriteAdapter;
import com.caltarel.wallpapers.uhdportrait.favorite.DatabaseHandler;
import com.caltarel.wallpapers.uhdportrait.favorite.Pojo;
import com.caltarel.wallpapers.uhdportrait.util.Constant;
import com.caltarel.wallpapers.uhdportrait.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class FavoriteFragment extends Fragment {

	private int columnWidth;
	GridView grid_fav;
	TextView txt_no;
	/**
	 * Rows from db.getAllData(); they are reloaded on every resume, so favourites changed in
	 * another screen show up on return.
	 */
	List<Pojo> allData;
	DatabaseHandler db;
	FavoriteAdapter adapter;

	/**
	 * One list per field, filled in one loop so entry i of each list belongs to allData entry i.
	 */
	ArrayList<String> allListImageId;
	ArrayList<String> allListImageUrl;
	ArrayList<String> allListImageThumb;
	ArrayList<String> allListImageOrderNum;
	ArrayList<String> allListImageUploadedAt;
	ArrayList<String> allListCategoryId;
	ArrayList<String> allListCategoryName;
	ArrayList<String> allListCategoryFolder;
	ArrayList<String> allListCategoryImage;
	ArrayList<String> allListCategoryOrderNum;

	/**
	 * Array forms sent as Intent extras; they are filled only in onResume.
	 */
	String[] allArrayImageId;
	String[] allArrayImageUrl;
	String[] allArrayImageThumb;
	String[] allArrayImageOrderNum;
	String[] allArrayImageUploadedAt;
	String[] allArrayCategoryId;
	String[] allArrayCategoryName;
	String[] allArrayCategoryFolder;
	String[] allArrayCategoryImage;
	String[] allArrayCategoryOrderNum;

	JsonUtils util;
	private DatabaseHandler.DatabaseManager dbManager;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_favorite, container, false);

		grid_fav = rootView.findViewById(R.id.favorite_grid);
		txt_no = rootView.findViewById(R.id.textView1);
		db = new DatabaseHandler(getActivity());
		// Uses the single shared INSTANCE, so init here affects every user of that manager.
		dbManager = DatabaseHandler.DatabaseManager.INSTANCE;
		dbManager.init(getActivity());

		// Must exist before InitilizeGridLayout, which reads the screen width from it.
		util = new JsonUtils(getActivity());

		// Initilizing Grid View
		InitilizeGridLayout();

		allData = db.getAllData();

		adapter = new FavoriteAdapter(allData, getActivity(), columnWidth);
		grid_fav.setAdapter(adapter);

		// INVISIBLE rather than GONE keeps the placeholder's layout space when favourites exist.
		if (allData.size() == 0) {
			txt_no.setVisibility(View.VISIBLE);
		} else {
			txt_no.setVisibility(View.INVISIBLE);
		}

		// The arrays read here are built in onResume, which runs after onCreateView and before
		// taps arrive. Since they come from the same allData as the adapter, the position indexes
		// them correctly.
		grid_fav.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intslider = new Intent(getActivity(),
						SlideImageActivity.class);
				intslider.putExtra("POSITION",position);
				intslider.putExtra("ARR_IMAGE_ID", allArrayImageId);
				intslider.putExtra("ARR_IMAGE_URL", allArrayImageUrl);
				intslider.putExtra("ARR_IMAGE_THUMB", allArrayImageThumb);
				intslider.putExtra("ARR_IMAGE_ORDER_NUM", allArrayImageOrderNum);
				intslider.putExtra("ARR_IMAGE_UPLOADED_AT", allArrayImageUploadedAt);
				intslider.putExtra("ARR_CATEGORY_ID", allArrayCategoryId);
				intslider.putExtra("ARR_CATEGORY_NAME", allArrayCategoryName);
				intslider.putExtra("ARR_CATEGORY_FOLDER", allArrayCategoryFolder);
				intslider.putExtra("ARR_CATEGORY_IMAGE", allArrayCategoryImage);
				intslider.putExtra("ARR_CATEGORY_ORDER_NUM", allArrayCategoryOrderNum);
				startActivity(intslider);
			}
		});

		return rootView;
	}

	/**
	 * Same arithmetic as the category grid: screen width minus four paddings, divided by
	 * GRID_COLUMNS and truncated to int.
	 */
	private void InitilizeGridLayout() {
		float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				Constant.GRID_PADDING, getResources().getDisplayMetrics());

		// three columns with padding on both sides and between them
		columnWidth = (int) ((util.getScreenWidth() - (4.0F * padding)) / Constant.GRID_COLUMNS);

		grid_fav.setNumColumns(Constant.GRID_COLUMNS);
		grid_fav.setColumnWidth(columnWidth);
		grid_fav.setStretchMode(GridView.NO_STRETCH);
		grid_fav.setPadding((int) padding, (int) padding, (int) padding,
				(int) padding);
		grid_fav.setHorizontalSpacing((int) padding);
		grid_fav.setVerticalSpacing((int) padding);
	}

	@Override
	public void onDestroyView() {
		// Closes the manager only if onPause has not already closed it.
		if (!dbManager.isDatabaseClosed())
			dbManager.closeDatabase();
		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The adapter is rebuilt rather than updated, so the grid always mirrors the current
		// table.
		allData = db.getAllData();

		adapter = new FavoriteAdapter(allData, getActivity(), columnWidth);
		grid_fav.setAdapter(adapter);

		if (allData.size() == 0) {
			txt_no.setVisibility(View.VISIBLE);
		} else {
			txt_no.setVisibility(View.INVISIBLE);
		}


		// Fresh lists on every resume, so rows from an earlier resume are not appended a second
		// time.
		allListImageId = new ArrayList<>();
		allListImageUrl = new ArrayList<>();
		allListImageThumb= new ArrayList<>();
		allListImageOrderNum= new ArrayList<>();
		allListImageUploadedAt= new ArrayList<>();
		allListCategoryId = new ArrayList<>();
		allListCategoryName = new ArrayList<>();
		allListCategoryFolder= new ArrayList<>();
		allListCategoryImage= new ArrayList<>();
		allListCategoryOrderNum= new ArrayList<>();

		// listSize is always 0 here; the toArray calls below grow each array to the row count.
		int listSize = allListImageId.size();
		allArrayImageId = new String[listSize];
		allArrayImageUrl = new String[listSize];
		allArrayImageThumb = new String[listSize];
		allArrayImageOrderNum = new String[listSize];
		allArrayImageUploadedAt = new String[listSize];
		allArrayCategoryId = new String[listSize];
		allArrayCategoryName = new String[listSize];
		allArrayCategoryFolder = new String[listSize];
		allArrayCategoryImage = new String[listSize];
		allArrayCategoryOrderNum = new String[listSize];

		// With no rows the loop is skipped and every array stays empty. With 2 rows each array
		// ends with length 2, in the same order as the adapter.
		for (int j = 0; j< allData.size(); j++) {
			Pojo objAllBean = allData.get(j);
			allListImageId.add(String.valueOf(objAllBean.getImageId()));
			allArrayImageId = allListImageId.toArray(allArrayImageId);

			allListImageUrl.add(objAllBean.getImageUrl());
			allArrayImageUrl = allListImageUrl.toArray(allArrayImageUrl);

			allListImageThumb.add(objAllBean.getImageThumb());
			allArrayImageThumb = allListImageThumb.toArray(allArrayImageThumb);

			allListImageOrderNum.add(String.valueOf(objAllBean.getImageOrderNum()));
			allArrayImageOrderNum = allListImageOrderNum.toArray(allArrayImageOrderNum);

			allListImageUploadedAt.add(String.valueOf(objAllBean.getImageUploadedAt()));
			allArrayImageUploadedAt = allListImageUploadedAt.toArray(allArrayImageUploadedAt);

			allListCategoryId.add(String.valueOf(objAllBean.getCategoryId()));
			allArrayCategoryId = allListCategoryId.toArray(allArrayCategoryId);

			allListCategoryName.add(objAllBean.getCategoryName());
			allArrayCategoryName = allListCategoryName.toArray(allArrayCategoryName);

			allListCategoryFolder.add(objAllBean.getCategoryFolder());
			allArrayCategoryFolder = allListCategoryFolder.toArray(allArrayCategoryFolder);

			allListCategoryImage.add(objAllBean.getCategoryImage());
			allArrayCategoryImage = allListCategoryImage.toArray(allArrayCategoryImage);

			allListCategoryOrderNum.add(String.valueOf(objAllBean.getCategoryOrderNum()));
			allArrayCategoryOrderNum = allListCategoryOrderNum.toArray(allArrayCategoryOrderNum);
		}

		// Opens the manager again after onPause closed it, and also initialises it if the field
		// was never set.
		if (dbManager == null) {
			dbManager = DatabaseHandler.DatabaseManager.INSTANCE;
			dbManager.init(getActivity());
		} else {
			if (dbManager.isDatabaseClosed()) {
				dbManager.init(getActivity());
			}
		}
	}

	/**
	 * Closing here pairs with the reopening at the end of onResume.
	 */
	@Override
	public void onPause() {
		super.onPause();
		if (!dbManager.isDatabaseClosed())
			dbManager.closeDatabase();
	}
}
