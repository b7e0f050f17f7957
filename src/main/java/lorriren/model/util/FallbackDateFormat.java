package lorriren.model.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * API times that carry milliseconds, for example 2016-05-04T10:20:30.123+0800.
 */
final class FallbackDateFormat extends ThreadLocal<SimpleDateFormat> {

    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
    }
}
