package ai.zile.app.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts from any thread: each call is posted to the main thread. An empty text shows
 * nothing.
 */
public class ToastHelper {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(String text) {
        showToastWithGravity(Gravity.NO_GRAVITY, text);
    }

    public static void show(String text) {
        showToast(text);
    }

    /**
     * NO_GRAVITY keeps the system's default position.
     */
    public static void showToastWithGravity(int gravity, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mainHandler.post(() -> {
            Toast toast = Toast.makeText(AppUtils.getContext(), text, Toast.LENGTH_SHORT);
            if (gravity != Gravity.NO_GRAVITY) {
                toast.setGravity(gravity, 0, 0);
            }
            toast.show();
        });
    }

    /**
     * A system toast can't be touched, so on an activity this shows a toast-like bar near the
     * bottom of its content, with clickText as a link that calls listener. It goes away after
     * 3.5 s when longDuration, 2 s otherwise. Any other context gets a plain toast of text.
     */
    public static void showClickToast(Context context, String text, String clickText, boolean longDuration,
                                      View.OnClickListener listener) {
        if (!(context instanceof Activity)) {
            showToast(text);
            return;
        }
        Activity activity = (Activity) context;
        mainHandler.post(() -> {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null || activity.isFinishing()) {
                return;
            }
            TextView bar = new TextView(activity);
            SpannableString message = new SpannableString(text + clickText);
            message.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    content.removeView(bar);
                    listener.onClick(widget);
                }
            }, text.length(), message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            bar.setText(message);
            bar.setMovementMethod(LinkMovementMethod.getInstance());
            bar.setTextColor(Color.WHITE);
            int padding = DensityUtils.dpToPx(activity, 12);
            bar.setPadding(padding, padding / 2, padding, padding / 2);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(padding);
            bar.setBackground(background);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            params.bottomMargin = padding * 6;
            content.addView(bar, params);
            mainHandler.postDelayed(() -> content.removeView(bar), longDuration ? 3500 : 2000);
        });
    }
}
