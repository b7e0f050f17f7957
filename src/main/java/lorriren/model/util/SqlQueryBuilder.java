/*
 * Collects conditions as parallel lists of column, value and operator, then joins them into an
 * SQLite selection with ? placeholders and a separate argument array. Values never enter the
 * selection text, only the argument array.
 */
package lorriren.model.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class SqlQueryBuilder {
    private List<String> argNames = new ArrayList<>();
    private List<String> argValues = new ArrayList<>();
    private List<String> operators = new ArrayList<>();
    private List<String> orderColumns = new ArrayList<>();
    private List<String> orderDirections = new ArrayList<>();

    public SqlQueryBuilder whereString(String arg, String value) {
        return where(arg, value, "=");
    }

    /**
     * Numbers become text arguments, so 5 becomes "5"; 0 still counts as non-empty.
     */
    public SqlQueryBuilder whereInt(String arg, int value) {
        return whereString(arg, String.valueOf(value));
    }

    public SqlQueryBuilder whereLong(String arg, long value) {
        return whereString(arg, String.valueOf(value));
    }

    /**
     * A null or empty column or value throws IllegalStateException. The operator is placed with no
     * spaces, so where("age", "18", ">") gives "age>?".
     */
    public SqlQueryBuilder where(String arg, String value, String operator) {
        if (TextUtils.isEmpty(arg) || TextUtils.isEmpty(value)) {
            throw new IllegalStateException(String.format("arg & value cannot be empty: arg => %s, value => %s", arg, value));
        }
        this.argNames.add(arg);
        this.argValues.add(value);
        this.operators.add(operator);
        return this;
    }

    public SqlQuery build() {
        int i;
        if (this.argNames.size() != this.argValues.size()) {
            throw new IllegalStateException("length of args and values must be the same");
        }
        String selection = null;
        if (this.argNames.size() > 0) {
            StringBuilder sb = new StringBuilder();
            // Conditions are joined with AND in the order they were added. Example:
            // whereString("a", "x").whereInt("b", 2) gives "a=? AND b=?" with args {"x", "2"}.
            sb.append(this.argNames.get(0)).append(this.operators.get(0)).append("?");
            for (i = 1; i < this.argNames.size(); i++) {
                sb.append(" AND ");
                sb.append(this.argNames.get(i)).append(this.operators.get(i)).append("?");
            }
            selection = sb.toString();
        }
        // With no conditions, both selection and args stay null, which is the form SQLite query
        // methods take for no filter.
        String[] selectionArgs = null;
        if (this.argNames.size() > 0) {
            selectionArgs = new String[this.argValues.size()];
            this.argValues.toArray(selectionArgs);
        }
        if (this.orderColumns.size() != this.orderDirections.size()) {
            throw new IllegalStateException("length of orderArgs and orderValues must be the same");
        }
        String orderBy = null;
        // Each column is followed by a space and its direction, and entries are joined by ", ", as
        // in "name ASC, date DESC".
        if (this.orderColumns.size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.orderColumns.get(0)).append(" ").append(this.orderDirections.get(0));
            for (i = 1; i < this.orderColumns.size(); i++) {
                sb.append(", ");
                sb.append(this.orderColumns.get(i)).append(" ").append(this.orderDirections.get(i));
            }
            orderBy = sb.toString();
        }
        return new SqlQuery(selection, selectionArgs, orderBy);
    }
}
