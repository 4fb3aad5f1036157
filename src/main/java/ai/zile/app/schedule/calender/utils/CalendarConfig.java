package ai.zile.app.schedule.calender.utils;

import android.graphics.Color;

/**
 * How the calendar pages draw: mark colour, stroke width and text size in pixels, the first day of
 * the week (joda's 1 = Monday ... 7 = Sunday) and whether every selection redraws all cells.
 */
public class CalendarConfig {
    public int markColor = Color.parseColor("#FF8A3D");
    public float strokeWidth = 3f;
    public float textSize = 40f;
    public int firstDayOfWeek = 7;
    public boolean fullRefresh;
}
