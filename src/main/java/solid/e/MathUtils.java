package solid.e;

public final class MathUtils {
    private static final double EPSILON = 1e-7;

    public static boolean isZero(double value) {
        return Math.abs(value) < EPSILON;
    }

    /**
     * Ascending order, like Long.compare.
     */
    public static int compare(long lhs, long rhs) {
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }

    /**
     * When max is below min, min wins.
     */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
