/*
 * Header that keeps a raw timestamp and formats it with TimeFormatter.formatDayLabel on every
 * getText call, not just once.
 */
package lorriren.ui.section;

import lorriren.util.TimeFormatter;

public class DateHeader implements Header {
    private long timestamp;

    public DateHeader(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String getText() {
        return TimeFormatter.formatDayLabel(timestamp);
    }
}
