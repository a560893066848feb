package smartroid.pronouncewhoiscalling;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Arabic words and how to say them in Latin letters, loaded from res/raw/arabic_names.txt (one
 * "word TAB spoken form" a line) into an SQLite table.
 */
public class TranslationDatabase {
    public final Context context;
    public SQLiteDatabase db;

    public TranslationDatabase(Context context) {
        this.context = context;
    }

    public void openDatabase() throws IOException {
        // A null path creates an in-memory database, so the table is rebuilt from the resource on
        // every open and nothing survives close.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE names (word TEXT PRIMARY KEY, spoken TEXT)");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.arabic_names), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] pair = line.split("\t");
                // Lines without a tab are skipped. Because split drops trailing empty parts, "word
                // TAB" is skipped but "word TAB spoken TAB" still counts as a pair.
                if (pair.length == 2) {
                    ContentValues row = new ContentValues();
                    row.put("word", pair[0].trim());
                    row.put("spoken", pair[1].trim());
                    // A word listed twice keeps the spoken form from its last line.
                    db.insertWithOnConflict("names", null, row, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
        }
    }

    /** The spoken form of the word, or the word itself when it is not listed. */
    public String translate(String word) {
        // Needs openDatabase to have run first, since db stays null until then. The match is exact
        // against the trimmed word stored on load.
        try (Cursor c = db.query("names", new String[]{"spoken"}, "word = ?", new String[]{word},
                null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : word;
        }
    }

    public void close() {
        if (db != null) {
            db.close();
        }
    }
}
