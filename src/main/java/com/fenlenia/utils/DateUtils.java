/*
 * Converts between epoch times, Calendar objects and formatted date strings. Callers must watch
 * the units: getDateAsString(long), getDate(long, ...) and isDayBetweenDates take milliseconds,
 * isSameDay(long, long) takes seconds, and getDateAsUnix and getDateUnix return seconds. Day
 * comparisons format both sides as yyyyMMdd in the device time zone and compare the strings.
 */
package com.fenlenia.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /***
     *
     * @param date The date in milliseconds
     * @return The given date formatted to DD-MM-YYYY
     */
    public static String getDateAsString(long date) {
        // A zero timestamp is treated as no date and formatted as an empty result.
        if (date == 0) {
            return "";
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    public static String getDateAsString(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        return sdf.format(calendar.getTime());
    }

    /***
     *
     * @param year The year of the date to parse and convert
     * @param month The month of the date to parse and convert
     * @param day The day of the date to parse and convert
     * @return The given date in unix
     */
    public static long getDateAsUnix(int year, int month, int day) {
        // Calendar.getInstance keeps the current time of day, and set leaves hours, minutes and
        // seconds untouched, so the result carries today's clock time. Months are zero-based, so
        // month 0 is January.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis()/1000;
    }

    public static String getDate(Calendar calendar, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(calendar.getTime());
    }

    public static String getDate(long timeMillis, String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(new Date(timeMillis));
    }

    /**
     * Any parse failure, including a null date or a bad pattern, is caught, and an empty string is
     * returned instead of an exception.
     */
    public static String changeDateFormat(String date, String inFormat, String outFormat) {
        try {
            SimpleDateFormat inSDF = new SimpleDateFormat(inFormat, Locale.getDefault());
            Date d = inSDF.parse(date);

            SimpleDateFormat outSDF = new SimpleDateFormat(outFormat, Locale.getDefault());
            return outSDF.format(d);
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isSameDay(Calendar start, Calendar end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String dateOneString = sdf.format(start.getTime());
        String dateTwoString = sdf.format(end.getTime());

        return dateOneString.equals(dateTwoString);
    }


    /**
     * Inputs are in seconds and are multiplied by 1000 to get the milliseconds that Date expects.
     */
    public static boolean isSameDay(long start, long end) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String dateOneString = sdf.format(new Date(start * 1000));
        String dateTwoString = sdf.format(new Date(end * 1000));

        return dateOneString.equals(dateTwoString);
    }

    public static long getDateUnix(Calendar calendar) {
        return calendar.getTimeInMillis()/1000;
    }

    /**
     * Both ends are inclusive. String comparison works here because yyyyMMdd is fixed-width and
     * most significant first, and Locale.US keeps the digits ASCII.
     */
    public static boolean isDayBetweenDates(long day, long start, long end) {
        Calendar calendarDay = Calendar.getInstance();
        calendarDay.setTimeInMillis(day);

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTimeInMillis(start);

        Calendar calendarEnd = Calendar.getInstance();
        calendarEnd.setTimeInMillis(end);

        // Whole local dates as yyyyMMdd, so year and month count as well as the day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        String strDay = sdf.format(calendarDay.getTime());
        return strDay.compareTo(sdf.format(calendarStart.getTime())) >= 0 && strDay.compareTo(sdf.format(calendarEnd.getTime())) <= 0;
    }
}
