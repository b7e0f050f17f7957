package solid.e;

public final class ObjectUtils {
    /**
     * Returns the first argument that is not null, or null when both are.
     */
    public static <T> T firstNonNull(T first, T second) {
        return first != null ? first : second;
    }
}
