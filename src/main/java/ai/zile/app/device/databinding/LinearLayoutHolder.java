package ai.zile.app.device.databinding;

import android.widget.LinearLayout;

/**
 * Holds the LinearLayout a binding keeps as its root container.
 */
public class LinearLayoutHolder {
    public final LinearLayout layout;

    public LinearLayoutHolder(LinearLayout layout) {
        this.layout = layout;
    }
}
