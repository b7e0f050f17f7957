package solid.e;

public final class IntMath {
    /**
     * Division rounded up for positive numbers. For example, 7 items in 3 columns give 3 rows.
     */
    public static int ceilDiv(int dividend, int divisor) {
        return (dividend + divisor - 1) / divisor;
    }
}
