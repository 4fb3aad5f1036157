package ai.zile.app.base.utils;

import android.content.Context;

public class DensityUtils {


    /**
     * 将dp值转换为px值，保证尺寸大小不变
     *
     * @param context 上下文
     * @param dpValue dp值
     * @return int
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel before truncation. Example: 10 dp at density 2.75
        // is 27.5, which becomes 28 px.
        return (int) (dpValue * scale + 0.5f);
    }
}
