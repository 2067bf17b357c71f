/*
 * Shows a grid of the newest wallpapers, fetched as JSON from the server, and opens the tapped one
 * in SlideImageActivity. onCreateView sizes the grid and sets the click handler. When a network is
 * available it also starts MyTask with the latest-list URL and the language code appended. MyTask
 * reads the response off the main thread, then on the main thread parses each entry of the
 * "HDRandom" array into an ItemLatest, copies every field into parallel string arrays and binds
 * LatestGridAdapter. The click handler sends those arrays as intent extras, so their indices must
 * stay aligned with the grid's items.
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

import com.caltarel.wallpapers.uhdportrait.adapter.LatestGridAdapter;
import com.caltarel.wallpapers.uhdportrait.item.ItemLatest;
import com.caltarel.wallpapers.uhdportrait.util.AlertDialogManager;
import com.caltarel.wallpapers.uhdportrait.util.Constant;
import com.caltarel.wallpapers.uhdportrait.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LatestFragment extends Fragment {

    GridView grid;
    /**
     * Items parsed from the server, in response order; both the adapter and the parallel arrays
     * below are built from this list.
     */
    List<ItemLatest> arrayOfLatestImage;
    LatestGridAdapter objAdapter;
    JsonUtils util;
    AlertDialogManager alert = new AlertDialogManager();
    private int columnWidth;
    private ItemLatest objAllBean;
    /**
     * One list per item field, all appended in the same loop, so index i in every list describes
     * the same image.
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
     * Array copies of the lists above, rebuilt as items are copied; these are what the click
     * handler puts in the intent.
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_latest, container,
                false);

        grid = rootView.findViewById(R.id.latest_grid);

        arrayOfLatestImage = new ArrayList<ItemLatest>();

        allListImageId = new ArrayList<String>();
        allListImageUrl = new ArrayList<String>();
        allListImageThumb = new ArrayList<String>();
        allListImageOrderNum = new ArrayList<String>();
        allListImageUploadedAt = new ArrayList<String>();
        allListCategoryId = new ArrayList<String>();
        allListCategoryName = new ArrayList<String>();
        allListCategoryFolder = new ArrayList<String>();
        allListCategoryImage = new ArrayList<String>();
        allListCategoryOrderNum = new ArrayList<String>();

        // The lists were just created, so every array starts with length zero; the extras are
        // therefore never null, even before data arrives.
        allArrayImageId = new String[allListImageId.size()];
        allArrayImageUrl = new String[allListImageUrl.size()];
        allArrayImageThumb = new String[allListImageThumb.size()];
        allArrayImageOrderNum = new String[allListImageOrderNum.size()];
        allArrayImageUploadedAt = new String[allListImageUploadedAt.size()];
        allArrayCategoryId = new String[allListCategoryId.size()];
        allArrayCategoryName = new String[allListCategoryName.size()];
        allArrayCategoryFolder = new String[allListCategoryFolder.size()];
        allArrayCategoryImage = new String[allListCategoryImage.size()];
        allArrayCategoryOrderNum = new String[allListCategoryOrderNum.size()];

        util = new JsonUtils(getActivity());
        // Needs util, created on the line above, to read the screen width.
        InitilizeGridLayout();

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                Intent intslider = new Intent(getActivity(),
                        SlideImageActivity.class);
                // The grid position doubles as the index into every array, because the adapter and
                // the arrays both follow the order of arrayOfLatestImage.
                intslider.putExtra("POSITION", position);
                intslider.putExtra("ARR_IMAGE_ID", allArrayImageId);
                intslider.putExtra("ARR_IMAGE_URL", allArrayImageUrl);
                intslider.putExtra("ARR_IMAGE_THUMB", allArrayImageThumb);
                intslider.putExtra("ARR_IMAGE_ORDER_NUM", allArrayImageOrderNum);
                intslider.putExtra("ARR_IMAGE_UPLOADED_AT",
                        allArrayImageUploadedAt);
                intslider.putExtra("ARR_CATEGORY_ID", allArrayCategoryId);
                intslider.putExtra("ARR_CATEGORY_NAME", allArrayCategoryName);
                intslider.putExtra("ARR_CATEGORY_FOLDER",
                        allArrayCategoryFolder);
                intslider.putExtra("ARR_CATEGORY_IMAGE", allArrayCategoryImage);
                intslider.putExtra("ARR_CATEGORY_ORDER_NUM",
                        allArrayCategoryOrderNum);
                startActivity(intslider);
            }
        });

        // Offline, no task is started and the grid stays empty; the user gets both a toast and a
        // non-cancellable alert.
        if (JsonUtils.isNetworkAvailable(getActivity())) {
            // The request URL is the latest-list base, the language parameter and the device's
            // language string, joined with no separators.
            new MyTask()
                    .execute(Constant.LATEST_URL + Constant.LATEST_LANG
                            + getResources().getString(R.string.strLangCode));
        } else {
            showToast(getResources()
                    .getString(R.string.strNoNetworkConnection));
            alert.showAlertDialog(
                    getActivity(),
                    getResources().getString(
                            R.string.strInternetConnectionError),
                    getResources().getString(
                            R.string.strPleaseConnectToWorkingInternetConnection),
                    false);
        }

        return rootView;
    }

    private void InitilizeGridLayout() {
        float padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                Constant.GRID_PADDING, getResources().getDisplayMetrics());
        // Subtracts four padding widths from the screen width and splits the rest evenly; for
        // example a 1080 px screen, 16 px padding and 3 columns give (1080 - 64) / 3 = 338.67,
        // truncated to 338.
        columnWidth = (int) ((util.getScreenWidth() - (4.0F * padding)) / Constant.GRID_COLUMNS);
        grid.setNumColumns(Constant.GRID_COLUMNS);
        grid.setColumnWidth(columnWidth);
        // NO_STRETCH keeps each column at exactly columnWidth, the same width the adapter is given
        // for sizing its items.
        grid.setStretchMode(GridView.NO_STRETCH);
        grid.setPadding((int) padding, (int) padding, (int) padding,
                (int) padding);
        grid.setHorizontalSpacing((int) padding);
        grid.setVerticalSpacing((int) padding);
    }

    public void setAdapterToListview() {
        // Only called after parsing, so the adapter sees the filled list and the measured
        // columnWidth.
        objAdapter = new LatestGridAdapter(getActivity(),
                R.layout.latest_grid_item, arrayOfLatestImage, columnWidth);
        grid.setAdapter(objAdapter);
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Async Task for accessing the server and get information from server in
     * background thread
     */
    private class MyTask extends AsyncTask<String, Void, String> {

        /**
         * Created in onPreExecute; being non-cancellable, it blocks the screen until onPostExecute
         * dismisses it.
         */
        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage(getResources().getString(R.string.strLoading));
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a background thread; a null or empty result is dealt with in onPostExecute,
            // back on the main thread.
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A rotation or a new screen may have detached the fragment while the task ran.
            if (!isAdded()) {
                return;
            }

            // With no usable response, no adapter is set and the grid stays empty.
            if (result == null || result.length() == 0) {
                showToast(getResources().getString(R.string.strServerConnectionError));
                alert.showAlertDialog(
                        getActivity(),
                        getResources().getString(
                                R.string.strServerConnectionError),
                        getResources()
                                .getString(
                                        R.string.strMayServerUnderMaintainesOrLowNetwork),
                        false);
            } else {

                try {
                    JSONObject mainJson = new JSONObject(result);
                    // Expects a top-level object holding an "HDRandom" array; getInt and getString
                    // throw JSONException if a key is missing or has the wrong type.
                    JSONArray jsonArray = mainJson.getJSONArray("HDRandom");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objJson = jsonArray.getJSONObject(i);
                        ItemLatest objItem = new ItemLatest();
                        objItem.setImageId(objJson.getInt("image_id"));
                        objItem.setImageUrl(objJson.getString("image_url"));
                        objItem.setImageThumb(objJson.getString("image_thumb"));
                        objItem.setImageOrderNum(objJson.getInt("image_order_num"));
                        objItem.setImageUploadedAt(objJson.getInt("image_uploaded_at"));
                        objItem.setCategoryId(objJson.getInt("category_id"));
                        objItem.setCategoryName(objJson.getString("category_name"));
                        objItem.setCategoryFolder(objJson.getString("category_folder"));
                        objItem.setCategoryImage(objJson.getString("category_image"));
                        objItem.setCategoryOrderNum(objJson.getInt("category_order_num"));
                        arrayOfLatestImage.add(objItem);
                    }
                } catch (JSONException e) {
                    // A bad entry ends parsing at that point; items added before it stay in the
                    // list and are still shown.
                    e.printStackTrace();
                }

                // Copies every parsed item, so after the loop each list and array holds exactly
                // one entry per grid item.
                for (int i = 0; i < arrayOfLatestImage.size(); i++) {

                    objAllBean = arrayOfLatestImage.get(i);

                    allListImageId.add(String.valueOf(objAllBean.getImageId()));
                    // The array passed in is shorter than the list, so toArray allocates a new
                    // array of the list's size; after the third item, for example, each array has
                    // length 3.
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

                // Bound only after all arrays are filled, so any position a user can tap has a
                // matching entry in every array.
                setAdapterToListview();
            }

            pDialog.dismiss();
            if (pDialog != null && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }
}
