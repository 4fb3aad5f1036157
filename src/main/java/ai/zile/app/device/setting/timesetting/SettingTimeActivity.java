/*
 * Screen for editing a sleep time range given as "HH:mm-HH:mm". ARouter fills timeRange, and
 * initView splits it into start and end text and calendars. Two hour-and-minute pickers, each
 * bounded by the other calendar, let the user change one end. saveTime sends the joined range
 * through the view model, and a successful result returns it to the caller. startCalendar and
 * endCalendar are shared by both pickers, and each picker may replace the other's calendar before
 * building.
 */
package ai.zile.app.device.setting.timesetting;

import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.Logger;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.device.R;
import ai.zile.app.device.bean.hw.SleepModeControlEntity;
import ai.zile.app.device.databinding.DeviceActivitySleepSettingTimeBinding;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@Route(path = "/device/device/sleep/timesetting/settingtime")
public class SettingTimeActivity extends BaseActivity<SettingTimeViewModel, DeviceActivitySleepSettingTimeBinding> {
    /**
     * Filled from the "time" intent extra before initView runs, for example "22:00-07:00".
     */
    @Autowired
    String timeRange;
    private TimePickerView endPicker, startPicker;
    private Calendar endCalendar, startCalendar;
    /**
     * Shown as-is when timeRange is missing or cannot be parsed.
     */
    String endTime = "未设置", startTime = "未设置";

