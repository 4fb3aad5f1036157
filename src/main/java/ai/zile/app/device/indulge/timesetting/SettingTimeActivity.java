/*
 * Lets the user pick a start and an end hour:minute for one daily range, checks both against the
 * other ranges passed in, and returns the result to the caller. initView reads the routed extras,
 * parses an existing range into calendars, and turns the other ranges into HHmm numbers.
 * showStartPicker and showEndPicker build picker dialogs whose confirm button calls returnData,
 * which runs applyStartTime or onEndTimeSelected. Both validate through isTimeAllowed, whose first
 * accepted time fixes lowerIndex/upperIndex, so every later pick must fall in that same free gap.
 * saveResult and deleteResult put option, time and position into the result Intent and finish.
 */
package ai.zile.app.device.indulge.timesetting;

import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.ToastHelper;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.device.R;
import ai.zile.app.device.databinding.DeviceActivitySettingTimeBinding;
import ai.zile.app.device.indulge.AntiAddictionModel;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/device/device/indulge/timesetting/settingtime")
public class SettingTimeActivity extends BaseActivity<AntiAddictionModel, DeviceActivitySettingTimeBinding> {

    /**
     * Stored range as "HH:mm-HH:mm"; initView parses it only when isAdd is false, and deleteResult
     * returns it unchanged.
     */
    @Autowired(name = "time")
    String timeRange;
    @Autowired
    boolean isAdd;
    /**
     * Not used for any check here; it is only passed back in saveResult's result Intent.
     */
    @Autowired
    int position;
    /**
     * The other ranges in "HH:mm-HH:mm" form; when this is null or empty, isTimeAllowed accepts
     * any time.
     */
    @Autowired(name = "allowUseTime")
    ArrayList<String> allowUseTimes;

    /**
     * Parsed copy of allowUseTimes in list order with each endpoint as an HHmm number, e.g.
     * "08:30-10:00" becomes 830 and 1000; numeric order matches clock order because minutes stay
     * below 60.
     */
    List<TimeRange> timeRanges;

    private TimePickerView startTimePicker, endTimePicker;
    private Calendar startCalendar,endCalendar;
    /**
     * The placeholder text is the "not set" flag; checks use contains("未设置") because the pickers
     * may create a calendar holding the current time before anything is chosen.
     */
    String startTime = "未设置", endTime = "未设置";

