package com.valrinia.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves the story database shipped in the app assets. The file is copied into the app's databases
 * folder rather than built by onCreate, and favourites are kept in a separate database through
 * DBHelper.
 */
public class Assets_DatabaseHandler extends SQLiteOpenHelper {


    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 3 ;

    // Database Name
    private static final String DATABASE_NAME = "shortstories";

    //The Android's default system path of your application database.
    private static String DATABASE_PATH = "";

    private SQLiteDatabase myDataBase;

    private final Context myContext;

    // Set by onUpgrade; createDatabase then replaces the file once the helper is closed.
    private boolean upgradePending;


    /**
     * Constructor Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public Assets_DatabaseHandler(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Set on every construction, so checkDataBase, copyDataBase and db_delete only point at
        // the right file once an instance exists.
        DATABASE_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + File.separator;
        this.myContext = context;
    }

    /**
     * Creates a empty database on the system and rewrites it with your own database.
     * */
    public void createDatabase() throws IOException
    {
        // The copy happens when the file is missing, or when opening an installed copy runs
        // onUpgrade, which keeps its favourites first.
        boolean dbExist = checkDataBase();
        if(dbExist){
            this.getReadableDatabase();
            dbExist = !upgradePending;
        }
        if(dbExist){
            // do nothing - database already exist
        }else{
            // By calling this method and empty database will be created into the default system path
            // of your application so we are gonna be able to overwrite that database with our database.
            this.getReadableDatabase();
            try {
                // Closes the helper opened just above before the copy deletes and rewrites the
                // file beneath it.
                this.close();
                copyDataBase();
            } catch (IOException e) {
                // An Error rather than an exception, so callers that catch only IOException will
                // not stop it.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    public boolean checkDataBase(){
        boolean exists = false;
        try{
            String myPath = DATABASE_PATH + DATABASE_NAME ;
            File databaseFile = new File(myPath);
            // Only the file's presence is tested; an empty or partly copied file still counts as
            // existing.
            exists = databaseFile.exists();
        }catch(SQLiteException e){
            // database does't exist yet.
        }
        return exists;
    }

    /**
     * Copies your database from your local assets-folder to the just created empty database in the system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     * */
    private void copyDataBase() throws IOException{
        // Deletes first so the copy always starts from an empty file.
        this.db_delete();
        String outFileName = DATABASE_PATH + DATABASE_NAME ;
        OutputStream myOutput = new FileOutputStream(outFileName);
        InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
        byte[] buffer = new byte[1024];
        int length;
        // A read of 0 or -1 ends the copy; the buffer takes 1024 bytes per pass.
        while ((length = myInput.read(buffer))>0){
            myOutput.write(buffer, 0, length);
        }
        myInput.close();
        myOutput.flush();
        myOutput.close();
    }
    public void db_delete()
    {
        File file = new File(DATABASE_PATH + DATABASE_NAME);
        if(file.exists())
        {
            file.delete();
            System.out.println("delete database file.");
        }
    }

    public void openDatabase() throws SQLException{
        String myPath = DATABASE_PATH + DATABASE_NAME;
        // Replaces any earlier handle in myDataBase; closeDataBase closes only the latest one.
        myDataBase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
    }


    public synchronized void closeDataBase() throws SQLException {
        if(myDataBase != null)
            myDataBase.close();
        super.close();
    }



    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The newer version comes from DATABASE_VERSION, now 3. Raising it makes the next open
        // save favourites and then createDatabase recopy the asset file, which carries the version.
        if(newVersion>oldVersion){
            if(oldVersion<newVersion) {
                // keep the favorites before the database is replaced
                insertFav_onUpgrade(db,"YES");
                // the file is replaced only after this connection is closed
                upgradePending = true;
            }}
    }
    @Override
    public void onCreate(SQLiteDatabase db) {

    }




    public List<String> getChild(String group) {
      SQLiteDatabase  db = this.getReadableDatabase();
        List<String> list = new ArrayList<String>();
        
        String selectQuery = "SELECT KEY_DESC,KEY_LEVEL,KEY_FAV from SHORT_STORIES where KEY_TITLE=?";
              
        Cursor cursor = db.rawQuery(selectQuery, new String[] { group });
        // looping through all rows and adding to list
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {
                list.add(
                        cursor.getString(0)+"#"+
                                       cursor.getString(1)+"#"+
                                       cursor.getString(2));
            } while (cursor.moveToNext());
            
        }
        cursor.close();
        return list;
    }

