/*
 * Formats millisecond values for display, either as a calendar date or as an elapsed duration.
 */
package ai.zile.app.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    public static String formatDate(long mil) {
        // 0 means no date and yields an empty string; other values are formatted in the device's
        // default time zone.
        if(mil == 0){
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(mil));
    }

    /**
     * Splits into hours, minutes and seconds, dropping the hour field under one hour: 3725000
     * gives "01:02:05", 65000 gives "01:05".
     */
    public static String formatDuration(long duration) {
        long hour = duration / (60 * 60 * 1000);
        long minute = (duration - hour * 60 * 60 * 1000) / (60 * 1000);
        long second = (duration - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;

        String timeFormat = "";
        String hourStr = hour < 10 ? "0" + hour : "" + hour;
        String minuteStr = minute < 10 ? "0" + minute : "" + minute;
        String secondStr = second < 10 ? "0" + second : "" + second;
        if (hour > 0) {
            timeFormat = hourStr + ":" + minuteStr + ":" + secondStr;
        } else {
            timeFormat = minuteStr + ":" + secondStr;
        }

        return timeFormat;
    }



}
