package ai.zile.app.schedule.calender.listener;

import ai.zile.app.schedule.calender.bean.CalendarDay;

/**
 * A tap on a day of a week page.
 */
public interface WeekListener {
    void onClickCurrentWeek(CalendarDay day);
}
