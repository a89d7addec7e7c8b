/*
 * Provides static helpers that turn Joda DateTime values into display and request strings and
 * back. It uses fixed yyyy-MM-dd and yyyy-MM-dd HH:mm:ss formatters and a clock format chosen from
 * the device's 24-hour setting. getTimeStringForTimeZone and getTimespanStringForZone accept zone
 * ids with backslashes and turn them into slashes before the lookup.
 */
package com.ralneno.eventee.util;

import android.text.format.DateFormat;

import com.ralneno.eventee.EventeeApp;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Different utilities for working with dates
 */
public class DateUtil {

    private static final DateTimeFormatter dateTimeFormat = DateTimeFormat
            .forPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd");
    /**
     * The format is chosen once, when the class loads, from the 24-hour setting at that moment. A
     * later change to the setting is not seen while the class stays loaded.
     */
    private static final DateTimeFormatter timeFormat = DateFormat
            .is24HourFormat(EventeeApp.getInstance())
            ? DateTimeFormat.forPattern("HH:mm")
            : DateTimeFormat.forPattern("hh:mm aa");

    public static DateTime parseTimestamp(Long timestamp) {
        return new DateTime(timestamp, DateTimeZone.UTC);
    }

    public static DateTime parseTimestamp(Long timestamp, String timezone) {
        // Gives the same instant as the timestamp, expressed in the given zone.
        return new DateTime(timestamp).withZone(DateTimeZone.forID(timezone));
    }

    public static String getDateTimeStringUTC(DateTime time) {
        return time.toString(dateTimeFormat);
    }

    public static String getDateStringUTC(DateTime time) {
        return time.toString(dateFormat);
    }

    public static String getTimeStringUTC(DateTime time) {
        return time.toString(timeFormat);
    }

    public static DateTime getCurrentTimeUTC() {
        return new DateTime(DateTimeZone.UTC);
    }

    public static String getTimeString(DateTime time, DateTimeZone zone) {
        // Converts to the given zone before formatting, so the same instant prints as different
        // clock times in different zones.
        return time.toDateTime(zone).toString(timeFormat);
    }

    public static String getTimeStringForTimeZone(DateTime time, String timezone) {
        return getTimeString(time, DateTimeZone.forID(timezone.replace("\\", "/")));
    }

    public static String getTimespanString(DateTime start, DateTime end, DateTimeZone timezone) {
        return getTimeString(start, timezone) + " - " + getTimeString(end, timezone);
    }

    public static String getTimespanStringForZone(DateTime start, DateTime end, String timezone) {
        return getTimespanString(start, end, DateTimeZone.forID(timezone.replace("\\", "/")));
    }

    public static String getDurationString(DateTime tStart, DateTime tEnd) {
        // This is the number of milliseconds from start to end; an end before start gives a
        // negative value, which falls into the first branch.
        long duration = tEnd.minus(tStart.getMillis()).getMillis();
        Logcat.d(duration);

        if (duration < 3600000) {
            // Under an hour, the duration is printed as the minute field of that many milliseconds
            // after the epoch in UTC. For example, 2,700,000 ms gives "45 min", and any seconds
            // are dropped.
            return new DateTime(duration).withZone(DateTimeZone.UTC).toString("m 'min'");
        }
        // For example, 5,400,000 ms is 1 h with 1,800,000 ms left over, which gives "1 h 30 min".
        // 7,200,000 ms has no remainder and gives "2 h".
        if (duration % 3600000 != 0) {
            return (duration / 3600000) + " h " + (duration % 3600000 / 60000) + " min";
        }
        return (duration / 3600000) + " h";
    }

    public static String getDateStringforGetAllCall(DateTime time) {
        // Month and day are zero-padded by hand, so month 3 and day 7 become 03 and 07; the year
        // is not padded. All fields are read in the DateTime's own zone.
        String concatString = time.getYear() + "-";
        concatString += time.getMonthOfYear() < 10 ? "0" + time.getMonthOfYear()
                : time.getMonthOfYear();
        concatString += "-";
        concatString += time.getDayOfMonth() < 10 ? "0" + time.getDayOfMonth()
                : time.getDayOfMonth();
        Logcat.d(concatString);
        return concatString;
    }

    // Reads the date after the last "=" of the url and returns its day offset from start
    public static int getDayOfEventDataFromUrl(String urlString, DateTime start, String timezone) {
        // The date is parsed in the given event zone while start keeps its own zone. Both are cut
        // to the start of their day before counting, so a start date gives 0 and the next day
        // gives 1.
        String dateString = urlString.substring(urlString.lastIndexOf("=") + 1, urlString.length());
        DateTime date = DateTimeFormat
                .forPattern("yyyy-MM-dd")
                .withZone(DateTimeZone.forID(timezone))
                .parseDateTime(dateString);

        Logcat.d(date.toString());
        Logcat.d(Days
                .daysBetween(start.withTimeAtStartOfDay(), date.withTimeAtStartOfDay()).getDays());
        return Days.daysBetween(start.withTimeAtStartOfDay(), date.withTimeAtStartOfDay()).getDays();
    }
}
