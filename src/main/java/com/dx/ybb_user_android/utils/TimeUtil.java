/*
 * Builds the strings a time picker offers: the whole hours of a day, and a date offset from today.
 */
package com.dx.ybb_user_android.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimeUtil {

    /**
     * 整点时间 "HH:00"：全天为 00:00 到 23:00；今天从下一个整点开始，至少留 23:00 一项
     */
    public static List<String> hoursArray(boolean isToday) {
        // For today the list starts at the next hour, capped at 23 so it is never empty. At 14:35
        // it starts at 15:00 and has 9 items; at 23:10 it holds only 23:00.
        int first = isToday ? Math.min(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1, 23) : 0;
        List<String> hours = new ArrayList<>();
        for (int hour = first; hour < 24; hour++) {
            hours.add(String.format(Locale.US, "%02d:00", hour));
        }
        return hours;
    }

    /**
     * 今天加 days 天的日期 "yyyy-MM-dd"
     */
    public static String beforeAfterDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // Negative days go back in time. Calendar rolls over months and years, so the last day of
        // a month plus 1 gives the first day of the next month.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }
}
