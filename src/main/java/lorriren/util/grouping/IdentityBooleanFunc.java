/*
 * Returns its Boolean argument unchanged, null included.
 */
package lorriren.util.grouping;

final class IdentityBooleanFunc implements rx.functions.Func1<Boolean, Boolean> {
    @Override public Boolean call(Boolean bool) {
        return bool;
    }
}
