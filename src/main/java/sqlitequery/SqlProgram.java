package sqlitequery;

/**
 * A compiled SQL program that a query binds its arguments onto.
 */
public interface SqlProgram {
}