    // Indices of the allowed ranges bounding the free gap of the first valid pick; -2 = not yet determined, -1 = no bound
    int lowerIndex = -2;
    int upperIndex = -2;

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_setting_time;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);
        timeRanges = new ArrayList<>();

        // Copies only hour and minute into today's calendars, so they compare by time of day with
        // picker dates. A parse failure is only logged, and the pickers then create whichever
        // calendar is still null.
        if (!isAdd) {
            startTime = timeRange.split("-")[0];
            endTime = timeRange.split("-")[1];
            try {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                Date startDate = format.parse(startTime);

                startCalendar = Calendar.getInstance();
                startCalendar.set(Calendar.HOUR_OF_DAY, startDate.getHours());
                startCalendar.set(Calendar.MINUTE, startDate.getMinutes());
                Date endDate = format.parse(endTime);
                endCalendar = Calendar.getInstance();
                endCalendar.set(Calendar.HOUR_OF_DAY, endDate.getHours());
                endCalendar.set(Calendar.MINUTE, endDate.getMinutes());
            } catch (Exception e) {
                Logger.logError(e.getMessage());
            }
        }
        bindingView.tvStartTime.setText(startTime);
        bindingView.tvEndTime.setText(endTime);

        if (allowUseTimes != null && allowUseTimes.size() != 0) {
            //未排列顺序,取出默认时间区间
            for (int i = 0; i < allowUseTimes.size(); i++) {
                String[] times = allowUseTimes.get(i).split("-");
                // Expects one "-" per entry with digits on both sides; any other form throws here
                // from split indexing or parseInt.
                timeRanges.add(new TimeRange(Integer.parseInt(times[0].replace(":", "")), Integer.parseInt(times[1].replace(":", ""))));
            }
        }

        if (isAdd) {
            bindingView.btnDelete.setVisibility(View.GONE);
            (((ViewGroup.MarginLayoutParams) bindingView.btnSave.getLayoutParams())).leftMargin =
                    (int) 0;
            bindingView.btnSave.setLayoutParams(((ViewGroup.MarginLayoutParams) bindingView.btnSave.getLayoutParams()));
        } else {
            bindingView.btnDelete.setVisibility(View.VISIBLE);
        }
        showContentView();
    }

    public void showStartPicker() {
        // The picker range starts as today 00:00 to 23:59 and is narrowed to the end calendar when
        // that lies after midnight, so the start cannot pass a chosen end.
        Calendar startDate = Calendar.getInstance();
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        // If no later end exists, a calendar holding the current time is created so applyStartTime
        // has an object to read; it only compares against it once endTime is set.
        if (endCalendar == null || startDate.getTimeInMillis() >= endCalendar.getTimeInMillis()) {
            endCalendar = Calendar.getInstance();
        } else {
            endDate = endCalendar;
        }
        if (startCalendar == null) {
            startCalendar = Calendar.getInstance();
        }
        // setType shows only the hour and minute wheels; the callback runs when the custom confirm
        // button calls returnData, not on each scroll.
        startTimePicker = new TimePickerBuilder(mContext, (date, v) -> onStartTimeSelected(date, v))
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(1.6f)
                .setDate(startCalendar)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.device_layout_select_time, v -> bindStartPickerButtons(v))
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDividerColor(Color.parseColor("#EBEBEB"))
                .setDecorView(bindingView.pickerContainer)
                .build();
        startTimePicker.show();
        // Applies the status bar styling to the picker's dialog as well.
        ImmersionBar.with(this, startTimePicker.getDialog()).init();
    }

    private void onStartTimeSelected(Date date, View v) {
        applyStartTime(date);
    }

    private void bindStartPickerButtons(View v) {
        TextView cancel = v.findViewById(R.id.screen_cancle);
        v.findViewById(R.id.screen_sure).setOnClickListener(v1 -> onStartSureClick(v1));
        cancel.setOnClickListener(v1 -> onStartCancelClick(v1));
    }

    @SensorsDataInstrumented
    private void onStartSureClick(View v) {
        // Sends the wheel's current time to onStartTimeSelected; the dialog stays open until
        // applyStartTime accepts that time.
        startTimePicker.returnData();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onStartCancelClick(View v) {
        startTimePicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Rejects a start outside the free gap, or a start not strictly before an end that is already
     * set; after a rejection the picker stays open so the user can pick again.
     */
    private void applyStartTime(Date date) {
        String str = new SimpleDateFormat("HH:mm").format(date);
        if (!isTimeAllowed(str)) {
            ToastHelper.showToast("请选择合理的时间");
        } else {
            if ((!endTime.contains("未设置")) && date.getTime() >= endCalendar.getTimeInMillis()) {
                ToastHelper.showToast("请选择合理的时间");
            } else {
                startTime = str;
                startCalendar.setTime(date);
                bindingView.tvStartTime.setText(startTime);
                startTimePicker.dismiss();
            }

        }
    }

    public void showEndPicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //正常情况下的时间
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);

        // Mirrors showStartPicker: the lower bound becomes the start calendar when one exists
        // before 23:59, otherwise a current-time calendar is created.
        if (startCalendar == null || endDate.getTimeInMillis() <= startCalendar.getTimeInMillis()) {
            startCalendar = Calendar.getInstance();
        } else {
            startDate = startCalendar;
        }
        if (endCalendar == null) {
            endCalendar = Calendar.getInstance();
        }

        endTimePicker = new TimePickerBuilder(mContext, (date, v) -> onEndTimeSelected(date, v))


                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(1.6f)
                .setDate(endCalendar)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.device_layout_select_time, v -> bindEndPickerButtons(v))
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDividerColor(Color.parseColor("#EBEBEB"))
                .setDecorView(bindingView.pickerContainer)
                .build();
        endTimePicker.show();
        ImmersionBar.with(this, endTimePicker.getDialog()).init();
    }


    private void onEndTimeSelected(Date date, View v) {
        String str = new SimpleDateFormat("HH:mm").format(date);
        // A start kept from the stored range fixes the gap before the end is checked.
        if ((lowerIndex == -2 || upperIndex == -2) && !startTime.contains("未设置")) {
            isTimeAllowed(startTime);
        }
        if (!isTimeAllowed(str)) {
            ToastHelper.showToast("请选择合理的时间");
        } else {
            // The end must be strictly later than the start; an end equal to the start is
            // rejected.
            if (!startTime.contains("未设置") && date.getTime() <= startCalendar.getTimeInMillis()) {
                ToastHelper.showToast("请选择合理的时间");
            } else {
                endTime = str;
                endCalendar.setTime(date);
                bindingView.tvEndTime.setText(endTime);
                endTimePicker.dismiss();
            }
        }
    }

    private void bindEndPickerButtons(View v) {
        TextView cancel = v.findViewById(R.id.screen_cancle);
        v.findViewById(R.id.screen_sure).setOnClickListener(v1 -> onEndSureClick(v1));
        cancel.setOnClickListener(v1 -> onEndCancelClick(v1));
    }


    @SensorsDataInstrumented
    private void onEndSureClick(View v) {
        endTimePicker.returnData();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onEndCancelClick(View v) {
        endTimePicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Works in two phases, sharing lowerIndex/upperIndex across calls. Example with ranges
     * 08:00-10:00 and 14:00-16:00: a first pick of 12:00 (1200) fixes the gap between them.
     */
    private boolean isTimeAllowed(String time) {
        if (allowUseTimes == null || allowUseTimes.size() == 0) {
            return true;
        }

        //是否已经取出上下限
        if (lowerIndex == -2 || upperIndex == -2) {
            long selectTime = Integer.parseInt(time.replace(":", ""));
            if (selectTime < timeRanges.get(0).start) {
                lowerIndex = -1;
                upperIndex = -1;
                return true;
            } else if (selectTime > timeRanges.get(timeRanges.size() - 1).end) {
                lowerIndex = timeRanges.size() - 1;
                upperIndex = -1;
                return true;
            } else {
                // Walks the ranges in list order and skips each range that ends before the time.
                // For 1200 it passes 800-1000, stops at 1400, and sets lowerIndex 0 and upperIndex
                // 1.
                for (int i = 0; i < timeRanges.size(); i++) {
                    //  大于开始小于结束则返回false
                    if (selectTime < timeRanges.get(i).start) {
                        lowerIndex = i - 1;
                        if (i <= timeRanges.size() - 1) {
                            upperIndex = i;
                        }
                        return true;
                    } else if (selectTime >= timeRanges.get(i).start && selectTime <= timeRanges.get(i).end) {
                        return false;
                    } else if (selectTime > timeRanges.get(i).end) {
                        continue;
                    } else {
                        lowerIndex = i;
                        if (i < timeRanges.size() - 1) {
                            upperIndex = i + 1;
                        }
                        return true;
                    }
                }
            }
            return false;
        } else {
            // Later calls accept only times strictly inside the fixed gap. With gap (0, 1) above,
            // 1300 passes, but 1700 fails because it is not below 1400, even though 1700 is
            // outside every range.
            long selectTime = Integer.parseInt(time.replace(":", ""));
            boolean rightOfLower = false;
            boolean leftOfUpper = false;

            if (lowerIndex == -1) {
                if (selectTime < timeRanges.get(0).start) {
                    rightOfLower = true;
                }
            } else {
                if (selectTime > timeRanges.get(lowerIndex).end) {
                    rightOfLower = true;
                }
            }

            // An upperIndex of -1 with lowerIndex -1 marks the gap before the first range, so the
            // upper test repeats that comparison; with lowerIndex set it marks the gap after the
            // last range, which has no upper limit.
            if (upperIndex == -1) {
                if (lowerIndex == -1) {
                    if (selectTime < timeRanges.get(0).start) {
                        leftOfUpper = true;
                    }
                } else {
                    leftOfUpper = true;
                }
            } else {
                if (selectTime < timeRanges.get(upperIndex).start) {
                    leftOfUpper = true;
                }
            }
            return rightOfLower && leftOfUpper;
        }

    }

    /**
     * The result carries "add" or "change", the "start-end" text and the position, then the screen
     * closes with RESULT_OK.
     */
    public void saveResult() {
        Intent intent = new Intent();
        intent.putExtra("option", isAdd ? "add" : "change");
        intent.putExtra("time", startTime + "-" + endTime);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the stored timeRange text, not the edited times.
     */
    public void deleteResult() {
        Intent intent = new Intent();
        intent.putExtra("option", "delete");
        intent.putExtra("time", timeRange);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
    }

    // A time range with start and end stored as HHmm numbers
    public static class TimeRange implements Comparable{
        /**
         * HHmm numbers, e.g. 1430 for 14:30; isTimeAllowed treats both endpoints as inside the
         * range.
         */
        long start;
        long end;

        /**
         * Casts its argument, so comparing with anything other than a TimeRange throws
         * ClassCastException.
         */
        @Override
        public int compareTo(Object o) {
            return compareByStart((TimeRange) o);
        }

        public TimeRange(long start, long end) {
            this.start = start;
            this.end = end;
        }

        // Orders by start time, later starts first
        public int compareByStart(TimeRange another) {
            if (this.start < another.start) {
                return 1;
            } else if (this.start == another.start) {
                return 0;
            } else {
                return -1;
            }
        }
    }
}
