/*
 * Static helpers that convert the date, time and money strings used by the share-space pages. Each
 * date parser catches its own failure, prints the stack trace and returns a fallback (0, "" or
 * null) rather than throwing. formartMoney alone lets bad input throw.
 */
package com.evritor.community.supero.sharespace;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class ShareSpaceUtils {

    /**
     * Keeps only the hour of an "HH:mm" string, so "09:45" yields 9. Unparsable or null input
     * yields 0.
     */
    public static int parseHour(String data) {
        int time = 0;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.CHINA);
            Date dat = formatter.parse(data);
            SimpleDateFormat formatter2 = new SimpleDateFormat("HH", Locale.CHINA);
            time = Integer.parseInt(formatter2.format(dat));
        } catch (Exception e) {

            e.printStackTrace();
        }

        return time;
    }

    /**
     * 获取从今天起偏移 time 天的日期
     */
    public static Date getMyTime(int time) {
        // Keeps the current time of day and shifts only the date, so 1 is tomorrow and -1
        // yesterday. Calendar handles month and year rollover.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, time);
        return c.getTime();
    }

    /**
     * Drops the year from a "yyyy-MM-dd" string; on failure returns "".
     */
    public static String formatMonthDay(String data) {
        String time = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Date dat = formatter.parse(data);
            SimpleDateFormat formatter2 = new SimpleDateFormat("MM-dd", Locale.CHINA);
            time = formatter2.format(dat);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return time;
    }

    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"0", "1", "2", "3", "4", "5", "6"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Sunday maps to "0" and Saturday
        // to "6".
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;

        return weekDays[w];
    }

    public static Date StringToDate(String date) {

        //注意format的格式要与日期String的格式相匹配
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // Returned as null when the string does not match yyyy-MM-dd.
        Date date1 = null;
        try {
            date1 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }

    /**
     * Trims trailing zeros and keeps at most two decimals: "12.50" gives "12.5" and "8.00" gives
     * "8". Empty or null returns "", and non-numeric text throws NumberFormatException, which is
     * not caught here.
     */
    public static String formartMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "";
        }
        DecimalFormat df = new DecimalFormat("0.##");
        double v = Double.parseDouble(money);
        return df.format(v);
    }


    /**
     * Reduces "yyyy-MM-dd HH:mm:ss" to "MM-dd HH:mm"; any other shape returns "".
     */
    public static String formatMDHMTime2(String data) {
        String time = "";
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date dat = formatter.parse(data);
            SimpleDateFormat formatter2 = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            time = formatter2.format(dat);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return time;
    }

    /**
     * 将某时间按 calendarType 字段偏移 number 后格式化
     */
    public static String formartTime(SimpleDateFormat simpleDateFormat, Date currentTime, int calendarType, int number) {
        //日期格式
        Calendar calendar = new GregorianCalendar();
        // For example, Calendar.HOUR_OF_DAY with number 2 formats the time two hours after
        // currentTime, and currentTime itself is left unchanged.
        calendar.setTime(currentTime);
        calendar.add(calendarType, number);
        return simpleDateFormat.format(calendar.getTime());


    }

    /**
     * Same parse as StringToDate but with the default locale; null on failure.
     */
    public static Date formartDay(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        try {
            date1 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }
}
