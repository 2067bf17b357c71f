/*
 * Shows the wallpapers of one category in a fixed-width grid and opens a full-screen slider when
 * one is tapped. onCreate sizes the grid and, if a network is available, starts MyTask with a URL
 * built from Constant values and the language code string. Offline, it only shows a toast and an
 * alert. MyTask fetches the JSON on a background thread, turns each entry of the HDWallpapers
 * array into an ItemCategory, copies every field into ten parallel string arrays, then attaches
 * the adapter. A tap passes the grid position and all ten arrays to SlideImageActivity, so index i
 * of every array must describe grid cell i.
 */
package com.caltarel.wallpapers.uhdportrait;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.caltarel.wallpapers.uhdportrait.adapter.CategoryItemGridAdapter;
import com.caltarel.wallpapers.uhdportrait.item.ItemCategory;
import com.caltarel.wallpapers.uhdportrait.util.AlertDialogManager;
import com.caltarel.wallpapers.uhdportrait.util.Constant;
import com.caltarel.wallpapers.uhdportrait.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryItem extends SherlockActivity {

    AlertDialogManager alert = new AlertDialogManager();

    // Grid View
    private int columnWidth;
    GridView grid_cat_item;
    CategoryItemGridAdapter objAdapter;

    /**
     * Parsed wallpapers in server order; it backs the grid adapter and is the single source for
     * every list and array below.
     */
    List<ItemCategory> arrayOfCategoryImage;
    /**
     * One list per field, all filled in the same loop, so entry i of each list belongs to entry i
     * of arrayOfCategoryImage; numeric fields are kept as decimal strings.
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
     * Array forms of the lists above, which is what gets sent as Intent extras; they hold no
     * elements until MyTask has parsed the response.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category_item_grid);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(Constant.CATEGORY_TITLE);

        grid_cat_item = (GridView) findViewById(R.id.category_grid);

        arrayOfCategoryImage = new ArrayList<>();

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

        // The lists were created just above, so listSize is always 0 and every array starts empty;
        // the toArray calls in MyTask later replace them with arrays of the right length.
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

        // Must be created before InitilizeGridLayout, which asks it for the screen width.
        util = new JsonUtils(getApplicationContext());

        // Initilizing Grid View
        InitilizeGridLayout();

        // position is the grid index, and it equals the index into each array because the adapter
        // and the arrays are both built from arrayOfCategoryImage in the same order.
        grid_cat_item.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intslider = new Intent(getApplicationContext(),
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

        // Without a network no task runs, so the grid stays empty and the alert is the only
        // feedback.
        if (JsonUtils.isNetworkAvailable(CategoryItem.this)) {
            String url = Constant.CATEGORY_ITEMS_URL + Constant.CATEGORY_ID + Constant.CATEGORY_ITEMS_LANG + getResources().getString(R.string.strLangCode);

            new MyTask().execute(url);
        } else {
            showToast(getResources().getString(R.string.strNoNetworkConnection));

            // Internet Connection is not present
            alert.showAlertDialog(CategoryItem.this,
                    getResources().getString(R.string.strInternetConnectionError),
                    getResources()
                            .getString(R.string.strPleaseConnectToWorkingInternetConnection), false);
        }
    }

    /**
     * Splits the screen width into GRID_COLUMNS equal columns after removing four paddings (two
     * outer edges plus the gaps). For example, a 1080 px screen with 24 px padding and 3 columns
     * gives (1080 - 96) / 3 = 328 px, truncated to int.
     */
    private void InitilizeGridLayout() {
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                Constant.GRID_PADDING, getResources().getDisplayMetrics());

        // three columns with padding on both sides and between them
        columnWidth = (int) ((util.getScreenWidth() - (4.0F * padding)) / Constant.GRID_COLUMNS);

        grid_cat_item.setNumColumns(Constant.GRID_COLUMNS);
        grid_cat_item.setColumnWidth(columnWidth);
        // NO_STRETCH keeps cells at exactly columnWidth, the same value handed to the adapter.
        grid_cat_item.setStretchMode(GridView.NO_STRETCH);
        grid_cat_item.setPadding((int) padding, (int) padding, (int) padding,
                (int) padding);
        grid_cat_item.setHorizontalSpacing((int) padding);
        grid_cat_item.setVerticalSpacing((int) padding);
    }

    /**
     * Sets the adapter on the grid view.
     */
    public void setAdapterToListview() {
        // The adapter gets the same columnWidth so each cell matches the column size set in
        // InitilizeGridLayout.
        objAdapter = new CategoryItemGridAdapter(CategoryItem.this, R.layout.latest_grid_item,
                arrayOfCategoryImage, columnWidth);
        grid_cat_item.setAdapter(objAdapter);
    }

    /**
     * Async Task to load the category's wallpapers from the web service.
     */
    private class MyTask extends AsyncTask<String, Void, String> {

        ProgressDialog pDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(CategoryItem.this);
            pDialog.setMessage(getResources().getString(R.string.strLoading));
            // Not cancelable, so the screen stays blocked until onPostExecute dismisses it.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // The network fetch runs on the background thread; only onPreExecute and onPostExecute
            // touch views.
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null or empty body means nothing to show, so the activity closes after the toast.
            if (null == result || result.length() == 0) {
                showToast(getResources().getString(R.string.strNoDataFoundFromWeb));
                finish();
            } else {
                try {
                    JSONObject mainJson = new JSONObject(result);
                    // The response must be an object whose HDWallpapers key holds an array of
                    // wallpaper objects.
                    JSONArray jsonArray = mainJson.getJSONArray("HDWallpapers");
                    JSONObject objJson;

                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);

                        ItemCategory objItem = new ItemCategory();
                        // getInt and getString throw JSONException when a key is missing or cannot
                        // be converted, which ends the loop at that entry.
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

                        arrayOfCategoryImage.add(objItem);
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged: entries added before it are still shown, and
                    // if none were added the grid ends up empty.
                    e.printStackTrace();
                }

                // When the passed array is too short, toArray returns a new array sized to the
                // list. Each pass adds one element, so after item k every array has k+1 entries;
                // with 3 wallpapers each ends with length 3, aligned with the grid.
                for (int j = 0; j< arrayOfCategoryImage.size(); j++) {
                    ItemCategory objCategoryBean = arrayOfCategoryImage.get(j);
                    allListImageId.add(String.valueOf(objCategoryBean.getImageId()));
                    allArrayImageId = allListImageId.toArray(allArrayImageId);

                    allListImageUrl.add(objCategoryBean.getImageUrl());
                    allArrayImageUrl = allListImageUrl.toArray(allArrayImageUrl);

                    allListImageThumb.add(objCategoryBean.getImageThumb());
                    allArrayImageThumb = allListImageThumb.toArray(allArrayImageThumb);

                    allListImageOrderNum.add(String.valueOf(objCategoryBean.getImageOrderNum()));
                    allArrayImageOrderNum = allListImageOrderNum.toArray(allArrayImageOrderNum);

                    allListImageUploadedAt.add(String.valueOf(objCategoryBean.getImageUploadedAt()));
                    allArrayImageUploadedAt = allListImageUploadedAt.toArray(allArrayImageUploadedAt);

                    allListCategoryId.add(String.valueOf(objCategoryBean.getCategoryId()));
                    allArrayCategoryId = allListCategoryId.toArray(allArrayCategoryId);

                    allListCategoryName.add(objCategoryBean.getCategoryName());
                    allArrayCategoryName = allListCategoryName.toArray(allArrayCategoryName);

                    allListCategoryFolder.add(objCategoryBean.getCategoryFolder());
                    allArrayCategoryFolder = allListCategoryFolder.toArray(allArrayCategoryFolder);

                    allListCategoryImage.add(objCategoryBean.getCategoryImage());
                    allArrayCategoryImage = allListCategoryImage.toArray(allArrayCategoryImage);

                    allListCategoryOrderNum.add(String.valueOf(objCategoryBean.getCategoryOrderNum()));
                    allArrayCategoryOrderNum = allListCategoryOrderNum.toArray(allArrayCategoryOrderNum);
                }

                // The adapter is attached only after the arrays are complete, so any tap sees
                // arrays as long as the grid.
                setAdapterToListview();
            }

            // Reached on both the empty-result path and the parsed path.
            pDialog.dismiss();

            if (null != pDialog && pDialog.isShowing()) {
                pDialog.dismiss();
            }
        }
    }

    /**
     * Uses a long toast so network and data messages stay readable.
     */
    public void showToast(String msg) {
        Toast.makeText(CategoryItem.this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()) {

            // The up arrow enabled in onCreate behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
