package common;

/**
 * Rows of a query read one at a time: next moves to the next row, the getters read its columns
 * (null for a NULL column), close releases the rows.
 */
interface QueryCursor {
    String getString(int index);

    Long getLong(int index);

    boolean next();

    void close();
}
