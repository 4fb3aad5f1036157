package ai.zile.app.device.databinding;

import ai.zile.app.device.BR;
import ai.zile.app.device.R;
import ai.zile.app.device.generated.callback.ViewClickCallback;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DeviceActivityMotherpasswordBindingImpl extends DeviceActivityMotherpasswordBinding implements ai.zile.app.device.generated.callback.ViewClickCallback.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null means no other layouts are included here, so none need their own binding set up.
        sIncludedLayouts = null;

        // Each id maps to a fixed slot in the binding's view array, so slot numbers must stay
        // unique.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.id_title, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    // views
    @NonNull
    private final LinearLayoutHolder mRootContainerHolder = null;
}
