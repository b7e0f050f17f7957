/*
 * Holds a finished selection, its arguments and an ordering produced by SqlQueryBuilder. The
 * static where methods start a builder with a first condition.
 */
package lorriren.model.util;

public final class SqlQuery {
    private String selection;
    private String[] selectionArgs;

    public static SqlQueryBuilder whereString(String arg, String value) {
        return new SqlQueryBuilder().whereString(arg, value);
    }

    public static SqlQueryBuilder whereInt(String arg, int value) {
        return new SqlQueryBuilder().whereInt(arg, value);
    }

    public static SqlQueryBuilder whereLong(String arg, long value) {
        return new SqlQueryBuilder().whereLong(arg, value);
    }

    /**
     * The constructor is package-private, so instances come from SqlQueryBuilder.build.
     */
    SqlQuery(String selection, String[] selectionArgs, String orderBy) {
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.orderBy = orderBy;
    }

    private String orderBy;

    public String getSelection() {
        return this.selection;
    }

    /**
     * Null when no condition was added; otherwise it holds one value for each ? in the selection.
     */
    public String[] getSelectionArgs() {
        return this.selectionArgs;
    }
}
