/*
 * Formats timestamps as day labels such as today, yesterday, weekday, month-day or full date, some
 * with a clock time added. init must run first: it builds the pattern formats from string
 * resources and captures the zone's raw offset, which every day and week comparison uses via
 * Julian days. Most methods write the shared static Time and Date scratch objects, so they call
 * ensureMainThread and fail on other threads.
 */
package lorriren.util;

import android.content.Context;
import android.os.Looper;
import android.text.format.Time;

import com.zhujing.everphotoly.R;

import lorriren.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeFormatter {
    /**
     * Reused for the target timestamp in each call, together with nowTime and scratchDate.
     */
    private static Time targetTime = new Time();
    private static Time nowTime = new Time();
    /**
     * Raw zone offset in milliseconds, taken once in init. Daylight saving is not included, and a
     * later zone change is ignored until init runs again.
     */
    private static int rawOffset;
    private static SimpleDateFormat monthDayFormat;
    private static SimpleDateFormat timeFormat;
    private static SimpleDateFormat yearMonthDayFormat;
    private static SimpleDateFormat fullTimeFormat;
    private static SimpleDateFormat yearFormat;
    private static Date scratchDate = new Date();

    /**
     * The formats stay null until this runs, so any formatter called earlier throws
     * NullPointerException. The year format uses the fixed pattern "yyyy" rather than a resource.
     */
    public static void init(Context context) {
        Locale locale = Locale.getDefault();
        yearMonthDayFormat = new SimpleDateFormat(context.getString(R.string.year_month_day_format), locale);
        monthDayFormat = new SimpleDateFormat(context.getString(R.string.month_day_format), locale);
        timeFormat = new SimpleDateFormat(context.getString(R.string.time_format), locale);
        fullTimeFormat = new SimpleDateFormat(context.getString(R.string.full_time_format), locale);
        yearFormat = new SimpleDateFormat("yyyy");
        rawOffset = TimeZone.getDefault().getRawOffset();
    }

    public static String formatSmart(Context context, long time) {
        return formatRelative(context, time);
    }

    /**
     * Branch order matters. Under a minute gives just_now, which includes future times because the
     * difference is negative. Next come same day with clock time, the previous day, a weekday name
     * within the same Monday-based week, month-day within the same year, and otherwise the full
     * date. Yesterday is tested before the week check, so it never shows as a weekday.
     */
    public static String formatRecent(Context context, long time) {
        String result;
        ensureMainThread();
        targetTime.set(time);
        nowTime.setToNow();

        long newTime = targetTime.toMillis(true);
        long now = nowTime.toMillis(true);
        // getJulianDay takes the offset in seconds, hence rawOffset / 1000; passing 1 to weekIndex
        // makes weeks start on Monday.
        int newDay = Time.getJulianDay(newTime, rawOffset / 1000);
        int nowDay = Time.getJulianDay(now, rawOffset / 1000);
        int newWeek = weekIndex(newDay, 1);
        int nowWeek = weekIndex(nowDay, 1);

        if (now - newTime < 60 * 1000) {
            result = context.getString(R.string.just_now);
        } else if (newDay == nowDay) {
            scratchDate.setTime(time);
            result = context.getString(R.string.today) + " " + timeFormat.format(scratchDate);
        } else if (nowDay - newDay == 1) {
            result = context.getString(R.string.yesterday);
        } else if (newWeek == nowWeek) {
            // Time.weekDay counts from Sunday as 0, so R.array.weeks is indexed from Sunday.
            result = context.getResources().getStringArray(R.array.weeks)[targetTime.weekDay];
        } else if (targetTime.year == nowTime.year) {
            scratchDate.setTime(time);
            result = monthDayFormat.format(scratchDate);
        } else {
            scratchDate.setTime(time);
            result = yearMonthDayFormat.format(scratchDate);
        }

        return result;
    }

    /**
     * Gives the same labels as formatRecent, except that every label other than just_now gets a
     * space and the clock time appended.
     */
    public static String formatRelative(Context context, long time) {
        String result;
        ensureMainThread();
        targetTime.set(time);
        nowTime.setToNow();

        long newTime = targetTime.toMillis(true);
        long now = nowTime.toMillis(true);

        if (now - newTime < 60 * 1000) {
            result = context.getString(R.string.just_now);
        } else {
            int newDay = Time.getJulianDay(newTime, rawOffset / 1000);
            int nowDay = Time.getJulianDay(now, rawOffset / 1000);
            int newWeek = weekIndex(newDay, 1);
            int nowWeek = weekIndex(nowDay, 1);

            StringBuilder sb = new StringBuilder();
            if (newDay == nowDay) {
                sb.append(context.getString(R.string.today));
            } else if (nowDay - newDay == 1) {
                sb.append(context.getString(R.string.yesterday));
            } else if (newWeek == nowWeek) {
                sb.append(context.getResources().getStringArray(R.array.weeks)[targetTime.weekDay]);
            } else if (targetTime.year == nowTime.year) {
                scratchDate.setTime(time);
                sb.append(monthDayFormat.format(scratchDate));
            } else {
                scratchDate.setTime(time);
                sb.append(yearMonthDayFormat.format(scratchDate));
            }
            scratchDate.setTime(time);
            sb.append(" ").append(timeFormat.format(scratchDate));
            result = sb.toString();
        }
        return result;
    }

    /**
     * Like formatRelative without the just_now case, so a time a few seconds old reads as today
     * plus its clock time.
     */
    public static String formatWithClock(Context context, long time) {
        ensureMainThread();
        targetTime.set(time);
        nowTime.setToNow();

        long newTime = targetTime.toMillis(true);
        long now = nowTime.toMillis(true);
        int newDay = Time.getJulianDay(newTime, rawOffset / 1000);
        int nowDay = Time.getJulianDay(now, rawOffset / 1000);
        int newWeek = weekIndex(newDay, 1);
        int nowWeek = weekIndex(nowDay, 1);

        StringBuilder sb = new StringBuilder();
        if (newDay == nowDay) {
            sb.append(context.getString(R.string.today));
        } else if (nowDay - newDay == 1) {
            sb.append(context.getString(R.string.yesterday));
        } else if (newWeek == nowWeek) {
            sb.append(context.getResources().getStringArray(R.array.weeks)[targetTime.weekDay]);
        } else if (targetTime.year == nowTime.year) {
            scratchDate.setTime(time);
            sb.append(monthDayFormat.format(scratchDate));
        } else {
            scratchDate.setTime(time);
            sb.append(yearMonthDayFormat.format(scratchDate));
        }
        scratchDate.setTime(time);
        sb.append(" ").append(timeFormat.format(scratchDate));
        return sb.toString();
    }

    /**
     * Reads strings through the application instance rather than a passed context. Within the
     * current week it shows month-day, two spaces and the weekday name, while today and yesterday
     * stay single words.
     */
    public static String formatDayLabel(long time) {
        ensureMainThread();
        targetTime.set(time);
        nowTime.setToNow();

        long newTime = targetTime.toMillis(true);
        long now = nowTime.toMillis(true);
        int newDay = Time.getJulianDay(newTime, rawOffset / 1000);
        int nowDay = Time.getJulianDay(now, rawOffset / 1000);
        int newWeek = weekIndex(newDay, 1);
        int nowWeek = weekIndex(nowDay, 1);

        String result;
        if (newDay == nowDay) {
            result = App.getInstance().getString(R.string.today);
        } else if (nowDay - newDay == 1) {
            result = App.getInstance().getString(R.string.yesterday);
        } else if (newWeek == nowWeek) {
            scratchDate.setTime(time);
            result = monthDayFormat.format(scratchDate) + "  "
                    + App.getInstance().getResources().getStringArray(R.array.weeks)[targetTime.weekDay];
        } else if (targetTime.year == nowTime.year) {
            scratchDate.setTime(time);
            result = monthDayFormat.format(scratchDate);
        } else {
            scratchDate.setTime(time);
            result = yearMonthDayFormat.format(scratchDate);
        }
        return result;
    }

    /**
     * Throws IllegalArgumentException on any thread whose looper is not the main one, including
     * threads that have no looper.
     */
    private static void ensureMainThread() {
        Looper looper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        if (looper != mainLooper) {
            throw new IllegalArgumentException("must be called in main thread");
        }
    }

    /**
     * The start year is compared with the current year, and the end year with the start year. Days
     * are counted in 86400000 ms after adding rawOffset: with an 8 hour offset, start 0 is day 0
     * and end 57600000 is day 1, giving "start - end". On the same day only the start text is
     * returned.
     */
    public static String formatRange(long startTime, long endTime) {
        ensureMainThread();
        nowTime.setToNow();
        scratchDate.setTime(startTime);
        String startYear = yearFormat.format(scratchDate);
        String startTimeText, endTimeText;
        if (startYear.equals(String.valueOf(nowTime.year))) {
            startTimeText = monthDayFormat.format(scratchDate);
        } else {
            startTimeText = yearMonthDayFormat.format(scratchDate);
        }
        long startDay = (startTime + rawOffset) / (24 * 3600 * 1000);
        long endDay = (endTime + rawOffset) / (24 * 3600 * 1000);
        if (startDay == endDay) {
            endTimeText = "";
        } else {
            Date date = new Date(endTime);
            String endYear = yearFormat.format(date);
            if (startYear.equals(endYear)) {
                endTimeText = " - " + monthDayFormat.format(date);
            } else {
                endTimeText = " - " + yearMonthDayFormat.format(date);
            }
        }

        return String.format("%s%s", startTimeText, endTimeText);
    }

    /**
     * Day differences of 0, 1 and 2 get named labels, below 30 the day count, below 365 whole
     * 30-day months, and above that whole 365-day years. For example, 45 days gives 1 month and
     * 400 gives 1 year. A future time gives a negative difference and lands in the day-count
     * branch.
     */
    public static String formatDaysAgo(long time) {
        ensureMainThread();
        targetTime.set(time);
        nowTime.setToNow();

        long newTime = targetTime.toMillis(true);
        long now = nowTime.toMillis(true);
        int newDay = Time.getJulianDay(newTime, rawOffset / 1000);
        int nowDay = Time.getJulianDay(now, rawOffset / 1000);

        if (newDay == nowDay) {
            return App.getInstance().getString(R.string.today);
        } else if (nowDay - newDay == 1) {
            return App.getInstance().getString(R.string.yesterday);
        } else if (nowDay - newDay == 2) {
            return App.getInstance().getString(R.string.day_before_yesterday);
        } else if (nowDay - newDay < 30) {
            return App.getInstance().getString(R.string.day_before, nowDay - newDay);
        } else if (nowDay - newDay < 365) {
            return App.getInstance().getString(R.string.month_before, (nowDay - newDay) / 30);
        } else {
            return App.getInstance().getString(R.string.year_before, (nowDay - newDay) / 365);
        }
    }

    /**
     * The context parameter is not read; the pattern comes from full_time_format, loaded by init.
     */
    public static String formatFullTime(Context context, long time) {
        scratchDate.setTime(time);
        return fullTimeFormat.format(scratchDate);
    }

    /**
     * Gives the local-zone Julian day computed with the raw offset in seconds, the same day
     * numbers the formatters compare.
     */
    public static int toJulianDay(long millis) {
        return Time.getJulianDay(millis, rawOffset / 1000);
    }

    /**
     * Compares day numbers after shifting both times by rawOffset. With an 8 hour offset, 0 and
     * 57599999 fall on the same day, but 57600000 falls on the next.
     */
    public static boolean isSameDay(long localTime1, long localTime2) {
        long time1 = localTime1 + rawOffset;
        long time2 = localTime2 + rawOffset;
        return time1 / (24 * 3600 * 1000) - time2 / (24 * 3600 * 1000) == 0;
    }

    /**
     * Number of weeks between the epoch and the given Julian day, with weeks starting on firstDayOfWeek.
     * @see android.text.format.Time#getWeeksSinceEpochFromJulianDay(int, int)
     */
    private static int weekIndex(int julianDay, int firstDayOfWeek) {
        // firstDayOfWeek 1 is Monday in Time's numbering, so diff is 3 and refDay is 2440585, the
        // Monday before the epoch's Thursday. The epoch day 2440588 gives (2440588 - 2440585) / 7
        // = 0, and 2440592 begins week 1.
        int diff = Time.THURSDAY - firstDayOfWeek;
        if (diff < 0) {
            diff += 7;
        }
        int refDay = Time.EPOCH_JULIAN_DAY - diff;
        return (julianDay - refDay) / 7;
    }
}
