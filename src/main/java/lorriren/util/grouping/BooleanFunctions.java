/*
 * Shares one Rx Func1 that returns each Boolean unchanged.
 */
package lorriren.util.grouping;

public final class BooleanFunctions {
    public static rx.functions.Func1<Boolean, Boolean> identity = new IdentityBooleanFunc();
}
