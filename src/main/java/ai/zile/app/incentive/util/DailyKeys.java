/*
 * Builds date and account keys. isSameDay compares the formatted date of a timestamp with today's
 * formatted date. dailyKey joins the user id and kid id with an underscore, so it changes when
 * either id changes.
 */
package ai.zile.app.incentive.util;

import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.TimeUtils;

import androidx.annotation.NonNull;

/**
 * 每日key 管理器
 */
public class DailyKeys {

    /**
     * 判断这个时间是否是今天
     */
    public static boolean isSameDay(long time) {
        String day1 = TimeUtils.formatDate(time);
        String day2 = todayKey();
        return day2.equals(day1);
    }

    public static String todayKey() {
        return TimeUtils.formatDate(System.currentTimeMillis());
    }

    /**
     * 获取每日key
     *
     * @return 随多孩变化的key
     */
    public static @NonNull
    String dailyKey() {
        return PrefUtils.getUserId() + "_" + PrefUtils.getKidId();
    }

    public static String getKidId() {
        return PrefUtils.getKidId();
    }
}
