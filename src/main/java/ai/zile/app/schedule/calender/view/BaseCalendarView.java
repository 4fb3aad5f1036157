/*
 * Draws a grid of calendar days on a canvas and turns taps on that grid into day clicks.
 * Subclasses supply the list of days, the in-range test and the click handling. The constructor
 * fetches the day list once and splits it into rows of seven. Each onDraw lays out one rectangle
 * per day in list order, stores it in dayRects and styles the day from the state last passed to
 * updateSelection. A tap is matched against those stored rectangles to find the day at the same
 * index, so taps before the first draw find nothing.
 */
package ai.zile.app.schedule.calender.view;

import ai.zile.app.schedule.calender.bean.CalendarDay;
import ai.zile.app.schedule.calender.utils.CalendarConfig;
import ai.zile.app.schedule.calender.utils.CalendarUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Calendar Base View
 *
 */
public abstract class BaseCalendarView extends View {

    /**
     * Date the view was built for; it is the reference date passed to isInRange and to onDayClick.
     */
    protected LocalDate initialDate;
    protected List<CalendarDay> days;
    /**
     * Hit areas from the most recent onDraw; entry i covers days.get(i), which onSingleTapUp
     * depends on.
     */
    protected List<Rect> dayRects;
    private LocalDate selectedDate;
    /**
     * May be null; every read in onDraw and drawMarkCircle checks for that first.
     */
    private List<LocalDate> markedDates;
    /**
     * Number of grid rows, days.size() / 7: 35 days give 5, 42 give 6, a 7-day week gives 1.
     */
    private int weekRows;
    private CalendarConfig config;
    private boolean fullRefresh;

    protected Paint textPaint;
    protected Paint circlePaint;

    protected List<String> weekdayNames;
    protected List<String> monthNames;

