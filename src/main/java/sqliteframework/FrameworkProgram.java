package sqliteframework;

import android.database.sqlite.SQLiteProgram;

import sqlitequery.SqlProgram;

/**
 * A program over the framework's SQLiteProgram (a statement or a query).
 */
public final class FrameworkProgram implements SqlProgram {
    public final SQLiteProgram program;

    public FrameworkProgram(SQLiteProgram program) {
        // Wraps the framework program so a query can bind onto it through the SqlProgram type.
        this.program = program;
    }
}
