/*
 * Numeric id with a label plus mutable display fields; equality and hashing look only at
 * numericId.
 */
package lorriren.model.data;

public final class Identifier {
    public final long numericId;
    public final String label;
    public boolean visible = true;

    public int rank;
    public String title;

    public Identifier(long numericId, String label) {
        this.numericId = numericId;
        this.label = label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Identifier that = (Identifier) o;

        // Identifiers with the same numericId are equal even when label, visible, rank or title
        // differ.
        return numericId == that.numericId;
    }

    @Override
    public int hashCode() {
        // Folds the high 32 bits into the low ones: numericId 2^32 + 5 gives 5 ^ 1 = 4.
        return (int) (numericId ^ (numericId >>> 32));
    }
}
