/*
 * Builds the Categories tab. onCreateView inflates the grid and sizes its columns from the screen
 * width, then starts MyTask to fetch the category list, but only when a network is up. MyTask
 * shows a blocking progress dialog and downloads the JSON off the main thread. It then parses each
 * entry into arrayOfAllPhotos and hands that same list to an AllPhotosAdapter with the computed
 * columnWidth. The adapter and the click listener share that one list, so a grid position indexes
 * it directly. Without a network, only a toast and an alert appear, and the grid never gets an
 * adapter.
 */
package com.caltarel.wallpapers.uhdportrait;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.caltarel.wallpapers.uhdportrait.adapter.AllPhotosAdapter;
import com.caltarel.wallpapers.uhdportrait.item.ItemAllPhotos;
import com.caltarel.wallpapers.uhdportrait.util.AlertDialogManager;
import com.caltarel.wallpapers.uhdportrait.util.Constant;
import com.caltarel.wallpapers.uhdportrait.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Categories screen: a three-column grid of the categories loaded from the server, each with
 * its image and name. A tap sets Constant.CATEGORY_ID and Constant.CATEGORY_TITLE, which
 * CategoryItem reads, and opens CategoryItem.
 */
public class AllPhotosFragment extends Fragment {

    GridView grid;
    /**
     * Filled only by MyTask.onPostExecute and read by the click listener; the adapter wraps this
     * very list, so grid positions and list indices always agree.
     */
    List<ItemAllPhotos> arrayOfAllPhotos;
    AllPhotosAdapter objAdapter;
    JsonUtils util;
    AlertDialogManager alert = new AlertDialogManager();
    /**
     * Set by InitilizeGridLayout before any load starts, then passed to the adapter so each cell's
     * image is this many pixels square.
     */
    private int columnWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.category_item_grid, container, false);
        grid = rootView.findViewById(R.id.category_grid);
        arrayOfAllPhotos = new ArrayList<ItemAllPhotos>();
        // Created before InitilizeGridLayout, which reads the screen width through it.
        util = new JsonUtils(getActivity());
        InitilizeGridLayout();

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Safe to index by position because the adapter was built on arrayOfAllPhotos
                // itself.
                ItemAllPhotos objItem = arrayOfAllPhotos.get(position);
                // The choice travels through static fields rather than intent extras, so both must
                // be set before startActivity.
                Constant.CATEGORY_ID = objItem.getCategoryId();
                Constant.CATEGORY_TITLE = objItem.getCategoryName();
                startActivity(new Intent(getActivity(), CategoryItem.class));
            }
        });

        if (JsonUtils.isNetworkAvailable(getActivity())) {
            // The request URL is the list URL, the language parameter and this build's strLangCode
            // string joined with no separator.
            new MyTask().execute(Constant.CATEGORY_LIST_URL + Constant.CATEGORY_LIST_LANG
                    + getResources().getString(R.string.strLangCode));
        } else {
            // No request is made in this branch, so the grid stays empty until the fragment is
            // created again.
            showToast(getResources().getString(R.string.strNoNetworkConnection));
            alert.showAlertDialog(getActivity(),
                    getResources().getString(R.string.strInternetConnectionError),
                    getResources().getString(R.string.strPleaseConnectToWorkingInternetConnection),
                    false);
        }
        return rootView;
    }

    /**
     * Three columns with 8dp around the grid and between its cells, as on the other grids.
     */
    private void InitilizeGridLayout() {
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                Constant.GRID_PADDING, getResources().getDisplayMetrics());
        // Four paddings come off the width: the grid's left and right padding and the two gaps
        // between three columns. On a 1080 px screen at density 3, 8dp is 24 px, so columnWidth =
        // (1080 - 96) / 3 = 328 px; the cast drops any fraction.
        columnWidth = (int) ((util.getScreenWidth() - (4.0F * padding)) / Constant.GRID_COLUMNS);
        grid.setNumColumns(Constant.GRID_COLUMNS);
        grid.setColumnWidth(columnWidth);
        // NO_STRETCH keeps cells at exactly columnWidth, so pixels lost to the cast stay as margin
        // instead of widening cells.
        grid.setStretchMode(GridView.NO_STRETCH);
        grid.setPadding((int) padding, (int) padding, (int) padding, (int) padding);
        grid.setHorizontalSpacing((int) padding);
        grid.setVerticalSpacing((int) padding);
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Loads the category list in the background; its failures take the same path as
     * LatestFragment's.
     */
    private class MyTask extends AsyncTask<String, Void, String> {

        /**
         * Created in onPreExecute and dismissed only in onPostExecute.
         */
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getResources().getString(R.string.strLoading));
            // Not cancelable, so the user cannot close it while the request runs.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread; a failed request comes back as null.
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The result can arrive after the fragment was removed, for example by a tab switch or
            // rotation; getResources would then throw, so nothing further is done.
            if (!isAdded()) {
                return;
            }
            pDialog.dismiss();
            // Null covers a failed request and an empty body is treated the same; both return
            // before parsing, so no adapter is set.
            if (result == null || result.length() == 0) {
                showToast(getResources().getString(R.string.strServerConnectionError));
                alert.showAlertDialog(getActivity(),
                        getResources().getString(R.string.strServerConnectionError),
                        getResources().getString(R.string.strMayServerUnderMaintainesOrLowNetwork),
                        false);
                return;
            }
            try {
                // The answer must be an object whose CATEGORY_LIST_ARRAY key holds an array of
                // category objects.
                JSONArray jsonArray = new JSONObject(result)
                        .getJSONArray(Constant.CATEGORY_LIST_ARRAY);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject objJson = jsonArray.getJSONObject(i);
                    ItemAllPhotos objItem = new ItemAllPhotos();
                    objItem.setCategoryId(objJson.getInt(Constant.CATEGORY_LIST_CATEGORY_ID));
                    objItem.setCategoryName(objJson.getString(Constant.CATEGORY_LIST_CATEGORY_NAME));
                    objItem.setCategoryFolder(objJson.getString(Constant.CATEGORY_LIST_CATEGORY_FOLDER));
                    objItem.setCategoryImage(objJson.getString(Constant.CATEGORY_LIST_CATEGORY_IMAGE));
                    // The stored image name becomes a full address here, which AllPhotosAdapter
                    // loads as is.
                    objItem.setCategoryImageAddress(Constant.SERVER_WALLPAPERS_URL
                            + objItem.getCategoryImage());
                    objItem.setCategoryOrderNum(objJson.getInt(Constant.CATEGORY_LIST_CATEGORY_ORDER_NUM));
                    arrayOfAllPhotos.add(objItem);
                }
            } catch (JSONException e) {
                // A missing key or bad value ends the loop; entries added before it remain and are
                // still shown below.
                e.printStackTrace();
            }
            // Reached after any parse outcome, so even an empty list gets an adapter.
            objAdapter = new AllPhotosAdapter(getActivity(), R.layout.allphotos_grid_item,
                    arrayOfAllPhotos, columnWidth);
            grid.setAdapter(objAdapter);
        }
    }
}
