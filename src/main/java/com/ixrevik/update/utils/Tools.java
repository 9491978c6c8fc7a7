/*
 * Static helpers with no shared state beyond the compiled patterns and the ID tables. Each date
 * helper builds a new SimpleDateFormat per call, using the default locale and time zone, and the
 * two timestamp helpers go through toMillis so that either unit works. isIDCard checks the shape
 * by pattern, then the birth date through isBirthday, and for 18-character numbers the weighted
 * check character last.
 */
package com.ixrevik.update.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 工具类: dates of orders and insurance terms, the screen width, and checks of ID card and mobile
 * numbers. Timestamps may be given in seconds or in milliseconds since 1970; a value below 1e11 is
 * taken as seconds.
 */
public class Tools {

    /**
     * A 1, then a digit from 3 to 9, then nine more digits, 11 in all; a number starting with 12
     * fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD_15 = Pattern.compile("^\\d{15}$");
    /**
     * Only the last character may be X or x; the first 17 must be digits.
     */
    private static final Pattern ID_CARD_18 = Pattern.compile("^\\d{17}[0-9Xx]$");
    // 身份证校验码: weights of the first 17 digits and the check character for sum mod 11
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private static long toMillis(long time) {
        // 1e11 milliseconds falls in early 1973, so real millisecond times lie above it and second
        // times lie below it far into the future; 1500000000 becomes 1500000000000.
        return time < 100000000000L ? time * 1000 : time;
    }

    /**
     * 屏幕宽度, in pixels
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The date distanceDay days from today as yyyy-MM-dd; 1 gives tomorrow.
     */
    public static String getOldDate(int distanceDay) {
        Calendar calendar = Calendar.getInstance();
        // add rolls over months and years, so from Jan 31 an offset of 1 gives Feb 1, and a
        // negative offset gives a past date.
        calendar.add(Calendar.DAY_OF_MONTH, distanceDay);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * The date dayAddNum days after the date that starts the text (yyyy-MM-dd, any time after it
     * is ignored), as yyyy-MM-dd. Text that does not start with a date is given back unchanged.
     */
    public static String getDateStr(String day, int dayAddNum) {
        if (day == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date;
        try {
            // parse reads only the leading date and is lenient, so 2020-02-30 becomes 2020-03-01
            // before the days are added.
            date = format.parse(day);
        } catch (ParseException e) {
            return day;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, dayAddNum);
        return format.format(calendar.getTime());
    }

    /**
     * 下单时间: the timestamp text as yyyy-MM-dd HH:mm; text that is not a number is given back.
     */
    public static String getOrderTime(String timeStamp) {
        if (timeStamp == null) {
            return "";
        }
        long time;
        try {
            // trim lets surrounding spaces through, and the number may be in seconds or
            // milliseconds.
            time = Long.parseLong(timeStamp.trim());
        } catch (NumberFormatException e) {
            return timeStamp;
        }
        // Formatted in the device's default time zone, so the same timestamp can show different
        // clock times on different devices.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(toMillis(time)));
    }

    /**
     * Whole minutes from one time to another, negative when the second is earlier.
     */
    public static long getDistanceTime(long from, long to) {
        // Subtracts first, then divides as an integer, which cuts toward zero: from 1500000000 in
        // seconds to 1500003630000 in ms is 3630000 ms, which gives 60, and the reverse gives -60.
        return (toMillis(to) - toMillis(from)) / (60 * 1000);
    }

    /**
     * 手机号: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String mobile) {
        // A null gives false, and spaces around the number do not make it fail.
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 身份证号: 18 characters with a valid birth date and check character, or the old 15 digits
     * with a valid birth date.
     */
    public static boolean isIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim();
        if (ID_CARD_15.matcher(id).matches()) {
            // A 15-digit number has a two-digit year at positions 6 to 11, read here as 19xx, so
            // 850101 is checked as 19850101; there is no check character to test.
            return isBirthday("19" + id.substring(6, 12));
        }
        // Positions 6 to 13 hold yyyyMMdd. The pattern has already made the first 17 characters
        // digits, so the loop below can treat each one as a digit.
        if (!ID_CARD_18.matcher(id).matches() || !isBirthday(id.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by its weight, and the products are added
            // up.
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // sum % 11 picks the expected character, so a remainder of 2 requires X; toUpperCase lets
        // a lowercase x match as well.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECKS[sum % 11];
    }

    /**
     * yyyyMMdd that is a real day, not in the future.
     */
    private static boolean isBirthday(String text) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // Non-lenient, so 19990230 fails instead of rolling over into March.
        format.setLenient(false);
        try {
            Date date = format.parse(text);
            // Rejects dates after now and years before 1900; callers pass exactly eight digits,
            // cut by substring from text already matched as digits.
            return date.getTime() <= System.currentTimeMillis()
                    && Integer.parseInt(text.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
