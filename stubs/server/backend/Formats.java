/*
 * Part of the replacement backend for tests (stubs/server): not app code.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Times as the app reads them: "2020-01-02T10:30:00" (the screens replace the T), days, clock
 * times and week days.
 */
final class Formats {

    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private Formats() {
    }

    static String dateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
    }

    static String monthDay(long millis) {
        return new SimpleDateFormat("MM月dd日").format(new Date(millis));
    }

    static String clock(long millis) {
        return new SimpleDateFormat("HH:mm").format(new Date(millis));
    }

    static String weekDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    static int year(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR);
    }

    /** 1 友谊赛, 2 正式比赛, 3 队内训练, 4 邀请赛: the names the app's MatchType gives them. */
    static String matchTypeName(int type) {
        switch (type) {
            case 1:
                return "友谊赛";
            case 2:
                return "正式比赛";
            case 3:
                return "队内训练";
            case 4:
                return "邀请赛";
            default:
                return "";
        }
    }
}