    public String getStory(String title) {

        // An empty string is returned when no story has this title; with several matches the last
        // row wins.
        String data = "";
        SQLiteDatabase  db = this.getReadableDatabase();
        // Defining a query
        Cursor cursor = db.rawQuery("SELECT KEY_DESC from SHORT_STORIES where KEY_TITLE=?" ,new String[]{title});
        // looping through all rows and adding to list
        cursor.moveToFirst();
        if (!cursor.isAfterLast()) {
            do {

                data = cursor.getString(0);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return data;
    }

    public String[] getSearchData(){
        // Defining a query
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(String.format("SELECT KEY_TITLE FROM SHORT_STORIES"), null);
        // Sized from the row count, so every title fills exactly one slot.
        String[] data = new String[c.getCount()];
        int i = 0;
        while(c.moveToNext()){
            data[i] = c.getString(c.getColumnIndex("KEY_TITLE"));
            i++;
        }
        c.close();
        return data;
    }
    
    public Cursor readData(){
        // Defining a query
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor rs = null;
        try {


            String.format("SELECT KEY_ID,KEY_TITLE,KEY_DESC FROM SHORT_STORIES");
            // Titles are sorted without regard to case. The cursor is returned open and already on
            // its first row when there is one, so the caller must close it. It is null if the
            // query throws.
            rs = db.rawQuery("SELECT * FROM SHORT_STORIES ORDER BY KEY_TITLE COLLATE NOCASE ASC;", null);

            if (rs.getCount() > 0) {
                rs.moveToFirst();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return rs;
    }
    public boolean is_data_inFav_Table(){
        DBHelper db_helper =  new DBHelper(myContext);
        SQLiteDatabase db = db_helper.getWritableDatabase();
        // Counts rows in the favourites table of the separate my_stories.db, not in SHORT_STORIES.
        Cursor c=db.rawQuery( "SELECT count(*) FROM "+DBHelper.FAVORITES_TABLE_NAME, null );
        c.moveToFirst();
        int count = c.getInt(0);
        c.close();
        db_helper.close();
        if (count > 0) {

            return true;
        }else {
            return false;
        }

    }

    public String getRandomValue(){
        String title = "";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = null;
        try {

            // Picks one random title; an empty table gives an empty string.
            c = db.rawQuery("SELECT KEY_TITLE FROM SHORT_STORIES ORDER BY RANDOM() LIMIT 1", null);

            if (c.getCount() > 0) {
                c.moveToFirst();
                title = c.getString(c.getColumnIndex("KEY_TITLE"));
            }
        } finally {
            c.close();
        }
        return title;
    }


  
/////////////////////////////////////////////////////////////////////////////////////////////        
    //copy the stories marked as favorite into the favorites table
    public void insertFav_onUpgrade(SQLiteDatabase db_access, String fav) {
        // Opening the helper here makes sure the favourites table exists before rows are inserted
        // into it.
        DBHelper db_helper =  new DBHelper(myContext);
        db_helper.getReadableDatabase();

        // Reads through the connection passed in by onUpgrade, so it sees the old file before the
        // copy replaces it.
        Cursor rs = db_access.rawQuery("select KEY_TITLE,KEY_DESC,KEY_LEVEL,KEY_FAV from SHORT_STORIES where KEY_FAV=?", new String[]{fav});

        if (rs != null) {
            if (rs.moveToFirst()) {
                do {

                    String title = rs.getString(rs.getColumnIndex("KEY_TITLE"));
                    String desc = rs.getString(rs.getColumnIndex("KEY_DESC"));
                    String category = rs.getString(rs.getColumnIndex("KEY_LEVEL"));
                    String favorite = rs.getString(rs.getColumnIndex("KEY_FAV"));
                    // Each favourite is saved with its title, text, level and flag. Running this
                    // twice stores duplicates, because the favourites table has no unique title.
                    db_helper.insertFavorites(title,desc,category,favorite);

                } while (rs.moveToNext());
            }
        }
        rs.close();
        db_helper.close();
    }



    public Cursor readData_favorite(String fav){
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor rs = null;
        try {

            // Like readData, the cursor is left open for the caller and is null if the query
            // throws.
            rs = db.rawQuery("select KEY_ID,KEY_TITLE,KEY_DESC from SHORT_STORIES where KEY_FAV=?", new String[]{fav});
            if (rs.getCount() > 0) {
                rs.moveToFirst();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return rs;
    }

   


    ///////////////READ THE FAVORITE FLAG OF A STORY/////////////////////
    public String getFav(String title) {
        String favorite = "";
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String selectQuery3 = "SELECT KEY_FAV FROM SHORT_STORIES WHERE KEY_TITLE=?";
            Cursor cur = db.rawQuery(selectQuery3, new String[]{title});

            if (cur.getCount() > 0) {
                cur.moveToFirst();
                // Returns the flag of the first row with this title, or an empty string when none
                // matches or the query fails.
                favorite = cur.getString(cur.getColumnIndex("KEY_FAV"));

            }
            cur.close();
        }catch (Exception e){
            e.printStackTrace();
        }
        return favorite;
    }

    //update fav column
    public boolean update_fav(String fav_title, String fav_update) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("KEY_FAV",fav_update);


        // Every row with this title is updated. The connection is closed right after, so later
        // calls reopen the database.
        db.update("SHORT_STORIES",cv,"KEY_TITLE = ? ",new String[]{fav_title});
        db.close();
        return true;
    }
 /**
  * Restores saved favourites by setting KEY_FAV to YES on each stored title in SHORT_STORIES.
  */
 public void upDateFav_onCreate(String fav){

     DBHelper db_helper =  new DBHelper(myContext);
     SQLiteDatabase db = db_helper.getWritableDatabase();


     Cursor rs = db.rawQuery("select fav_title,fav_favorite from favorites where fav_favorite=?", new String[]{fav});

     if (rs != null) {
         if (rs.moveToFirst()) {
             do {

                 String title = rs.getString(rs.getColumnIndex(DBHelper.KEY_FAV_TITLE));
                // Each call opens and closes the story database again, once per saved title.
                this.update_fav(title,"YES");

             } while (rs.moveToNext());
         }
     }
     rs.close();
     db.close();


 }
   
   public void deleteTable(){
	   DBHelper db_helper =  new DBHelper(myContext);
       SQLiteDatabase db = db_helper.getWritableDatabase();
       // Removes every saved favourite but keeps the table itself.
       db.execSQL("delete from favorites");
       db_helper.close();

   }

}
