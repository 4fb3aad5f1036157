/*
 * Resolves a seven-slot view array, hands five views to the parent binding and keeps the root and
 * a frame as local fields. One PositionClickListener routes frame taps into onItemViewClick, which
 * forwards them to whatever fragment is set at that moment. Dirty bits in one synchronized word
 * track a new fragment (0x1) and a full invalidation (0x4); only the second makes executeBindings
 * attach the listener.
 */
package ai.zile.app.schedule.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.schedule.BR;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.callback.PositionClickListener;
import ai.zile.app.schedule.custom.CustomScheduleFragment;
import ai.zile.app.schedule.custom.CustomScheduleViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the custom-schedule layout. Its only click target is the frame, which asks the fragment to add
 * a schedule.
 */
public class ScheduleCustomFragmentBindingImpl extends ScheduleCustomFragmentBinding implements PositionClickListener.ViewClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerView,2);
        viewsWithIds.put(R.id.relativeEmpty,3);
        viewsWithIds.put(R.id.img_err,4);
        viewsWithIds.put(R.id.tvError,5);
        viewsWithIds.put(R.id.fabTop,6);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final FrameLayout frameLayout;
    @Nullable
    private final ViewClickConsumer clickListener;

    private long dirtyFlags = -1L;

    public ScheduleCustomFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Of the seven slots, 0 and 1 (root and frame) come from layout tags and 2 to 6 come from
        // viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    private ScheduleCustomFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so onFieldChange never has a change to handle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        setRootTag(root);// listeners
        // Source id 1 is not inspected by onItemViewClick, because this is the only listener.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, discarding a pending 0x1, which executeBindings never
            // checks.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts the fragment and viewModel variables; any other id returns false.
        if (BR.fragment == variableId) {
            setFragment((CustomScheduleFragment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((CustomScheduleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable CustomScheduleFragment fragment) {
        // The new fragment takes effect on the next tap without rebinding any view, since the tap
        // handler reads this.fragment.
        this.fragment = fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable CustomScheduleViewModel viewModel) {
        // Only stores the reference: it sets no dirty bit, sends no notification, requests no
        // rebind, and executeBindings does not read it.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CustomScheduleFragment Fragment = this.fragment;
        // The click listener is attached once per full invalidation; a fragment change on its own
        // leaves the views untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingAdapters.bindViewOnClick(this.frameLayout, this.clickListener);
        }
    }

    @Override
    public final void onItemViewClick(int sourceId, View callbackArg) {
        // With no fragment set, a tap on the frame is ignored.
        CustomScheduleFragment Fragment = this.fragment;
        boolean javaFragmentNotNull = false;
        javaFragmentNotNull = (Fragment) != (null);
        if (javaFragmentNotNull) {
            Fragment.onAddScheduleClick();
        }
    }
}
