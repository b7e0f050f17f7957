/*
 * Reads packed bits from one int: bit 0 marks selected, bit 5 hides, and bits 3 and 4 hold the
 * orientation.
 */
package lorriren.ui.select;

public class StateFlags {

    private static int FLAG_SELECTED = 1 << 0;
    private static int MASK_TYPE = 0x3 << 1;
    private static int MASK_ORIENTATION = 0x3 << 3;
    private static int FLAG_HIDDEN = 1 << 5;
    private static int FLAG_EXTRA = 1 << 6;
    public static int KIND_ONE = 1;
    public static int KIND_TWO = 2;
    public static int KIND_THREE = 3;
    private int flags;

    public StateFlags(int flags) {
        this.flags = flags;
    }

    public boolean isSelected() {
        return (flags & FLAG_SELECTED) != 0;
    }

    public boolean isVisible() {
        return (flags & FLAG_HIDDEN) == 0;
    }

    /**
     * Example: flags 25 (binary 11001) gives orientation (25 & 24) >> 3 = 3. The same value reads
     * as selected, and as visible because bit 5 is clear.
     */
    public int getOrientation() {
        return (flags & MASK_ORIENTATION) >> 3;
    }
}
