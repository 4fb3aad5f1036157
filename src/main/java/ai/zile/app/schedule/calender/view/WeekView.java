/*
 * Single-row week strip built on BaseCalendarView: its days come from CalendarUtils.getWeekDays,
 * and every tap goes to WeekListener.onClickCurrentWeek.
 */
package ai.zile.app.schedule.calender.view;

import ai.zile.app.schedule.calender.bean.CalendarDay;
import ai.zile.app.schedule.calender.listener.WeekListener;
import ai.zile.app.schedule.calender.utils.CalendarConfig;
import ai.zile.app.schedule.calender.utils.CalendarUtils;

import android.content.Context;

import java.util.List;

import org.joda.time.LocalDate;

public class WeekView extends BaseCalendarView {

    private WeekListener listener;

    public WeekView(Context context, CalendarConfig config, LocalDate date, WeekListener listener) {
        super(context, config, date);
        this.listener = listener;
    }

    @Override
    protected List<CalendarDay> buildDays(LocalDate date, int weekStart) {
        return CalendarUtils.getWeekDays(date, weekStart);
    }

    @Override
    protected void onDayClick(CalendarDay calendarDay, LocalDate clickedDate) {
        // No month test is made; the tap is always reported as a current-week click.
        listener.onClickCurrentWeek(calendarDay);
    }

    @Override
    public boolean isInRange(LocalDate day, LocalDate startOfMonth) {
        // Ignores startOfMonth and tests membership in this view's own day list, so when
        // CalendarDay.equals compares dates every drawn day counts as in range.
        return days.contains(new CalendarDay(day));
    }
}
