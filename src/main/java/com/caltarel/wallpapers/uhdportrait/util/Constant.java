package com.caltarel.wallpapers.uhdportrait.util;

import android.os.Environment;

import java.io.Serializable;

public class Constant implements Serializable {

    /**
     * The class has no instance fields, so a serialized Constant carries no data. Only this
     * version number has to match.
     */
    private static final long serialVersionUID = 6L;

    /*
     * ###########################################################################
     * App Seetings
     * ###########################################################################
     */
    public static final String PACKAGE_NAME = "com.caltarel.wallpapers.uhdportrait";
    /**
     * The market scheme is handled by the store app, and the web link below points to the same
     * listing.
     */
    public static final String LINK_RATE_APP_OVER_MARKET = "market://details?id="
            + PACKAGE_NAME;
    public static final String LINK_RATE_APP_OVER_WEB = "http://play.google.com/store/apps/details?id="
            + PACKAGE_NAME;
    public static final String LINK_MORE_APP = "https://play.google.com/store/apps/developer?id=ExampleStudio";
    /**
     * Evaluated once, when the class is first loaded, so later changes to external storage are not
     * picked up. The trailing slash lets a file name be appended directly.
     */
    public static final String SDCARD_WALLPAPERS = Environment
            .getExternalStorageDirectory().getPath() + "/Wallpapers/";


    /*
     * ###########################################################################
     * Global Settings
     * ###########################################################################
     */
    public static final int GRID_COLUMNS = 3;

    public static final int GRID_PADDING = 8;
    public static final int LIST_PADDING = 4;


    /*
     * ###########################################################################
     * Server Settings
     * ###########################################################################
     */
    public static final String SERVER_ROOT_URL = "http://wallpapers-api.example/";
    public static final String SERVER_WALLPAPERS_DIRNAME = "wallpapers";
    public static final String SERVER_THUMBS_DIRNAME = "thumbs";
    /**
     * SERVER_ROOT_URL must keep its trailing slash, or the concatenation here runs "wallpapers"
     * into the host part of the URL.
     */
    public static final String SERVER_WALLPAPERS_URL = SERVER_ROOT_URL+SERVER_WALLPAPERS_DIRNAME+"/";


    /*
    * ###########################################################################
    * Wallpaper Service Settings
    * ###########################################################################
    */
    public static final String CATEGORY_ITEMS_URL = Constant.SERVER_ROOT_URL
        + "api.php?CatId=";

    /**
     * Begins with "&" because it follows a URL that already has "?". For example, id 5 and
     * language "en" give "api.php?CatId=5&Lang=en".
     */
    public static final String CATEGORY_ITEMS_LANG = "&Lang=";

    /**
     * Mutable shared state, unlike the rest of this class. It stays 0 until assigned, and since it
     * is static it is never written by serialization.
     */
    public static int CATEGORY_ID;
    /**
     * Null until assigned. Like CATEGORY_ID, it is not carried through serialization.
     */
    public static String CATEGORY_TITLE;

    /**
     * Name of the top-level JSON array in the category items response.
     */
    public static final String CATEGORY_ITEMS_ARRAY = "HDWallpapers";

    public static final String CATEGORY_ITEMS_CATEGORY_ID = "category_id"; // need to match with server side API keys

    public static final String CATEGORY_ITEMS_CATEGORY_NAME = "category_name"; // need to match with server side API keys

    public static final String CATEGORY_ITEMS_CATEGORY_IMAGE = "category_image"; // need to match with server side API keys

    public static final String CATEGORY_ITEMS_CATEGORY_FOLDER = "category_folder"; // need to match with server side API keys


    public static final String CATEGORY_ITEMS_CATEGORY_ORDER_NUM = "category_order_num"; // need to match with server side API keys

    public static final String CATEGORY_ITEMS_IMAGE_ID = "image_id"; // need to match with server side API keys

    public static final String CATEGORY_ITEMS_IMAGE_URL = "image_url"; // need to match with server side API keys

    public static final String CATEGORY_ITEMS_IMAGE_THUMB = "image_thumb"; // need to match with server side API keys

    public static final String CATEGORY_ITEMS_IMAGE_ORDER_NUM = "image_order_num"; // need to match with server side API keys

    public static final String CATEGORY_ITEMS_IMAGE_UPLOADED_AT = "image_uploaded_at"; // need to match with server side API key


