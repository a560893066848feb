/*
 * Opens a local SQLite database holding one table of per-number call statistics: counts and total
 * durations for outgoing and incoming calls, plus a missed-call count. The constructor opens the
 * database for writing at once, so the table is created the first time this helper is constructed.
 */
package app.aftercall.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CallStatsTable extends SQLiteOpenHelper {
    public String numberColumn = "phone_number";
    public String tableName = "call_log_table";
    public String outCallsColumn = "out_count";
    public String incomeCallsColumn = "in_count";
    public String missedCallsColumn = "missed_count";
    public String outDurationColumn = "out_durtion";
    public String incomeDurationColumn = "in_durtion";
    public SQLiteDatabase database;

    public CallStatsTable(Context context) {
        super(context, "call_log_database", null, 1);
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The number column is UNIQUE, so each number has at most one row and inserting a second
        // row for the same number fails.
        db.execSQL("CREATE TABLE " + tableName + " ( "
                + numberColumn + " TEXT NOT NULL UNIQUE , "
                + outCallsColumn + " INTEGER NOT NULL, "
                + outDurationColumn + " INTEGER NOT NULL, "
                + incomeCallsColumn + " INTEGER NOT NULL, "
                + incomeDurationColumn + " INTEGER NOT NULL, "
                + missedCallsColumn + " INTEGER NOT NULL " + ");");
        database = db;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards all stored statistics and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        onCreate(db);
    }
}
