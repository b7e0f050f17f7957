/*
 * Immutable holder for three fields that may be null, created through of, with equality compared
 * field by field.
 */
package solid.e;

public final class Triple<F, S, T> {
    public final F first;
    public final S second;
    public final T third;

    private static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static <A, B, C> Triple<A, B, C> of(A a, B b, C c) {
        return new Triple<A, B, C>(a, b, c);
    }

    private Triple(F first, S second, T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        // Equality ignores type parameters: any Triple whose three fields are equal matches.
        if (o instanceof Triple) {
            Triple that = (Triple) o;
            return equal(that.first, first)
                    && equal(that.second, second)
                    && equal(that.third, third);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XOR of the field hashes, with 0 for null. Swapping the first two fields leaves the hash
        // unchanged, so Triple.of(a, b, c) and Triple.of(b, a, c) hash alike.
        return (first == null ? 0 : first.hashCode())
                ^ (second == null ? 0 : second.hashCode())
                ^ (third == null ? 0 : third.hashCode());
    }
}
