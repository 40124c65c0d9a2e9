/*
 * Stores lists of Url records in a SQLite table (tbl_url unless another name is passed) and reads
 * them back ordered by id. getInstance or the constructor opens a writable database into the
 * static db field, which addListUrl, truncateTable_url and the queries then use. createTableURL
 * defines the eleven-column schema, both when the database is created and whenever a table is
 * dropped and rebuilt. Upgrading the version or calling truncateTable_url discards every row of
 * that table.
 */
package com.dalsavo.sims.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dalsavo.sims.models.Url;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {
    
    private static String DATABASE_NAME = "url1.1.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, which drops tbl_url together
     * with its rows.
     */
    private static int DATABASE_VERSION = 2;

    public static final String TABLE_URL = "tbl_url";
    public static final String ID = "id";
    public static final String ID_SCH = "id_sch";
    public static final String ID_URL = "id_url";
    public static final String URL_NAME = "url_name";
    public static final String URL_LINK = "url_link";
    public static final String URL_TYPE = "url_type";
    public static final String COLOR_BTN = "color_btn";
    public static final String COLOR_TXT = "color_txt";
    public static final String TIMER = "timer";
    public static final String TIMER_STAT = "timer_stat";
    public static final String EXIT_TIMER = "exit_timer";

    
    /**
     * Shared by every instance: each constructor call overwrites it, and addListUrl,
     * truncateTable_url and queryAllUrl go through it rather than through this instance's own
     * handle.
     */
    private static SQLiteDatabase db;
    private static DBHelper dbInstance = null;


    private int rowCountSoal = 0;

    private String DB_PATH;

    private final Context context;
    String outFileName = "";
    SharedPreferences.Editor spEdit;

    /**
     * Later calls return the same helper and ignore their context, so the helper keeps the context
     * from the first call.
     */
    public static DBHelper getInstance(Context context) {
        if (dbInstance == null) {
            dbInstance = new DBHelper(context);
            db = dbInstance.getWritableDatabase();
        }

        return dbInstance;
    }

    /**
     * Opening the writable database here runs onCreate or onUpgrade at once, so the table exists
     * before any other method touches db.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
        db = getWritableDatabase();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTableURL(db, TABLE_URL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldV, int newV) {
        // Schema changes are handled by discarding data: old rows are lost and the table is
        // rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_URL);
        createTableURL(db, TABLE_URL);
    }

    /**
     * Empties the named table by dropping it and recreating it with the URL schema. Unlike
     * deleteAll, this also clears the table's AUTOINCREMENT counter, so numbering starts again
     * from 1.
     */
    public void truncateTable_url(String table) {
        db.execSQL("DROP TABLE IF EXISTS " + table);
        createTableURL(db, table);
    }

    /**
     * The table name is concatenated into the SQL, so it must be a plain identifier. The column
     * names written here match the constants above.
     */
    private void createTableURL(SQLiteDatabase db, String table) {
        String CREATE_TABLE = "CREATE TABLE " + table + "("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "id_sch TEXT, "
                + "id_url TEXT, "
                + "url_name TEXT, "
                + "url_link TEXT, "
                + "url_type TEXT, "
                + "color_btn TEXT, "
                + "color_txt TEXT, "
                + "timer INTEGER, "
                + "timer_stat INTEGER, "
                + "exit_timer INTEGER "
                + ")";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Runs on every open, so write-ahead logging stays off even if it was enabled earlier.
        db.disableWriteAheadLogging();
    }

    /**
     * Inserts the items one by one in list order through the static db. An empty list inserts
     * nothing, and a failed insert skips only that row.
     */
    public void addListUrl(List<Url> url, String table) {

        for (Url t : url) {
            addOneUrl(db, t,table);
        }
        getAllUrl(table);
    }

    /**
     * The id from data goes into the primary key, so rows keep the caller's ids. A null id lets
     * SQLite assign the next one, and an id already present makes insert return -1 without adding
     * the row.
     */
    public void addOneUrl(SQLiteDatabase db, Url data, String table) {
        ContentValues values = new ContentValues();
        values.put(ID, data.id);
        values.put(ID_SCH, data.id_sch);
        values.put(ID_URL, data.id_url);
        values.put(URL_NAME, data.url_name);
        values.put(URL_LINK, data.url_link);
        values.put(URL_TYPE, data.url_type);
        values.put(COLOR_BTN, data.color_btn);
        values.put(COLOR_TXT, data.color_txt);
        values.put(TIMER, data.timer);
        values.put(TIMER_STAT, data.timer_stat);
        values.put(EXIT_TIMER, data.exit_timer);
        // Insert row
        db.insert(table, null, values);
    }

    /**
     * Removes the rows but keeps the table and its AUTOINCREMENT counter, so new rows without an
     * explicit id continue numbering after the old highest id.
     */
    public void deleteAll(String table) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DELETE FROM " + table);
    }

    public List<Url> getAllUrl(String table) {
        return queryAllUrl(table);
    }

    //ID	id_sch	id_url	url_name	url_link	url_type	color_btn	color_txt	timer	timer_stat	exit_timer
    private List<Url> queryAllUrl(String table) {
        // Rows come back sorted by id, which can differ from insertion order when callers supplied
        // their own ids.
        final String query = "SELECT * FROM " + table + " ORDER BY id ASC";

        Cursor cursor = db.rawQuery(query, null);
        List<Url> listData = getAllUrlFromCursor(cursor );
        cursor.close();
        return listData;
    }

    /**
     * Returns an empty list when the cursor has no rows. Otherwise it maps one Url per row by
     * column name, reading id as a string and url_type, timer, timer_stat and exit_timer as ints.
     */
    private List<Url> getAllUrlFromCursor(Cursor cursor) {
        List<Url> listData = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                Url data = new Url();
                data.id= cursor.getString(cursor.getColumnIndex("id"));
                data.id_sch= cursor.getString(cursor.getColumnIndex("id_sch"));
                data.id_url= cursor.getString(cursor.getColumnIndex("id_url"));
                data.url_name= cursor.getString(cursor.getColumnIndex("url_name"));
                data.url_link= cursor.getString(cursor.getColumnIndex("url_link"));
                data.url_type= cursor.getInt(cursor.getColumnIndex("url_type"));
                data.color_btn= cursor.getString(cursor.getColumnIndex("color_btn"));
                data.color_txt= cursor.getString(cursor.getColumnIndex("color_txt"));
                data.timer= cursor.getInt(cursor.getColumnIndex("timer"));
                data.timer_stat= cursor.getInt(cursor.getColumnIndex("timer_stat"));
                data.exit_timer= cursor.getInt(cursor.getColumnIndex("exit_timer"));
                listData.add(data);

            } while (cursor.moveToNext());

        }
        return listData;
    }
}
