package ai.zile.app.schedule.calender.listener;

import ai.zile.app.schedule.calender.bean.CalendarDay;

/**
 * A tap on a month page: on a day of the previous month, of the next month, or of the page's month.
 */
public interface MonthListener {
    void onClickLastMonth(CalendarDay day);

    void onClickNextMonth(CalendarDay day);

    void onClickCurrentMonth(CalendarDay day);
}
