/*
 * Shows a full-width bottom dialog with seven weekday checkboxes and a "no repeat" checkbox,
 * preset from a repeat text. Construction stores the text, then initViews inflates the layout,
 * places the window and checks boxes from it. Day rows toggle their own box, and the no-repeat row
 * clears the days. After every click a shared check unticks "no repeat" whenever a day is ticked.
 * Confirm turns the boxes into a display text and a day-number string, posts them as
 * SelectWeekData on RxBus with code 13, and dismisses.
 */
package ai.zile.app.schedule.dialog;

import ai.zile.app.base.bus.RxBus;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.SelectWeekData;
import ai.zile.app.schedule.databinding.ScheduleLayoutSelectWeekBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class SelectWeekDialog extends Dialog implements View.OnClickListener {

    /**
     * Created in initViews; every checkbox read and write goes through it, so no method may use it
     * before construction finishes.
     */
    private ScheduleLayoutSelectWeekBinding binding;
    List<String> weekDays;
    /**
     * Read only by the constructor's call to checkDaysFromRepeat. A later setRepeatType changes
     * this field but ticks no boxes.
     */
    private String repeatType;

    public SelectWeekDialog(@NonNull Context context, String repeat) {
        super(context, R.style.ScheduleAlert_Dialog);
        // The repeat text must be stored before initViews, which presets the checkboxes from it.
        setRepeatType(repeat);
        initViews(context);
    }

    public void setRepeatType(String repeat) {
        this.repeatType = repeat;
    }


    private void initViews(Context context) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.schedule_layout_select_week, null, false);
        // The context is cast to Activity, so passing any other Context throws ClassCastException.
        ImmersionBar.with((Activity) context, this).init();
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        // A transparent color-0 background and zero decor padding let the content reach the screen
        // edges. With BOTTOM gravity, MATCH_PARENT width and WRAP_CONTENT height, the dialog sits
        // as a sheet along the bottom.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        // This only ever ticks boxes, so any box the text does not name keeps its state from the
        // layout.
        checkDaysFromRepeat(repeatType);
        binding.relativeMon.setOnClickListener(this);
        binding.relativeSun.setOnClickListener(this);
        binding.relativeWed.setOnClickListener(this);
        binding.relativeThur.setOnClickListener(this);
        binding.relativeFri.setOnClickListener(this);
        binding.relativeSat.setOnClickListener(this);
        binding.relativeTues.setOnClickListener(this);
        binding.confirmView.setOnClickListener(this);
        binding.relativeNoRepeat.setOnClickListener(this);
        weekDays = new ArrayList<>();
    }

    public static SelectWeekDialog create(Context context, String repeatType) {
        return new SelectWeekDialog(context, repeatType);
    }


    /**
     * 根据重复类型勾选日期：不重复、工作日重复、每日重复、周一/周二/周三/周四/周五/周六/周日
     *
     * @param type 重复类型
     */
    public void checkDaysFromRepeat(String type) {
        // Null or empty text leaves every box as inflated.
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            case "不重复":
                binding.checkBoxNoRepeat.setChecked(true);
                break;
            case "每日重复":
                setAllDays(true);
                break;
            case "工作日重复":
                binding.checkBoxMon.setChecked(true);
                binding.checkBoxTues.setChecked(true);
                binding.checkBoxWed.setChecked(true);
                binding.checkBoxThur.setChecked(true);
                binding.checkBoxFri.setChecked(true);
                break;
            // Matching is by substring, so order and separators do not matter. "周一/周三" ticks
            // Monday and Wednesday; text naming no day ticks nothing.
            default:
                if (type.contains("周一")) {
                    binding.checkBoxMon.setChecked(true);
                }
                if (type.contains("周二")) {
                    binding.checkBoxTues.setChecked(true);
                }
                if (type.contains("周三")) {
                    binding.checkBoxWed.setChecked(true);
                }
                if (type.contains("周四")) {
                    binding.checkBoxThur.setChecked(true);
                }
                if (type.contains("周五")) {
                    binding.checkBoxFri.setChecked(true);
                }
                if (type.contains("周六")) {
                    binding.checkBoxSat.setChecked(true);
                }
                if (type.contains("周日")) {
                    binding.checkBoxSun.setChecked(true);
                }

                break;
        }


    }

    private void clearDays() {
        setAllDays(false);
    }


    /**
     * Applies the same state to all seven day boxes but never touches the no-repeat box.
     */
    private void setAllDays(boolean status) {
        binding.checkBoxMon.setChecked(status);
        binding.checkBoxTues.setChecked(status);
        binding.checkBoxWed.setChecked(status);
        binding.checkBoxThur.setChecked(status);
        binding.checkBoxFri.setChecked(status);
        binding.checkBoxSat.setChecked(status);
        binding.checkBoxSun.setChecked(status);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Each day row flips only its own box; unticking "no repeat" is left to the shared check
        // at the end.
        if (v.getId() == R.id.relativeMon) {
            binding.checkBoxMon.setChecked(!binding.checkBoxMon.isChecked());
            //周一
        } else if (v.getId() == R.id.relativeTues) {
            binding.checkBoxTues.setChecked(!binding.checkBoxTues.isChecked());
            //周二
        } else if (v.getId() == R.id.relativeWed) {
            binding.checkBoxWed.setChecked(!binding.checkBoxWed.isChecked());
            //周三
        } else if (v.getId() == R.id.relativeThur) {
            binding.checkBoxThur.setChecked(!binding.checkBoxThur.isChecked());
            //周四
        } else if (v.getId() == R.id.relativeFri) {
            binding.checkBoxFri.setChecked(!binding.checkBoxFri.isChecked());
            //周五
        } else if (v.getId() == R.id.relativeSat) {
            binding.checkBoxSat.setChecked(!binding.checkBoxSat.isChecked());
            //周六
        } else if (v.getId() == R.id.relativeSun) {
            binding.checkBoxSun.setChecked(!binding.checkBoxSun.isChecked());
            //周日
        } else if (v.getId() == R.id.relativeNoRepeat) {
            binding.checkBoxNoRepeat.setChecked(!binding.checkBoxNoRepeat.isChecked());
            // Turning "no repeat" on clears all seven days. Turning it off leaves the days as they
            // were.
            if (binding.checkBoxNoRepeat.isChecked()) {
                clearDays();
            }
            //不重复
        } else if (v.getId() == R.id.textViewConfirm) {
            //确认
            String repeat = "不重复";
            // These defaults are what gets posted when no box at all is ticked, because both
            // builders below then stay empty.
            String dayText = "no-repeat";
            if (binding.checkBoxNoRepeat.isChecked()) {
                repeat = "不重复";
                dayText = "no-repeat";
            } else {
                // All seven ticked is reported as everyday, which takes precedence over the
                // workday case.
                boolean dayEveryday = binding.checkBoxFri.isChecked() && binding.checkBoxThur.isChecked() && binding.checkBoxWed.isChecked()
                        && binding.checkBoxTues.isChecked() && binding.checkBoxMon.isChecked() && binding.checkBoxSat.isChecked() && binding.checkBoxSun.isChecked();
                if (dayEveryday) { //每日
                    repeat = "每日重复";
                    dayText = "repeat-everyday";
                } else {
                    // Workday needs exactly Monday to Friday ticked with Saturday and Sunday
                    // clear; Monday to Saturday falls through to the per-day list.
                    boolean dayWork = binding.checkBoxFri.isChecked() && binding.checkBoxThur.isChecked() && binding.checkBoxWed.isChecked()
                            && binding.checkBoxTues.isChecked() && binding.checkBoxMon.isChecked() && !binding.checkBoxSat.isChecked() && !binding.checkBoxSun.isChecked();
                    if (dayWork) {
                        //工作日
                        repeat = "工作日重复";
                        dayText = "repeat-workday";
                    } else {
                        // builder collects the display names and pram the numbers 1 (Monday) to 7
                        // (Sunday), each followed by a separator that is trimmed below.
                        StringBuilder builder = new StringBuilder();
                        StringBuilder pram = new StringBuilder();
                        if (binding.checkBoxMon.isChecked()) {
                            builder.append("周一/");
                            pram.append("1").append(",");
                        }
                        if (binding.checkBoxTues.isChecked()) {
                            builder.append("周二/");
                            pram.append("2").append(",");
                        }
                        if (binding.checkBoxWed.isChecked()) {
                            builder.append("周三/");
                            pram.append("3").append(",");
                        }
                        if (binding.checkBoxThur.isChecked()) {
                            builder.append("周四/");
                            pram.append("4").append(",");
                        }
                        if (binding.checkBoxFri.isChecked()) {
                            builder.append("周五/");
                            pram.append("5").append(",");
                        }
                        if (binding.checkBoxSat.isChecked()) {
                            builder.append("周六/");
                            pram.append("6").append(",");
                        }
                        if (binding.checkBoxSun.isChecked()) {
                            builder.append("周日/");
                            pram.append("7").append(",");
                        }
                        if (!TextUtils.isEmpty(builder) && !TextUtils.isEmpty(pram)) {
                            // The last character is the trailing separator. Monday and Wednesday
                            // give "周一/周三" and "1,3".
                            repeat = builder.substring(0, builder.length() - 1);
                            dayText = pram.substring(0, pram.length() - 1);
                        }

                    }
                }
            }
            SelectWeekData data = new SelectWeekData(repeat, dayText);
            // Subscribers to RxBus code 13 receive the chosen text and day string.
            RxBus.getInstance().post(13, data);
            dismiss();
        }
        // Runs after every click, confirm included. Any ticked day unticks "no repeat" unless the
        // no-repeat row itself was clicked, which keeps the two choices from being posted
        // together.
        if ((binding.relativeNoRepeat.getId() != v.getId()) && (binding.checkBoxFri.isChecked() || binding.checkBoxThur.isChecked() || binding.checkBoxWed.isChecked()
                || binding.checkBoxTues.isChecked() || binding.checkBoxMon.isChecked() || binding.checkBoxSat.isChecked() || binding.checkBoxSun.isChecked())) {
            binding.checkBoxNoRepeat.setChecked(false);
        }
        // Reports the click for every view, including ids matched by no branch above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
