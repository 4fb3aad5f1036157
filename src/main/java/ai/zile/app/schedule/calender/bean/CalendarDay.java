/*
 * Serializable model of one calendar day: a Joda date plus lunar, holiday and solar-term details.
 * Two days are equal when their dates match.
 */
package ai.zile.app.schedule.calender.bean;

import java.io.Serializable;

import org.joda.time.LocalDate;

/**
 * 日模型
 */

public class CalendarDay implements Serializable {

    /**
     * 日期
     */
    public LocalDate localDate;
    /**
     * 农历信息
     */
    public Lunar lunar;

    /**
     * 阳历节假日
     */
    public String solarHoliday;

    /**
     * 阴历节假日
     */
    public String lunarHoliday;

    /**
     * 24节气
     */
    public String solarTerm;

    public CalendarDay(LocalDate localDate){
        this.localDate = localDate;
    }

    public CalendarDay(){}

    @Override
    public boolean equals(Object o) {
        if(o instanceof CalendarDay) {
            CalendarDay calendarDay = (CalendarDay) o;
            // Only the date is compared, so days that differ in lunar, holiday or solar-term
            // fields still count as equal.
            return localDate.equals(calendarDay.localDate);
        }
        return false;
    }
}
