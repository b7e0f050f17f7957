/*
 * Guard helpers that throw with a message built by String.format from the template and arguments;
 * checkNotNull returns its argument so it can be used inline.
 */
package solid.e;

public final class Preconditions {
    public static <T> T checkNotNull(T object, String message, Object... args) {
        if (object == null) {
            String formatted = String.format(message, args);
            throw new NullPointerException(formatted);
        }
        return object;
    }

    public static void checkArgument(boolean argument, String message, Object... args) {
        if (!argument) {
            String formatted = String.format(message, args);
            throw new IllegalArgumentException(formatted);
        }
    }
}
