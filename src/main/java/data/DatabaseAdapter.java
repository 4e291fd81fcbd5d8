package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database: the Country list (flags for the Independence Day screen) and the Emoji
 * catalogue, both filled from the remote catalogue by StartActivity.
 */
public class DatabaseAdapter {
    public static final String DATABASE_NAME = "cpp.db";
    public static final int DATABASE_VERSION = 1;

    public final SQLiteOpenHelper openHelper;
    /** The open database, or null before the first open. */
    public SQLiteDatabase database;

    public DatabaseAdapter(Context context) {
        openHelper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE_NAME, null, DATABASE_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE Country (_id INTEGER PRIMARY KEY, name TEXT, date TEXT, flag TEXT)");
                db.execSQL("CREATE TABLE Emoji (_id INTEGER PRIMARY KEY, code TEXT, type TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Opens the writable database when it is missing or closed; true when it is open. */
    public boolean openDatabase() {
        if (!isOpen()) {
            database = openHelper.getWritableDatabase();
        }
        return isOpen();
    }

    public boolean isOpen() {
        return database != null && database.isOpen();
    }

    /** True when the Country table has no rows. A closed database counts as not empty. */
    public boolean isCountryEmpty() {
        if (!isOpen()) {
            return false;
        }
        Cursor cursor = database.rawQuery("Select count(*) as total from Country", null);
        int total = cursor.moveToNext() ? cursor.getInt(0) : 0;
        cursor.close();
        return total == 0;
    }

    public void close() {
        if (isOpen()) {
            database.close();
        }
    }
}
