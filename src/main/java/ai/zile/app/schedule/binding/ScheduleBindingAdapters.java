/*
 * Provides a data binding attribute that picks a card background from a position code.
 */
package ai.zile.app.schedule.binding;

import ai.zile.app.schedule.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;

public class ScheduleBindingAdapters {

    /**
     * 切换课程设置背景
     * @param constraintLayout
     * @param resId
     */
    @BindingAdapter("bind_background_schedule")
    public static void setScheduleBackground(ConstraintLayout constraintLayout, int resId) {
        // Codes 0, 1 and 2 map to the top, center and bottom backgrounds. Any other code, e.g. 5
        // or -1, falls back to the top background.
        int bg = 0;
        switch (resId) {
            case 0:
                bg = R.drawable.schedule_top_punch_card_bg_hisoty;
                break;
            case 1:
                bg = R.drawable.schedule_center_punch_card_bg_hisoty;
                break;
            case 2:
                bg = R.drawable.schedule_bottom_punch_card_bg_hisoty;
                break;
            default:
                bg = R.drawable.schedule_top_punch_card_bg_hisoty;
                break;
        }
        constraintLayout.setBackgroundResource(bg);
    }
}
