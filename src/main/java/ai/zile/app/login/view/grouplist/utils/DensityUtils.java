package ai.zile.app.login.view.grouplist.utils;

import android.content.Context;

/**
 * Converts dp to pixels with the screen density of the given context.
 */
public class DensityUtils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
