/*
 * A calendar pager that shows one month per page. Its page index is the number of calendar months
 * from today's month, offset by CENTER. Taps on any day, whether from the previous month, the next
 * month or the page's own month, go through the shared onDayChosen.
 */
package ai.zile.app.schedule.calender.view;

import ai.zile.app.schedule.calender.adapter.BaseCalendarAdapter;
import ai.zile.app.schedule.calender.adapter.MonthCalendarAdapter;
import ai.zile.app.schedule.calender.bean.CalendarDay;
import ai.zile.app.schedule.calender.listener.MonthListener;

import android.content.Context;
import android.util.AttributeSet;

import org.joda.time.LocalDate;

/**
 * One month per page (TaskFragment's unfolded calendar).
 */
public class MonthCalendar extends CalendarPager implements MonthListener {

    public MonthCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseCalendarAdapter createAdapter(Context context) {
        return new MonthCalendarAdapter(context, config, COUNT, CENTER, this);
    }

    @Override
    protected int positionOf(LocalDate date) {
        LocalDate today = new LocalDate();
        // The index is the month difference plus CENTER. Example: if today is in month 11 of year
        // Y and the date is in month 2 of year Y+1, the index is 500 + 12 + 2 − 11 = 503.
        return CENTER + (date.getYear() - today.getYear()) * 12 + date.getMonthOfYear() - today.getMonthOfYear();
    }

    @Override
    public void onClickLastMonth(CalendarDay day) {
        onDayChosen(day);
    }

    @Override
    public void onClickNextMonth(CalendarDay day) {
        onDayChosen(day);
    }

    @Override
    public void onClickCurrentMonth(CalendarDay day) {
        onDayChosen(day);
    }
}
