package ai.zile.app.schedule.calender.bean;

import java.io.Serializable;

/**
 * Lunar date of a calendar day (CalendarDay.lunar); the pages draw no lunar text, so nothing fills it.
 */
public class Lunar implements Serializable {
    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
}
