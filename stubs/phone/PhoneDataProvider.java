// Stand-in for the phone's contacts and call-log providers, which Robolectric lacks.
package phone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.PhoneNumberUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
        // the columns the contacts' data rows and the call log's rows have, whatever was inserted
        List<String> columns = Arrays.asList(Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.PHOTO_URI,
                Phone.NUMBER, Phone.TYPE, Phone.LABEL, CallLog.Calls.NUMBER, CallLog.Calls.TYPE, CallLog.Calls.DURATION);
        for (String table : new String[]{"phones", "emails", "calls"}) addColumns(table, columns);
        return true;
    }

    public String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        return path.get(path.size() - 1);
    }

    /** Creates the table and adds the columns it lacks. */
    public void addColumns(String table, Iterable<String> columns) {
        database.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT)");
        Set<String> known = new HashSet<>();
        try (Cursor cursor = database.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) known.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        for (String column : columns) {
            // Every added column has TEXT affinity, so numbers are stored and sorted as text ("10"
            // before "9"), unlike the real providers' integer columns.
            if (known.add(column)) database.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column + " TEXT");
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
            addColumns(table(uri), Arrays.asList(projection));
            return database.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        }
        MatrixCursor found = new MatrixCursor(projection);
        // the phone rows' columns for the projection (a blank name gives the contact id), then their number
        String[] columns = new String[projection.length + 1];
        for (int i = 0; i < projection.length; i++) {
            columns[i] = projection[i].isEmpty() || projection[i].equals(BaseColumns._ID) ? Phone.CONTACT_ID : projection[i];
        }
        columns[projection.length] = Phone.NUMBER;
        addColumns("phones", Arrays.asList(columns));
        try (Cursor phones = database.query("phones", columns, null, null, null, null, null)) {
            while (phones.moveToNext()) {
                if (!PhoneNumberUtils.compare(table(uri), phones.getString(projection.length))) continue;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) row[i] = phones.getString(i);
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
        addColumns(table(uri), new HashSet<String>());
        return database.delete(table(uri), selection, selectionArgs);
    }

    /**
     * Gives null for every URI; the real contacts and call-log providers give MIME types.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }
}
