package sqlitequery;

/**
 * An SQL query that binds its own arguments onto a program.
 */
public interface SqlQuery {
    /**
     * Implementations bind onto whatever the given program wraps, such as a framework statement.
     */
    void bindTo(SqlProgram program);
}
