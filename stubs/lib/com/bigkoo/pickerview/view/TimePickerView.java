// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (library not
// served): one SDK NumberPicker per column switched on by the type (year, month, day, hour,
// minute, second); returnData hands the picked time, kept within the range, to the listener.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] columns = new WheelView[6];
    /** Holds the picked time; the hidden columns keep the values of the initial date. */
    private final Calendar picked = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options, "timepicker");
        if (options.date != null) {
            picked.setTimeInMillis(options.date.getTimeInMillis());
        }
        int minYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{minYear, maxYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            WheelView column = addWheel();
            column.setMinValue(ranges[i][0]);
            column.setMaxValue(ranges[i][1]);
            int value = picked.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            column.setValue(Math.max(ranges[i][0], Math.min(ranges[i][1], value)));
            column.setVisibility(options.type.length > i && options.type[i] ? android.view.View.VISIBLE : android.view.View.GONE);
            column.setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
            columns[i] = column;
        }
        updateDays();
    }

    /** The day column offers the days of the picked month. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(columns[0].getValue(), columns[1].getValue() - 1, 1);
        columns[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void returnData() {
        picked.clear();
        picked.set(columns[0].getValue(), columns[1].getValue() - 1, columns[2].getValue(),
                columns[3].getValue(), columns[4].getValue(), columns[5].getValue());
        if (mPickerOptions.startDate != null && picked.before(mPickerOptions.startDate)) {
            picked.setTimeInMillis(mPickerOptions.startDate.getTimeInMillis());
        } else if (mPickerOptions.endDate != null && picked.after(mPickerOptions.endDate)) {
            picked.setTimeInMillis(mPickerOptions.endDate.getTimeInMillis());
        }
        mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), null);
    }
}
