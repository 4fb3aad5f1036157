package ai.zile.app.schedule.calender.utils;

import ai.zile.app.schedule.calender.bean.CalendarDay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Day lists of the week and month pages and the month comparisons their taps need.
 */
public class CalendarUtils {

    public static boolean isToday(LocalDate date) {
        return new LocalDate().equals(date);
    }

    public static List<String> getWeekdayNames() {
        return Arrays.asList("日", "一", "二", "三", "四", "五", "六");
    }

    public static List<String> getMonthNames() {
        return Arrays.asList("1月", "2月", "3月", "4月", "5月", "6月", "7月", "8月", "9月", "10月", "11月", "12月");
    }

    /**
     * The 7 days of the week holding date, starting on weekStart (joda day of week).
     */
    public static List<CalendarDay> getWeekDays(LocalDate date, int weekStart) {
        LocalDate first = date.minusDays((date.getDayOfWeek() - weekStart + 7) % 7);
        List<CalendarDay> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(new CalendarDay(first.plusDays(i)));
        }
        return days;
    }

    /**
     * Whole weeks from the week of the month's first day to the week of its last day.
     */
    public static List<CalendarDay> getMonthDays(LocalDate date, int weekStart) {
        LocalDate first = date.withDayOfMonth(1);
        LocalDate last = date.dayOfMonth().withMaximumValue();
        List<CalendarDay> days = new ArrayList<>();
        LocalDate day = first.minusDays((first.getDayOfWeek() - weekStart + 7) % 7);
        while (!day.isAfter(last) || days.size() % 7 != 0) {
            days.add(new CalendarDay(day));
            day = day.plusDays(1);
        }
        return days;
    }

    public static boolean isEqualsMonth(LocalDate a, LocalDate b) {
        return a.getYear() == b.getYear() && a.getMonthOfYear() == b.getMonthOfYear();
    }

    public static boolean isLastMonth(LocalDate day, LocalDate pageDate) {
        return isEqualsMonth(day, pageDate.minusMonths(1));
    }

    public static boolean isNextMonth(LocalDate day, LocalDate pageDate) {
        return isEqualsMonth(day, pageDate.plusMonths(1));
    }
}
