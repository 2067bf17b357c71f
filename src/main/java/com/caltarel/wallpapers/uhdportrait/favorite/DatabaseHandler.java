/*
 * Stores favourite wallpapers in one SQLite table through SQLiteOpenHelper. onCreate builds a
 * fourteen-column table. AddtoFavorite turns a Pojo into a row, getAllData and getFavRow rebuild
 * Pojo objects from rows by column position, and RemoveFav deletes rows by image address. Each of
 * these methods gets its connection from getWritableDatabase. The insert and delete methods close
 * that connection when they finish. The nested DatabaseManager enum keeps one helper and one
 * connection for the whole process, with a flag that records whether the connection is open.
 */
package com.caltarel.wallpapers.uhdportrait.favorite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Passed to SQLiteOpenHelper; raising it makes onUpgrade run on devices that already have the
     * database, and onUpgrade wipes the table.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "HDFavorites";
    private static final String TABLE_NAME = "FavoriteList";

    // Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_IMAGE_ID = "ImageId";
    private static final String KEY_IMAGE_URL = "ImageUrl";
    private static final String KEY_IMAGE_ADDRESS = "ImageAddress";
    private static final String KEY_IMAGE_THUMB = "ImageThumb";
    private static final String KEY_IMAGE_THUMB_ADDRESS = "ImageThumbAddress";
    private static final String KEY_IMAGE_ORDERNUM = "ImageOrderNum";
    private static final String KEY_IMAGE_UPLOADED_AT = "ImageUploadedAt";
    private static final String KEY_CATEGORY_ID = "CategoryId";
    private static final String KEY_CATEGORY_NAME = "CategoryName";
    private static final String KEY_CATEGORY_FOLDER = "CategoryFolder";
    private static final String KEY_CATEGORY_IMAGE = "CategoryImage";
    private static final String KEY_CATEGORY_IMAGE_ADDRESS = "CategoryImageAddress";
    private static final String KEY_CATEGORY_ORDERNUM = "CategoryOrderNum";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {


        // The column order here fixes the cursor indexes used by both readers: id is 0, ImageId 1,
        // ImageUrl 2 and so on through CategoryOrderNum 13. Reordering or inserting a column here
        // shifts every getString index below. id is an INTEGER PRIMARY KEY, so SQLite fills it in
        // when an insert leaves it out.
        String CREATE_FAVORITES_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_IMAGE_ID + " INTEGER,"
                + KEY_IMAGE_URL + " TEXT," + KEY_IMAGE_ADDRESS + " TEXT,"
                + KEY_IMAGE_THUMB + " TEXT," + KEY_IMAGE_THUMB_ADDRESS + " TEXT,"
                + KEY_IMAGE_ORDERNUM + " INTEGER," + KEY_IMAGE_UPLOADED_AT + " INTEGER,"
                + KEY_CATEGORY_ID + " INTEGER," + KEY_CATEGORY_NAME + " TEXT,"
                + KEY_CATEGORY_FOLDER + " TEXT," + KEY_CATEGORY_IMAGE + " TEXT,"
                + KEY_CATEGORY_IMAGE_ADDRESS + " TEXT,"
                + KEY_CATEGORY_ORDERNUM + " INTEGER)";
        db.execSQL(CREATE_FAVORITES_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Every stored favourite is discarded on any version change, and onCreate then leaves an
        // empty table with the current schema.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);

        // Create tables again
        onCreate(db);
    }


    /**
     * Inserts one new row per call and never writes id, so SQLite assigns it. No column is unique,
     * so adding the same image twice gives two rows with the same ImageAddress.
     */
    public void AddtoFavorite(Pojo pj) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_IMAGE_ID,pj.getImageId());
        values.put(KEY_IMAGE_URL,pj.getImageUrl());
        values.put(KEY_IMAGE_ADDRESS,pj.getImageAddress());
        values.put(KEY_IMAGE_THUMB,pj.getImageThumb());
        values.put(KEY_IMAGE_THUMB_ADDRESS,pj.getImageThumbAddress());
        values.put(KEY_IMAGE_ORDERNUM,pj.getImageOrderNum());
        values.put(KEY_IMAGE_UPLOADED_AT,pj.getImageUploadedAt());
        values.put(KEY_CATEGORY_ID,pj.getCategoryId());
        values.put(KEY_CATEGORY_NAME,pj.getCategoryName());
        values.put(KEY_CATEGORY_FOLDER,pj.getCategoryFolder());
        values.put(KEY_CATEGORY_IMAGE,pj.getCategoryImage());
        values.put(KEY_CATEGORY_IMAGE_ADDRESS,pj.getCategoryImageAddress());
        values.put(KEY_CATEGORY_ORDERNUM,pj.getCategoryOrderNum());




        db.insert(TABLE_NAME, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Builds a new list with one Pojo per row; when the table has no rows the list is empty, not
     * null.
     */
    public List<Pojo> getAllData() {
        List<Pojo> dataList = new ArrayList<Pojo>();

        String selectQuery = "SELECT  * FROM " + TABLE_NAME;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // moveToFirst returns false on an empty result, so the do-while only runs when at least
        // one row exists.
        if (cursor.moveToFirst()) {
            do {
                Pojo favorite = new Pojo();
                // Integer columns are read as strings and parsed; a NULL stored in one of them
                // gives a null string, and Integer.parseInt then throws NumberFormatException.
                favorite.setId(Integer.parseInt(cursor.getString(0)));
                favorite.setImageId(Integer.parseInt(cursor.getString(1)));
                favorite.setImageUrl(cursor.getString(2));
                favorite.setImageAddress(cursor.getString(3));
                favorite.setImageThumb(cursor.getString(4));
                favorite.setImageThumbAddress(cursor.getString(5));
                favorite.setImageOrderNum(Integer.parseInt(cursor.getString(6)));
                favorite.setImageUploadedAt(Integer.parseInt(cursor.getString(7)));
                favorite.setCategoryId(Integer.parseInt(cursor.getString(8)));
                favorite.setCategoryName(cursor.getString(9));
                favorite.setCategoryFolder(cursor.getString(10));
                favorite.setCategoryImage(cursor.getString(11));
                favorite.setCategoryImageAddress(cursor.getString(12));
                favorite.setCategoryOrderNum(Integer.parseInt(cursor.getString(13)));

                dataList.add(favorite);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return dataList;
    }

    /**
     * Returns every row whose ImageAddress equals the argument. An empty list means the address is
     * not stored, and more than one element means it was added more than once.
     */
    public List<Pojo> getFavRow(String imageAddress) {
        List<Pojo> dataList = new ArrayList<Pojo>();


        String selectQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_IMAGE_ADDRESS + "=?";
        SQLiteDatabase db = this.getWritableDatabase();
        // The address is bound as a query argument, not spliced into the SQL. String.valueOf turns
        // a null argument into the text "null", so it never matches a row whose address is SQL
        // NULL.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(imageAddress)});

        if (cursor.moveToFirst()) {
            do {
                Pojo favorite = new Pojo();
                favorite.setId(Integer.parseInt(cursor.getString(0)));
                favorite.setImageId(Integer.parseInt(cursor.getString(1)));
                favorite.setImageUrl(cursor.getString(2));
                favorite.setImageAddress(cursor.getString(3));
                favorite.setImageThumb(cursor.getString(4));
                favorite.setImageThumbAddress(cursor.getString(5));
                favorite.setImageOrderNum(Integer.parseInt(cursor.getString(6)));
                favorite.setImageUploadedAt(Integer.parseInt(cursor.getString(7)));
                favorite.setCategoryId(Integer.parseInt(cursor.getString(8)));
                favorite.setCategoryName(cursor.getString(9));
                favorite.setCategoryFolder(cursor.getString(10));
                favorite.setCategoryImage(cursor.getString(11));
                favorite.setCategoryImageAddress(cursor.getString(12));
                favorite.setCategoryOrderNum(Integer.parseInt(cursor.getString(13)));
                dataList.add(favorite);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return dataList;
    }

    /**
     * Reads only getImageAddress from its argument and deletes every row with that address, so
     * duplicates from repeated adds are all removed in one call.
     */
    public void RemoveFav(Pojo favorite) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete(TABLE_NAME, KEY_IMAGE_ADDRESS + " = ?",
                new String[]{String.valueOf(favorite.getImageAddress())});
        db.close();
    }

    /**
     * Single enum instance shared across the process. Call init to open the shared connection.
     * closeDatabase closes it and sets the flag back, so a later init opens it again.
     */
    public enum DatabaseManager {
        INSTANCE;

        /**
         * Starts true so the first init opens the connection; init sets it false and closeDatabase
         * sets it true again.
         */
        private boolean isDbClosed = true;
        private SQLiteDatabase db;
        DatabaseHandler dbHelper;

        public void init(Context context) {
            // The helper is replaced on every init, but db is reopened only when the flag says the
            // connection is closed.
            dbHelper = new DatabaseHandler(context);
            if (isDbClosed) {
                isDbClosed = false;
                db = dbHelper.getWritableDatabase();
            }
        }

        public boolean isDatabaseClosed() {
            return isDbClosed;
        }

        public void closeDatabase() {
            // Checking the flag and null together makes any close after the first, or a close
            // before init, do nothing.
            if (!isDbClosed && db != null) {
                isDbClosed = true;
                db.close();
                dbHelper.close();
            }
        }
    }
}