    /**
     * Created in the field initializer, which runs after super(context), so getContext() is
     * already set here.
     */
    private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming ACTION_DOWN keeps the rest of the gesture coming to this view; without it
            // onSingleTapUp would never fire.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Scans the rectangles from the last draw; the first one holding the point wins, and
            // its index picks the day.
            for (int i = 0; i < dayRects.size(); i++) {
                Rect rect = dayRects.get(i);
                if (rect.contains((int) e.getX(), (int) e.getY())) {
                    CalendarDay clickedDay = days.get(i);
                    // The second argument is the view's initialDate, not the tapped date.
                    onDayClick(clickedDay, initialDate);
                    break;
                }
            }
            return true;
        }
    });

    public BaseCalendarView(Context context, CalendarConfig config, LocalDate date) {
        super(context);
        this.config = config;
        initialDate = date;
        // buildDays runs inside this constructor, before any subclass constructor body, so
        // implementations must not rely on subclass fields.
        days = buildDays(date, config.firstDayOfWeek);
        dayRects = new ArrayList<>();
        // Integer division drops any remainder, so a partial last row would not be drawn.
        weekRows = days.size() / 7;
        // Two separate Paint objects, so text settings and circle style changes do not overwrite
        // each other.
        textPaint = getPaint();
        circlePaint = getPaint();
        weekdayNames = CalendarUtils.getWeekdayNames();
        monthNames = CalendarUtils.getMonthNames();
    }

    protected abstract List<CalendarDay> buildDays(LocalDate date, int weekStart);

    protected abstract void onDayClick(CalendarDay calendarDay, LocalDate clickedDate);

    public abstract boolean isInRange(LocalDate day, LocalDate startOfMonth);

    @Override
    protected void onDraw(Canvas canvas) {

        // Rebuilt on every draw so the hit areas follow the current measured size.
        dayRects.clear();
        int day = 0;

        for (int week = 0; week < weekRows; week++) {
            for (int weekday = 0; weekday < 7; weekday++) {
                Rect dayRect = computeDayRect(week, weekday);
                dayRects.add(dayRect);
                CalendarDay calendarDay = days.get(day++);
                LocalDate rDay = calendarDay.localDate;
                int centerY = dayRect.centerY();
                int centerX = dayRect.centerX();

                // Branches are tried in order: today and selected, today and marked, today,
                // selected, marked, plain. A date outside the range only gets the mark circle or
                // muted text, so today and the selection are not highlighted there.
                if (isInRange(rDay, initialDate)) {
                    if (CalendarUtils.isToday(rDay) && rDay.equals(selectedDate)) {
                        drawFilledCircle(canvas, dayRect.centerX(), centerY);
                        drawDayText(canvas, centerX, centerY, Color.WHITE, rDay.getDayOfMonth() + "");
                    } else if (CalendarUtils.isToday(rDay) && !rDay.equals(selectedDate)
                            && markedDates != null && markedDates.contains(rDay)) {
                        drawMarkCircle(canvas, centerX, centerY, config.markColor, rDay);
                        drawDayText(canvas, centerX, centerY, Color.WHITE, rDay.getDayOfMonth() + "");
                    } else if (CalendarUtils.isToday(rDay) && !rDay.equals(selectedDate)) {
                        drawOutlineCircle(canvas, centerX, centerY);
                        drawDayText(canvas, centerX, centerY, Color.parseColor("#FFB604"), rDay.getDayOfMonth() + "");
                    } else if (rDay.equals(selectedDate)) {
                        drawFilledCircle(canvas, centerX, centerY);
                        drawDayText(canvas, centerX, centerY, Color.WHITE, rDay.getDayOfMonth() + "");
                    } else if (markedDates != null && markedDates.contains(rDay)) {
                        drawMarkCircle(canvas, centerX, centerY, config.markColor, rDay);
                        drawDayText(canvas, centerX, centerY, Color.WHITE, rDay.getDayOfMonth() + "");
                    } else {
                        drawDayText(canvas, centerX, centerY, Color.parseColor("#6F6F6F"), rDay.getDayOfMonth() + "");
                    }
                } else {
                    if (markedDates != null && markedDates.contains(rDay)) {
                        drawMarkCircle(canvas, centerX, centerY, config.markColor, rDay);
                        drawDayText(canvas, centerX, centerY, Color.WHITE, rDay.getDayOfMonth() + "");
                    } else {
                        drawDayText(canvas, centerX, centerY, Color.parseColor("#DDDDDD"), rDay.getDayOfMonth() + "");
                    }
                }
            }
        }


    }

    /**
     * Example for a 700x500 view with weekRows 5: each cell is 100x100, and week 2, weekday 3
     * gives left 300, top 200, right 400, bottom 300.
     */
    private Rect computeDayRect(int week, int weekday) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        Rect rect;
        // Five rows, or the single row of a week, fill the height evenly. Any other count uses
        // rows 4/5 of a fifth of the height, centred in a one-fifth band: for height 500 and six
        // rows, weekHeight is 100, weekActual 80 and the offset 10, so row 5 spans 410 to 490.
        if (weekRows == 5 || weekRows == 1) {
            int weekHeight = height / weekRows;
            // weekday * width / 7 multiplies before dividing, so rounding errors do not build up
            // across columns.
            rect = new Rect(weekday * width / 7, week * weekHeight,
                    weekday * width / 7 + width / 7, week * weekHeight + weekHeight);
        } else {
            int weekHeight = height / 5;
            int weekActual = weekHeight * 4 / 5;
            rect = new Rect(weekday * width / 7, weekActual * week + (weekHeight - weekActual) / 2,
                    weekday * width / 7 + width / 7, weekActual * week + weekActual + (weekHeight - weekActual) / 2);
        }
        return rect;
    }

    private void drawOutlineCircle(Canvas canvas, int centerX, int centerY) {
        int baseline = textBaseline(centerY);

        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(config.strokeWidth);
        circlePaint.setColor(Color.parseColor("#FFB604"));
        // The radius is a fixed 40 pixels and does not scale with the cell.
        canvas.drawCircle(centerX, baseline, 40, circlePaint);
    }

    private void drawFilledCircle(Canvas canvas, int centerX, int centerY) {
        int baseline = textBaseline(centerY);
        int radius = 40;

        circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        circlePaint.setStrokeWidth(config.strokeWidth);
        circlePaint.setColor(Color.parseColor("#FFB604"));

        canvas.drawCircle(centerX, baseline, radius, circlePaint);
    }

    /**
     * centerY is used as the text baseline, so the glyphs sit above it; the circles call
     * textBaseline to centre on the glyphs instead.
     */
    private void drawDayText(Canvas canvas, int centerX, int centerY, int textColor, String text) {
        textPaint.setColor(textColor);
        // Text color
        textPaint.setTextSize(config.textSize); // Text size
        canvas.drawText(text, centerX, centerY, textPaint);
    }


    private void drawMarkCircle(Canvas canvas, int centerX, int centerY, int color, LocalDate rDay) {
        // Draws nothing unless the date is currently marked.
        if (markedDates != null && markedDates.contains(rDay)) {
            int baseline = textBaseline(centerY);
            int radius = 40;

            circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            circlePaint.setStrokeWidth(config.strokeWidth);
            circlePaint.setColor(Color.parseColor("#39AF81"));

            canvas.drawCircle(centerX, baseline, radius, circlePaint);

        }
    }

    // Vertical center of the text that is drawn with its baseline at centerY
    private int textBaseline(int centerY) {
        // Sets the size first so the metrics match what drawDayText draws; this also changes
        // textPaint as a side effect.
        textPaint.setTextSize(config.textSize);
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // ascent is negative and descent positive, so this is centerY plus the middle of the glyph
        // box: ascent -28 and descent 8 give centerY - 14 + 4 = centerY - 10.
        return fontMetrics.descent / 2 + centerY + fontMetrics.ascent / 2;
    }


    private Paint getPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    public LocalDate getInitialDate() {
        return initialDate;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }


    /**
     * Stores the state that onDraw reads and requests a redraw; markedDates may be null.
     * fullRefresh is set when either the config flag or the argument is true.
     */
    public void updateSelection(LocalDate selectedDate, List<LocalDate> markedDates, boolean fullRefresh) {
        this.fullRefresh = config.fullRefresh || fullRefresh;
        this.selectedDate = selectedDate;
        this.markedDates = markedDates;
        invalidate();
    }


    /**
     * Distance from the top of the view to the row of the selected day, using the same row heights
     * as computeDayRect.
     */
    public int getMonthCalendarOffset() {
        int totalRows = 5;
        // Row of the selected day
        int selectedDayPos = days.indexOf(new CalendarDay(selectedDate)) / 7;
        // With height 500 and the selection in row 3: five rows give 100 * 3 = 300, any other
        // count gives 80 * 3 = 240, without the 10-pixel band offset that computeDayRect adds.
        return weekRows == 5 ? getMeasuredHeight() / totalRows * selectedDayPos
                : getMeasuredHeight() / totalRows * 4 / 5 * selectedDayPos;
    }

}
