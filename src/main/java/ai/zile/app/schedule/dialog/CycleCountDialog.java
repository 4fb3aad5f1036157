/*
 * Bottom dialog that offers loop counts of 1, 2 or 3 and reports the choice to a
 * CycleCountListener. The constructor inflates the bound layout, sets up the immersion bar and
 * places the window full width at the bottom. setCycleCount records which kind of count is being
 * edited and sets the title to match. onClick then passes that recorded kind together with the
 * tapped count, and dismisses the dialog.
 */
package ai.zile.app.schedule.dialog;

import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.databinding.ScheduleLayoutSwitchDaysBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CycleCountDialog extends Dialog implements View.OnClickListener {
    public static final String TAG = "b";
    private ScheduleLayoutSwitchDaysBinding binding;
    public CycleCountListener listener;
    private int cycleCount; //1 是每集循环次数，其他为专辑循环次数

    public CycleCountDialog(@NonNull Context context, CycleCountListener listener) {
        super(context, R.style.ScheduleAlert_Dialog);
        this.listener = listener;
        this.cycleCount = cycleCount;
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.schedule_layout_switch_days, null, false);
        // Casts the context to Activity for ImmersionBar, so this dialog must be built from an
        // Activity context; any other context throws ClassCastException.
        ImmersionBar.with((Activity) context, this).init();

        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        binding.one.setOnClickListener(this);
        binding.two.setOnClickListener(this);
        binding.three.setOnClickListener(this);

        Window window = getWindow();
        // A transparent background and zero decor padding let the content span the full width set
        // below.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(attributes);
    }

    /**
     * The value stored here comes back as the first confirm argument. For example, 1 selects the
     * per-episode title and 2 selects the album title.
     */
    public void setCycleCount(int count) {
        cycleCount = count;
        if (count == 1)
            binding.title.setText("每集循环次数");
        else
            binding.title.setText("专辑循环次数");
    }


    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // This local shadows the field. It holds the tapped count, and stays 0 if the view is none
        // of the three buttons, while this.cycleCount below is the kind set by setCycleCount.
        int cycleCount = 0;
        if (v.getId() == R.id.one) {
            cycleCount = 1;
        } else if (v.getId() == R.id.two) {
            cycleCount = 2;
        } else if (v.getId() == R.id.three) {
            cycleCount = 3;
        }

        // The listener is used without a null check, so create must receive a non-null listener.
        listener.confirm(this.cycleCount, cycleCount);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static CycleCountDialog create(Context context, CycleCountListener listener) {
        CycleCountDialog dialog = new CycleCountDialog(context, listener);
        return dialog;
    }

    /**
     * The first argument is the kind passed to setCycleCount, and the second is the tapped count
     * from 1 to 3.
     */
    public interface CycleCountListener {
        void confirm(int selectCycleCount, int cycleCount);
    }
}