    /*
    * ###########################################################################
    * Wallpaper Service Settings - Latest Wallpapers
    * ###########################################################################
    */
    public static final String LATEST_URL = Constant.SERVER_ROOT_URL
        + "api.php?Random=99";

    /**
     * Appended after "Random=99", so it must begin with "&", not "?".
     */
    public static final String LATEST_LANG = "&Lang=";

    /**
     * Name of the top-level JSON array in the latest wallpapers response.
     */
    public static final String LATEST_ARRAY = "HDRandom";

    /**
     * Same key strings as the CATEGORY_ITEMS_ keys. A server-side rename has to be made in both
     * groups.
     */
    public static final String LATEST_CATEGORY_ID = "category_id"; // need to match with server side API keys

    public static final String LATEST_CATEGORY_NAME = "category_name"; // need to match with server side API keys

    public static final String LATEST_CATEGORY_IMAGE = "category_image"; // need to match with server side API keys

    public static final String LATEST_CATEGORY_FOLDER = "category_folder"; // need to match with server side API keys

    public static final String LATEST_CATEGORY_ORDER_NUM = "category_order_num"; // need to match with server side API keys

    public static final String LATEST_IMAGE_ID = "image_id"; // need to match with server side API keys

    public static final String LATEST_IMAGE_URL = "image_url"; // need to match with server side API keys

    public static final String LATEST_IMAGE_THUMB = "image_thumb"; // need to match with server side API keys

    public static final String LATEST_IMAGE_ORDER_NUM = "image_order_num"; // need to match with server side API keys

    public static final String LATEST_IMAGE_UPLOADED_AT = "image_uploaded_at"; // need to match with server side API key


    /*
    * ###########################################################################
    * Wallpaper Service Settings - Wallpaper List
    * ###########################################################################
    */

    public static final String CATEGORY_LIST_URL = Constant.SERVER_ROOT_URL
        + "api.php?Cmd=CatList";

    /**
     * Appended after "Cmd=CatList", so it must begin with "&", not "?".
     */
    public static final String CATEGORY_LIST_LANG = "&Lang=";

    /**
     * Name of the top-level JSON array in the category list response.
     */
    public static final String CATEGORY_LIST_ARRAY = "HDCategories";

    public static final String CATEGORY_LIST_CATEGORY_ID = "category_id"; // need to match with server side API keys

    public static final String CATEGORY_LIST_CATEGORY_NAME = "category_name"; // need to match with server side API keys

    public static final String CATEGORY_LIST_CATEGORY_IMAGE = "category_image"; // need to match with server side API keys

    public static final String CATEGORY_LIST_CATEGORY_FOLDER = "category_folder"; // need to match with server side API keys


    public static final String CATEGORY_LIST_CATEGORY_ORDER_NUM = "category_order_num"; // need to match with server side API keys


    /*
 * ###########################################################################
 * Services Settings - Stat Counter
 * ###########################################################################
 */
    public static final String STATSENDER_URL = Constant.SERVER_ROOT_URL + "apistat.php";
    /**
     * Parameter names and action values sent to apistat.php, which must match what the server
     * expects.
     */
    public static final String STATSENDER_ACTION = "Action";
    public static final String STATSENDER_WALLID = "WallID";
    public static final String STATSENDER_VIEW = "View";
    public static final String STATSENDER_SAVE = "Save";
    public static final String STATSENDER_ADD_FAVORITES = "AddFavorite";
    public static final String STATSENDER_REMOVE_FAVORITES = "RemoveFavorite";
    public static final String STATSENDER_WALLPAPER = "Wallpaper";
    public static final String STATSENDER_SHARE = "Share";

    /*
 * ###########################################################################
 * Stats Saver Settings
 * ###########################################################################
 */
    public static final boolean STATSAVER_WALLPAPER = true;
    /**
     * Each flag pairs with the STATSENDER_ action of the same suffix. View is the only one
     * switched off.
     */
    public static final boolean STATSAVER_SHARE = true;
    public static final boolean STATSAVER_VIEW = false;
    public static final boolean STATSAVER_SAVE = true;
    public static final boolean STATSAVER_ADD_FAVORITES = true;
    public static final boolean STATSAVER_REMOVE_FAVORITES = true;

    /*
    * ###########################################################################
    * Admob Settings
    * ###########################################################################
    */
    public static final boolean SHOW_ADMOB_FOOTERBANNER = true;
    public static final boolean SHOW_ADMOB_INTERSTITIAL = true;
    public static final String ADMOB_FOOTERBANNER_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String ADMOB_INTERSTITIAL_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";



}
