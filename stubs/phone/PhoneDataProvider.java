// Stand-in for the phone's contacts and call-log providers, which Robolectric lacks.
package phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import java.util.List;

/**
 * Keeps the rows inserted through the ContentResolver in an in-memory database, one table per last
 * path segment (contacts' data/phones and data/emails, the call log's calls), and answers queries
 * on them; phone_lookup/NUMBER finds the phone rows whose number matches, giving their contact_id
 * as _id.
 */
public class PhoneDataProvider extends ContentProvider {
    public SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        return true;
    }

    public String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        return path.get(path.size() - 1);
    }

    /** Creates the table and adds the columns it lacks. */
    public void addColumns(String table, Iterable<String> columns) {
        database.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        for (String column : columns) {
            try (Cursor cursor = database.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
                if (cursor.getColumnIndex(column) >= 0) continue;
            }
            database.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        addColumns(table(uri), values.keySet());
        return ContentUris.withAppendedId(uri, database.insert(table(uri), null, values));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (!uri.getPathSegments().get(0).equals("phone_lookup")) {
            addColumns(table(uri), java.util.Arrays.asList(projection));
            return database.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        }
        MatrixCursor found = new MatrixCursor(projection);
        addColumns("phones", java.util.Arrays.asList("contact_id", "number"));
        try (Cursor phones = database.query("phones", null, null, null, null, null, null)) {
            while (phones.moveToNext()) {
                if (!PhoneNumberUtils.compare(table(uri), phones.getString(phones.getColumnIndex("number")))) continue;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    int column = phones.getColumnIndex(projection[i].equals("_id") ? "contact_id" : projection[i]);
                    row[i] = column < 0 ? null : phones.getString(column);
                }
                found.addRow(row);
            }
        }
        return found;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        addColumns(table(uri), values.keySet());
        return database.update(table(uri), values, selection, selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        addColumns(table(uri), java.util.Collections.emptyList());
        return database.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
