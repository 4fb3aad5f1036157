/*
 * Bottom dialog that offers play limits of 1 to 5 or all, and reports the pick as an int to a
 * PlayLimitListener. The constructor inflates the bound layout and sets up the immersion bar
 * against the Activity context. It also connects six buttons to this click handler and docks the
 * window full width at the bottom. Each tap reports once, dismisses the dialog and records the
 * click for analytics.
 */
package ai.zile.app.schedule.dialog;

import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.databinding.ScheduleLayoutSwitchPlayLimitBinding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PlayLimitDialog extends Dialog implements View.OnClickListener {
    public static final String TAG = "c";

    /**
     * Package-private reference to the binding's title, set during initView, which lets code in
     * the same package change the heading.
     */
    TextView titleView;
    private ScheduleLayoutSwitchPlayLimitBinding binding;
    public PlayLimitListener listener;

    public PlayLimitDialog(@NonNull Context context, PlayLimitListener listener) {
        super(context, R.style.ScheduleAlert_Dialog);
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.schedule_layout_switch_play_limit, null, false);
        // The context must be an Activity; any other context fails this cast with
        // ClassCastException.
        ImmersionBar.with((Activity) context, this).init();

        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        titleView = binding.title;

        binding.one.setOnClickListener(this);
        binding.two.setOnClickListener(this);
        binding.three.setOnClickListener(this);
        binding.four.setOnClickListener(this);
        binding.five.setOnClickListener(this);
        binding.all.setOnClickListener(this);

        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(attributes);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Buttons one to five map to 1 through 5. The all button and any other view leave the
        // value at 0, so tapping all calls confirm(0).
        int checkRadioButtonId = 0;
        if (v.getId() == R.id.one) {
            checkRadioButtonId = 1;
        } else if (v.getId() == R.id.two) {
            checkRadioButtonId = 2;
        } else if (v.getId() == R.id.three) {
            checkRadioButtonId = 3;
        } else if (v.getId() == R.id.four) {
            checkRadioButtonId = 4;
        } else if (v.getId() == R.id.five) {
            checkRadioButtonId = 5;
        } else if (v.getId() == R.id.all) {

        }

        // The listener is used without a null check, so create needs a non-null listener.
        listener.confirm(checkRadioButtonId);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * This only constructs the dialog; the caller still has to call show.
     */
    public static PlayLimitDialog create(Context context, PlayLimitListener listener) {
        PlayLimitDialog dialog = new PlayLimitDialog(context, listener);
        return dialog;
    }

    public interface PlayLimitListener {
        void confirm(int playLimit);
    }
}
