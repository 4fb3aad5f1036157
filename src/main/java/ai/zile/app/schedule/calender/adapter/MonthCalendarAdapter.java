/*
 * Builds month pages for the calendar pager. Each page shows the month that is as many months from
 * the base date as its position is from the center position.
 */
package ai.zile.app.schedule.calender.adapter;

import ai.zile.app.schedule.calender.utils.CalendarConfig;
import ai.zile.app.schedule.calender.listener.MonthListener;
import ai.zile.app.schedule.calender.view.BaseCalendarView;
import ai.zile.app.schedule.calender.view.MonthView;

import android.content.Context;

import org.joda.time.LocalDate;

public class MonthCalendarAdapter extends BaseCalendarAdapter {
    private MonthListener listener;

    public MonthCalendarAdapter(Context context, CalendarConfig config, int count, int centerPosition, MonthListener listener) {
        super(context, config, count, centerPosition);
        this.listener = listener;
    }

    @Override
    protected BaseCalendarView createView(int position) {
        // Example: with centerPosition 500, position 502 gives 2 and shows the month two months
        // after baseDate. Position 499 gives the previous month. Joda clamps the day of month when
        // it overflows, e.g. Jan 31 plus one month becomes the last day of February.
        int value = position - centerPosition;
        LocalDate date = baseDate.plusMonths(value);
        return new MonthView(context,config,date,listener);
    }
}
