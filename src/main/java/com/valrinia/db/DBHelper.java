/*
 * Manages a separate database file, my_stories.db, that holds one favorites table. onCreate builds
 * the table, onUpgrade drops and rebuilds it, and insertFavorites adds rows.
 * Assets_DatabaseHandler uses this store to keep favourite stories while the asset database is
 * recopied.
 */
package com.valrinia.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "my_stories.db";
    public static final String FAVORITES_TABLE_NAME = "favorites";
    public static final String KEY_FAV_ID = "fav_id";
    public static final String KEY_FAV_TITLE = "fav_title";
    public static final String KEY_FAV_DESC = "fav_desc";
    public static final String KEY_FAV_CATEGORY = "fav_category";
    public static final String KEY_FAV_FAVORITE = "fav_favorite";


    public DBHelper(Context context)
    {
        // The version is fixed at 1. Raising it runs onUpgrade, which drops the table and every
        // saved favourite.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // An "integer primary key" column aliases the rowid, so SQLite fills fav_id when
        // insertFavorites leaves it out.
        db.execSQL("create table "+FAVORITES_TABLE_NAME +" ("+KEY_FAV_ID+" integer primary key,"
                +KEY_FAV_TITLE+" text,"
                +KEY_FAV_DESC+" text,"
                +KEY_FAV_CATEGORY+" text,"
                +KEY_FAV_FAVORITE+" text)" );

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is dropped, not migrated, so old rows are lost.
        db.execSQL("DROP TABLE IF EXISTS "+FAVORITES_TABLE_NAME);
       onCreate(db);
    }

    /**
     * No column is unique, so inserting the same title twice stores two rows.
     */
    public boolean insertFavorites  (String fav_title, String fav_desc,String category,String favorite)
    {
        // SQLiteOpenHelper caches the open database, so repeated calls reuse one connection.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(KEY_FAV_TITLE, fav_title);
        contentValues.put(KEY_FAV_DESC, fav_desc);
        contentValues.put(KEY_FAV_CATEGORY, category);
        contentValues.put(KEY_FAV_FAVORITE, favorite);
        // insert gives -1 when the row was not stored.
        return db.insert(FAVORITES_TABLE_NAME, null, contentValues) != -1;
    }

   
}