    @Override
    protected int getLayoutId() {
        return R.layout.device_activity_sleep_setting_time;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);
        try {
            // "22:00-07:00" gives start "22:00" and end "07:00". With no "-", index 1 throws
            // before either field changes, so both keep their defaults and both calendars stay
            // null.
            endTime = timeRange.split("-")[1];
            startTime = timeRange.split("-")[0];
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            // The end text is already assigned, so an unparsable end still appears on screen while
            // endCalendar stays null.
            Date date = format.parse(endTime);
            endCalendar = Calendar.getInstance();
            // Only hour and minute are copied onto a calendar for today, so the pickers compare
            // times within one day.
            endCalendar.set(Calendar.HOUR_OF_DAY, date.getHours());
            endCalendar.set(Calendar.MINUTE, date.getMinutes());
            Date date1 = format.parse(startTime);
            startCalendar = Calendar.getInstance();
            startCalendar.set(Calendar.HOUR_OF_DAY, date1.getHours());
            startCalendar.set(Calendar.MINUTE, date1.getMinutes());
        } catch (Exception e) {
            // Any failure is logged and the screen still shows, and the pickers cope with null
            // calendars.
            Logger.logError(e.getMessage());
        }
        bindingView.tvEndTime.setText(endTime);
        bindingView.tvStartTime.setText(startTime);
        showContentView();
    }

    public void showEndTimePicker() {
        //时间选择器 ，自定义布局
        Calendar startCal = Calendar.getInstance();
        // The default selectable range is 00:00 to 23:59 today.
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        Calendar endCal = Calendar.getInstance();
        endCal.set(Calendar.HOUR_OF_DAY, 23);
        endCal.set(Calendar.MINUTE, 59);
        // If a start time after midnight exists, the end may only be chosen up to it. For example,
        // start 22:00 allows end 00:00–22:00.
        if (startCalendar != null && startCal.getTimeInMillis() < startCalendar.getTimeInMillis()) {
            // endCal now refers to the same object as startCalendar.
            endCal = startCalendar;
        } else {
            // Without a usable start, the start calendar is reset to now.
            startCalendar = Calendar.getInstance();
        }
        // Guarantees that updateEndTime can call setTime on endCalendar.
        if (endCalendar == null) {
            endCalendar = Calendar.getInstance();
        }
        endPicker = new TimePickerBuilder(mContext, (date, view) -> {
            onEndTimeSelected(date, view);
        })
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(1.6f)
                .setDate(endCalendar)
                .setRangDate(startCal, endCal)//可选择的时间区间
                .setLayoutRes(R.layout.device_layout_select_time, view -> bindEndPickerButtons(view))
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDividerColor(Color.parseColor("#EBEBEB"))
                .setDecorView(bindingView.rootLayout)
                .build();
        endPicker.show();
        // Applied after show() so the dialog exists.
        ImmersionBar.with(this, endPicker.getDialog())
                .init();
    }

    /**
     * 结束时间选中回调
     * @param date
     * @param v
     */
    private void onEndTimeSelected(Date date, View v) {
        updateEndTime(date);
    }

    private void bindEndPickerButtons(View view) {
        TextView screen_cancle = (TextView) view.findViewById(R.id.screen_cancle);
        TextView screen_sure = (TextView) view.findViewById(R.id.screen_sure);
        screen_sure.setOnClickListener(v -> confirmEndTime(v));
        screen_cancle.setOnClickListener(v -> cancelEndTime(v));
    }

    @SensorsDataInstrumented
    private void confirmEndTime(View v) {
        // returnData makes the picker call the select listener, which leads to updateEndTime,
        // which dismisses the dialog.
        endPicker.returnData();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void cancelEndTime(View v) {
        endPicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 更新结束时间
     */
    private void updateEndTime(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        endTime = simpleDateFormat.format(date);
        // endCalendar keeps the chosen time, so the next start picker uses it as its lower bound.
        endCalendar.setTime(date);
        bindingView.tvEndTime.setText(endTime);
        endPicker.dismiss();
    }


    public void showStartTimePicker() {
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        startCal.set(Calendar.HOUR_OF_DAY, 0);
        startCal.set(Calendar.MINUTE, 0);
        endCal.set(Calendar.HOUR_OF_DAY, 23);
        endCal.set(Calendar.MINUTE, 59);
        // If an end time before 23:59 exists, the start may only be chosen from it onward. For
        // example, end 07:00 allows start 07:00–23:59.
        if (endCalendar != null && endCal.getTimeInMillis() > endCalendar.getTimeInMillis()) {
            startCal = endCalendar;
        } else {
            // Without a usable end, the end calendar is reset to now.
            endCalendar = Calendar.getInstance();
        }
        // Guarantees that onStartTimeSelected can call setTime on startCalendar.
        if (startCalendar == null) {
            startCalendar = Calendar.getInstance();
        }

        //时间选择器 ，自定义布局
        startPicker = new TimePickerBuilder(mContext, (date, view) -> {
            onStartTimeSelected(date, view);
        })
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(1.6f)
                .setDate(startCalendar)
                .setRangDate(startCal, endCal)//可选择的时间区间
                .setLayoutRes(R.layout.device_layout_select_time, view -> bindStartPickerButtons(view))
                .setType(new boolean[]{false, false, false, true, true, false})
                .setDividerColor(Color.parseColor("#EBEBEB"))
                .setDecorView(bindingView.rootLayout)
                .build();
        startPicker.show();
        ImmersionBar.with(this, startPicker.getDialog())
                .init();
    }

    /**
     * 开始时间选中回调
     * @param date
     * @param v
     */
    private void onStartTimeSelected(Date date, View v) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        startTime = simpleDateFormat.format(date);
        startCalendar.setTime(date); //给开启时间设置当前选择的时间
        bindingView.tvStartTime.setText(startTime);
        startPicker.dismiss();
    }

    private void bindStartPickerButtons(View view) {
        TextView screen_cancle = (TextView) view.findViewById(R.id.screen_cancle);
        TextView screen_sure = (TextView) view.findViewById(R.id.screen_sure);
        screen_sure.setOnClickListener(v -> confirmStartTime(v));
        screen_cancle.setOnClickListener(v -> cancelStartTime(v));
    }

    @SensorsDataInstrumented
    private void confirmStartTime(View v) {
        startPicker.returnData();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void cancelStartTime(View v) {
        startPicker.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void saveTime() {
        // Sends the current texts joined with "-", the same format that initView parses. The
        // result is delivered asynchronously to onSaveResult.
        viewModel.updateSetting(this, new SleepModeControlEntity(startTime + "-" + endTime)).observe(this, this::onSaveResult);
    }

    private void onSaveResult(Boolean aBoolean) {
        // Only a true result closes the screen. On false, the user stays and can retry.
        if (aBoolean) {
            Intent intent = new Intent();
            // Returns the saved range under the same "time" key used to launch this screen.
            intent.putExtra("time", startTime + "-" + endTime);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void initImmersionBar() {
        // Dark status-bar icons for a light page.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
    }
}
