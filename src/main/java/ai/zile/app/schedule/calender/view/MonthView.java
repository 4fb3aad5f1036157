/*
 * Month grid built on BaseCalendarView. The day list comes from CalendarUtils.getMonthDays, only
 * days in initialDate's month count as in range, and taps go to the MonthListener as a last-month,
 * next-month or current-month click.
 */
package ai.zile.app.schedule.calender.view;

import ai.zile.app.schedule.calender.bean.CalendarDay;
import ai.zile.app.schedule.calender.listener.MonthListener;
import ai.zile.app.schedule.calender.utils.CalendarConfig;
import ai.zile.app.schedule.calender.utils.CalendarUtils;

import android.content.Context;

import java.util.List;

import org.joda.time.LocalDate;

public class MonthView extends BaseCalendarView {

    private MonthListener listener;

    public MonthView(Context context, CalendarConfig config, LocalDate date, MonthListener listener) {
        super(context, config, date);
        // Set after super returns; the base class calls onDayClick only from taps, so the listener
        // is not needed during construction.
        this.listener = listener;
    }

    @Override
    protected List<CalendarDay> buildDays(LocalDate date, int weekStart) {
        return CalendarUtils.getMonthDays(date, weekStart);
    }

    @Override
    protected void onDayClick(CalendarDay calendarDay, LocalDate clickedDate) {
        // The tapped day is compared with initialDate; a day that is in neither the previous nor
        // the next month falls through to onClickCurrentMonth.
        if (CalendarUtils.isLastMonth(calendarDay.localDate, clickedDate)) {
            listener.onClickLastMonth(calendarDay);
        } else if (CalendarUtils.isNextMonth(calendarDay.localDate, clickedDate)) {
            listener.onClickNextMonth(calendarDay);
        } else {
            listener.onClickCurrentMonth(calendarDay);
        }
    }

    @Override
    public boolean isInRange(LocalDate day, LocalDate startOfMonth) {
        // Leading and trailing days from neighbouring months fail this test and are drawn in the
        // muted out-of-range style.
        return CalendarUtils.isEqualsMonth(day, startOfMonth);
    }
}
