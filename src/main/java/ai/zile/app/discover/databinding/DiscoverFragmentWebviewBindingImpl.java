/*
 * Binds the web view page layout. mapBindings fills six slots: the root SwipeRefreshLayout in slot
 * 0 and five id-mapped views in slots 1 to 5. The constructor hands these to
 * DiscoverFragmentWebviewBinding. The only variable is a BaseWebViewFragment, set through
 * setVariable or setFragment. executeBindings only resets the dirty flags, so no view receives
 * data from here.
 */
package ai.zile.app.discover.databinding;

import ai.zile.app.base.view.WebProgressBarView;
import ai.zile.app.base.web.BaseWebViewFragment;
import ai.zile.app.base.web.bridge.HomeDWebView;
import ai.zile.app.discover.BR;
import ai.zile.app.discover.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class DiscoverFragmentWebviewBindingImpl extends DiscoverFragmentWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow these entries; the constructor reads slots 2 and 3 out of order to
        // match the parent's parameters.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.imageViewScan, 2);
        sViewsWithIds.put(R.id.framelayout, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.webprogress, 5);
    }

    public DiscoverFragmentWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DiscoverFragmentWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 3 (framelayout) goes to frameLayout and slot 2 (imageViewScan) goes to
        // scanImage, because the parent takes frameLayout before scanImage.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (FrameLayout) bindings[3]
                , (ImageView) bindings[2]
                , (SwipeRefreshLayout) bindings[0]
                , (HomeDWebView) bindings[4]
                , (WebProgressBarView) bindings[5]
        );
        // refreshLayout is the root, so this clears the root's plain tag before setRootTag
        // attaches this binding to it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets, so it marks a full refresh.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A false result means the id names no variable of this layout; the fragment changes only
        // on a match.
        boolean variableSet = true;
        // The minified BR.b here and BR.c in the other fragment layouts both name fragment.
        if (BR.fragment == variableId) {
            setFragment((BaseWebViewFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable BaseWebViewFragment Fragment) {
        this.fragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Nothing follows the reset, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }
}
