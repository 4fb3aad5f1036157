package ai.zile.app.schedule.calender.listener;

import ai.zile.app.schedule.calender.bean.CalendarDay;
import ai.zile.app.schedule.calender.view.CalendarPager;

/**
 * The day chosen on a week or month calendar.
 */
public interface OnDateChangedListener {
    void onDateChanged(CalendarPager widget, CalendarDay date, boolean selected);
}
