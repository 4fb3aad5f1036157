/*
 * Shows a bottom sheet with four cyclic wheels for a start and an end time of day, and returns
 * both as integers encoded hour * 100 + minute. Configure it with setLayoutId, setListener and
 * optionally setPresetTime, then call build, which inflates the layout, applies presets and wires
 * the buttons. show and dismiss use the dialog that build creates, so build must run first. The
 * confirm and cancel buttons only call the listener, so closing the sheet is left to the caller
 * through dismiss.
 */
package ai.zile.app.device.indulge;

import ai.zile.app.device.databinding.DialogTimeSegmentPickerBinding;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class TimeSegmentPickerDialog {
    Context context;
    OnTimeSegmentListener listener;
    BottomSheetDialog dialog;
    /**
     * Hold 0 to 23 and 0 to 59 in order, so a wheel index equals the value it shows; both the
     * preset decoding and the confirm handler rely on this.
     */
    List<Long> hours;
    List<Long> minutes;

    int layoutId;
    DialogTimeSegmentPickerBinding binding;

    /**
     * -1 means no preset, and build then leaves those wheels at their default positions.
     */
    int presetStartTime = -1;
    int presetEndTime = -1;

    public TimeSegmentPickerDialog(@NonNull Context context) {
        this.context = context;
        hours = new ArrayList<>();
        for (Long i = 0L; i < 24L; i++) {
            hours.add(i);
        }

        minutes = new ArrayList<>();
        for (Long i = 0L; i < 60L; i++) {
            minutes.add(i);
        }
    }

    public TimeSegmentPickerDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public TimeSegmentPickerDialog setListener(OnTimeSegmentListener listener) {
        this.listener = listener;
        return this;
    }

    public TimeSegmentPickerDialog setPresetTime(int startTime, int endTime) {
        presetStartTime = startTime;
        presetEndTime = endTime;
        return this;
    }

    public TimeSegmentPickerDialog build() {
        dialog = new BottomSheetDialog(context);
        // layoutId must be a layout whose binding is DialogTimeSegmentPickerBinding, exposing the
        // four wheels and the two buttons used below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        binding.startHour.setCyclic(true);
        binding.startMinute.setCyclic(true);
        binding.stopHour.setCyclic(true);
        binding.stopMinute.setCyclic(true);

        binding.startHour.setAdapter(new ArrayWheelAdapter<>(hours));
        binding.stopHour.setAdapter(new ArrayWheelAdapter<>(hours));
        binding.startMinute.setAdapter(new ArrayWheelAdapter<>(minutes));
        binding.stopMinute.setAdapter(new ArrayWheelAdapter<>(minutes));

        // preset times are encoded as hour * 100 + minute
        if (presetStartTime >= 0) {
            // Since index equals value, the decoded parts are used directly as wheel positions: a
            // preset of 1930 gives hour 19 and minute 30.
            int hour = presetStartTime / 100;
            int minute = presetStartTime % 100;
            binding.startHour.setCurrentItem(hour);
            binding.startMinute.setCurrentItem(minute);
        }

        if (presetEndTime >= 0) {
            int hour = presetEndTime / 100;
            int minute = presetEndTime % 100;
            binding.stopHour.setCurrentItem(hour);
            binding.stopMinute.setCurrentItem(minute);
        }

        binding.startHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });

        binding.stopHour.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });

        binding.startMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });

        binding.stopMinute.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
            }
        });

        // Only notifies the listener; the sheet stays open until dismiss is called.
        binding.cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.sureButton.setOnClickListener(v -> {
            if (listener != null) {
                int startHourIndex = binding.startHour.getCurrentItem();
                int endtHourIndex = binding.stopHour.getCurrentItem();
                int startMinuteIndex = binding.startMinute.getCurrentItem();
                int endMinuteIndex = binding.stopMinute.getCurrentItem();

                // Re-encodes the picks the same way as the presets: hour index 8 and minute index
                // 5 give 8 * 100 + 5 = 805, and 23:59 gives 2359, so intValue cannot overflow.
                Long startTime = hours.get(startHourIndex) * 100 + minutes.get(startMinuteIndex);
                Long endTime = hours.get(endtHourIndex) * 100 + minutes.get(endMinuteIndex);
                listener.onConfirm(startTime.intValue(), endTime.intValue());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface OnTimeSegmentListener {
        void onConfirm(int startTime, int endTime);

        void onCancel();
    }
}
