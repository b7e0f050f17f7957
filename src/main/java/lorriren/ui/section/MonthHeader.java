/*
 * Header whose text is the number followed by 月, so 3 gives "3月".
 */
package lorriren.ui.section;

public class MonthHeader implements Header {
    private String text;

    public MonthHeader(int value) {
        this.text = value + "月";
    }

    @Override
    public String getText() {
        return text;
    }
}
