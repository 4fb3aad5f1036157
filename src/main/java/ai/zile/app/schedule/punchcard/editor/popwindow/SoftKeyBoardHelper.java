/*
 * Detects the soft keyboard showing and hiding by measuring the window's visible display frame on
 * every global layout of the activity's decor view. It reports the change in height to a single
 * listener. attach builds the helper, sets the listener and takes the first measurement as the
 * baseline.
 */
package ai.zile.app.schedule.punchcard.editor.popwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class SoftKeyBoardHelper {
    private View decorView;
    private OnSoftKeyBoardChangeListener listener;
    /**
     * Last accepted visible height; zero means no baseline has been taken yet.
     */
    int lastHeight;

    public SoftKeyBoardHelper(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        checkKeyboardVisibility();
                    }
                });
    }

    // A change of the visible frame height by more than 200px is taken as the keyboard showing or hiding.
    private void checkKeyboardVisibility() {
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        int currentHeight = r.height();
        // The first measurement only records the baseline and fires no callback.
        if (lastHeight == 0) {
            lastHeight = currentHeight;
            return;
        }
        if (lastHeight == currentHeight) {
            return;
        }
        // For example, heights of 1800 then 1000 give onKeyboardShown(800), and a later 1800 gives
        // onKeyboardHidden(800). Changes of 200 px or less leave lastHeight as it was, so small
        // shifts are measured against the old baseline.
        if (lastHeight - currentHeight > 200) {
            if (listener != null) {
                listener.onKeyboardShown(lastHeight - currentHeight);
            }
            lastHeight = currentHeight;
            return;
        }
        if (currentHeight - lastHeight > 200) {
            if (listener != null) {
                listener.onKeyboardHidden(currentHeight - lastHeight);
            }
            lastHeight = currentHeight;
            return;
        }
    }

    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    public static void attach(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyBoardHelper helper = new SoftKeyBoardHelper(activity);
        helper.setOnSoftKeyBoardChangeListener(listener);
        helper.checkKeyboardVisibility();
    }
}
