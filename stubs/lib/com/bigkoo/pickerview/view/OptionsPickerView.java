// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView (library not
// served): up to three linked SDK NumberPicker wheels (the second lists the entries under the
// first's pick, the third those under the first two); returnData hands the picked indexes to
// the listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView option1, option2, option3;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options, "optionspicker");
        option1 = addWheel();
        option2 = addWheel();
        option3 = addWheel();
        option1.setOnValueChangedListener((picker, oldVal, newVal) -> linkWheels());
        option2.setOnValueChangedListener((picker, oldVal, newVal) -> linkWheels());
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        option1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        option1.setValue(0);
        option2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        option3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        linkWheels();
    }

    /** Refills the second and third wheels for the current picks, keeping their index where it still fits. */
    private void linkWheels() {
        if (options2Items != null) {
            option2.setAdapter(new ArrayWheelAdapter<>(options2Items.get(option1.getValue())));
        }
        if (options3Items != null) {
            option3.setAdapter(new ArrayWheelAdapter<>(options3Items.get(option1.getValue()).get(option2.getValue())));
        }
    }

    public void returnData() {
        mPickerOptions.optionsSelectListener.onOptionsSelect(option1.getValue(),
                options2Items == null ? 0 : option2.getValue(), options3Items == null ? 0 : option3.getValue(), null);
    }
}
