/*
 * Builds a bottom-sheet dialog with one cyclic wheel of strings, preselects a given string, and
 * passes the chosen string to a listener when the confirm button is pressed. Callers chain
 * setItems, setSelected and setListener, then call create, which reads items, so setItems must be
 * called first.
 */
package ai.zile.app.device.indulge;

import ai.zile.app.device.databinding.DialogSingleSelPickerBinding;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class SingleSelPickerDialog {
    List<String> items;
    /**
     * Empty by default, so without a setSelected call the wheel starts at index 0 unless some item
     * equals the empty string.
     */
    String selected = "";
    OnOkListener listener;

    public SingleSelPickerDialog setItems(List<String> items) {
        this.items = items;
        return this;
    }

    public SingleSelPickerDialog setSelected(String selected) {
        this.selected = selected;
        return this;
    }

    public SingleSelPickerDialog setListener(OnOkListener listener) {
        this.listener = listener;
        return this;
    }

    public BottomSheetDialog create(Context context, int layoutId) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        DialogSingleSelPickerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
        dialog.setContentView(binding.getRoot());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        binding.numberWheel.setCyclic(true);
        binding.numberWheel.setAdapter(new ArrayWheelAdapter<>(items));
        // Linear search for the first item equal to selected; if nothing matches, index 0 stays.
        // For example, items [a, b, c] with selected "b" gives index 1.
        int selectedIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            if (selected.equals(items.get(i))) {
                selectedIndex = i;
                break;
            }
        }
        binding.numberWheel.setCurrentItem(selectedIndex);

        binding.cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The wheel index maps straight into items because the adapter wraps that same list; the
        // dialog is dismissed here only when a listener is set.
        binding.sureButton.setOnClickListener(v -> {
            if (listener != null) {
                int selected = binding.numberWheel.getCurrentItem();
                listener.onOk(items.get(selected));
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return dialog;
    }

    public interface OnOkListener {
        void onOk(String item);
    }
}
