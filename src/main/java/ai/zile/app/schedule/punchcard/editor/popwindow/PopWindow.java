/*
 * Wraps a PopupWindow that is sized to its content view. Builder collects the view, the focus flag
 * and the outside-touch flag, and create passes them into the private constructor, which applies
 * them once. After that, only showing and dismissing are exposed.
 */
package ai.zile.app.schedule.punchcard.editor.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup holding one view, built with Builder and shown under an anchor.
 */
public class PopWindow {
    private final PopupWindow popupWindow;

    /**
     * Both flags default to false in Builder. A transparent background is set whatever the flags
     * are.
     */
    private PopWindow(Builder builder) {
        popupWindow = new PopupWindow(builder.view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // Outside touches reach the popup only when it has a background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Returns this so that a dismiss call can follow the create and show chain.
     */
    public PopWindow showAsDropDown(View anchor, int xOffset, int yOffset) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
        return this;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public static class Builder {
        private View view;
        private boolean focusable;
        private boolean outsideTouchable;

        /**
         * The context is not kept or used.
         */
        public Builder(Context context) {
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopWindow create() {
            return new PopWindow(this);
        }
    }
}
