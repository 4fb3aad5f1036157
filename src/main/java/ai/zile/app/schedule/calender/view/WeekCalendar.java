/*
 * A calendar pager that shows one week per page. Each week starts on config.firstDayOfWeek. The
 * page index is the number of whole weeks between today's week and the date's week, offset by
 * CENTER, and a tapped day is passed to onDayChosen.
 */
package ai.zile.app.schedule.calender.view;

import ai.zile.app.schedule.calender.adapter.BaseCalendarAdapter;
import ai.zile.app.schedule.calender.adapter.WeekCalendarAdapter;
import ai.zile.app.schedule.calender.bean.CalendarDay;
import ai.zile.app.schedule.calender.listener.WeekListener;

import android.content.Context;
import android.util.AttributeSet;

import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * One week per page (TaskFragment's folded calendar).
 */
public class WeekCalendar extends CalendarPager implements WeekListener {

    public WeekCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected BaseCalendarAdapter createAdapter(Context context) {
        return new WeekCalendarAdapter(context, config, COUNT, CENTER, this);
    }

    @Override
    protected int positionOf(LocalDate date) {
        LocalDate today = new LocalDate();
        // Both dates are moved back to the first day of their week. Their difference is then an
        // exact multiple of 7, and the integer division has no remainder in either direction.
        LocalDate weekOfToday = today.minusDays((today.getDayOfWeek() - config.firstDayOfWeek + 7) % 7);
        LocalDate weekOfDate = date.minusDays((date.getDayOfWeek() - config.firstDayOfWeek + 7) % 7);
        // Example with firstDayOfWeek 7 (Sunday): today is a Wednesday (3), so it moves back (3 −
        // 7 + 7) % 7 = 3 days. A date ten days later is a Saturday (6), which moves back 6 days.
        // The two week starts are 7 days apart, giving page 501.
        return CENTER + Days.daysBetween(weekOfToday, weekOfDate).getDays() / 7;
    }

    @Override
    public void onClickCurrentWeek(CalendarDay day) {
        onDayChosen(day);
    }
}
