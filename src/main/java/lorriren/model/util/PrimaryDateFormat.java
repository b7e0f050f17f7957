package lorriren.model.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * API times without fractions, for example 2016-05-04T10:20:30+0800.
 */
final class PrimaryDateFormat extends ThreadLocal<SimpleDateFormat> {

    @Override
    protected SimpleDateFormat initialValue() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    }
}
