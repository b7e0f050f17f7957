/*
 * Header whose text is the given count in decimal, fixed at construction, so 12 gives "12".
 */
package lorriren.ui.section;

public class CountHeader implements Header {
    private String text;

    public CountHeader(int count) {
        this.text = String.valueOf(count);
    }

    @Override
    public String getText() {
        return text;
    }
}
