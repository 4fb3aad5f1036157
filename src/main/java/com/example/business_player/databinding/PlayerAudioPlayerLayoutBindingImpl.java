/*
 * Connects an audio player dialog layout to an AudioPlayerDialogFragment. Each of nine clickable
 * views gets a ViewClickCallback that carries a fixed number, and a click comes back through
 * _internalCallbackOnClick, where that number selects the fragment method to call. Views are
 * looked up once by mapBindings into an 18-slot array and handed to the base class. A bitmask of
 * dirty flags records pending work: invalidateAll and setFragment set bits and request a rebind,
 * and executeBindings later takes and clears the mask under the object's lock. Listeners depend
 * only on the "all" flag, so they are attached once, while the fragment is read fresh at each
 * click.
 */
package com.example.business_player.databinding;

import ai.zile.app.player.autoview.AudioControll;
import ai.zile.app.player.main.AudioPlayerDialogFragment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.business_player.BR;
import com.example.business_player.R;
import com.example.business_player.generated.callback.ViewClickCallback;

public class PlayerAudioPlayerLayoutBindingImpl extends PlayerAudioPlayerLayoutBinding implements ViewClickCallback.ClickCallback {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views located by id; slots 10 to 17
        // hold views without expressions, while slots 0 to 9 are located by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.allCL, 10);
        sViewsWithIds.put(R.id.RLTitle, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.img2, 13);
        sViewsWithIds.put(R.id.img, 14);
        sViewsWithIds.put(R.id.audioTitile1, 15);
        sViewsWithIds.put(R.id.audioTitile2, 16);
        sViewsWithIds.put(R.id.progress, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback1;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback8;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback7;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback6;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback5;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback4;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback3;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback9;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback2;

    public PlayerAudioPlayerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, one past the highest index, 17, used by either the id table or the
        // tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private PlayerAudioPlayerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never
        // reporting a change. Each slot is cast to the widget type the base class expects, so a
        // layout edit that changes a view's type or slot index must be matched in this argument
        // list.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (AudioControll) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // Tags are cleared only on the views in slots 0 to 9, the ones mapBindings found by tag
        // rather than by id, once that lookup is finished.
        this.cycle.setTag(null);
        this.favorite.setTag(null);
        this.list.setTag(null);
        // Slot 0 is the root ConstraintLayout, which is kept here because the base class receives
        // no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.next.setTag(null);
        this.playerStatus.setTag(null);
        this.pro.setTag(null);
        this.push.setTag(null);
        this.speed1.setTag(null);
        this.volume1.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickCallback(this, 1);
        // Each number here is the switch case in _internalCallbackOnClick that the callback
        // reaches; executeBindings decides which view gets which number, for example cycle gets 8
        // and so triggers cycle().
        mCallback8 = new ViewClickCallback(this, 8);
        mCallback7 = new ViewClickCallback(this, 7);
        mCallback6 = new ViewClickCallback(this, 6);
        mCallback5 = new ViewClickCallback(this, 5);
        mCallback4 = new ViewClickCallback(this, 4);
        mCallback3 = new ViewClickCallback(this, 3);
        mCallback9 = new ViewClickCallback(this, 9);
        mCallback2 = new ViewClickCallback(this, 2);
        // Marks everything dirty so the first rebind attaches all nine listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the mask instead of ORing it, so a pending fragment flag is
                // replaced by the all flag; executeBindings tests only 0x2, so dropping 0x1
                // changes nothing it does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the all-ones starting value that is held
        // until invalidateAll runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.fragment is accepted; any other id returns false and changes nothing, and for
        // that id an object that is not an AudioPlayerDialogFragment fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((AudioPlayerDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable AudioPlayerDialogFragment Fragment) {
        // Null is allowed, and it turns every click into a no-op because each handler checks for
        // null before calling.
        this.mFragment = Fragment;
        synchronized(this) {
            // Flag 0x1 is not tested by executeBindings, so setting a fragment never reattaches
            // listeners; the handlers pick up the new fragment from mFragment when a click
            // arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because this binding observes no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask inside the lock means a flag set while bindings run is
            // kept for a later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudioPlayerDialogFragment fragment = mFragment;
        // Only the all flag attaches listeners, so this block runs on the first pass, when the
        // mask holds either all ones or 0x2, and after later invalidateAll calls, but not after
        // setFragment alone.
        if ((dirtyFlags & 0x2L) != 0) {
                // Numbers by view: speed1 1, volume1 2, favorite 3, push 4, playerStatus 5, pro 6,
                // next 7, cycle 8, list 9; each case below names the view whose number it handles.
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.cycle, (ai.zile.app.base.binding.ViewClickConsumer) mCallback8);
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.favorite, (ai.zile.app.base.binding.ViewClickConsumer) mCallback3);
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.list, (ai.zile.app.base.binding.ViewClickConsumer) mCallback9);
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.next, (ai.zile.app.base.binding.ViewClickConsumer) mCallback7);
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.playerStatus, (ai.zile.app.base.binding.ViewClickConsumer) mCallback5);
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.pro, (ai.zile.app.base.binding.ViewClickConsumer) mCallback6);
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.push, (ai.zile.app.base.binding.ViewClickConsumer) mCallback4);
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.speed1, (ai.zile.app.base.binding.ViewClickConsumer) mCallback1);
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.volume1, (ai.zile.app.base.binding.ViewClickConsumer) mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the number the ViewClickCallback was built with, and a number without a case
        // does nothing. Every case reads mFragment once into a local and calls the fragment only
        // if that local is non-null, so a click before setFragment, or after setFragment(null), is
        // ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                AudioPlayerDialogFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Number 1, attached to speed1, calls hide().
                    fragment.hide();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                AudioPlayerDialogFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Number 8, attached to cycle.
                    fragment.cycle();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                AudioPlayerDialogFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Number 7, attached to next.
                    fragment.next();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                AudioPlayerDialogFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Number 6, attached to pro.
                    fragment.pro();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                AudioPlayerDialogFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Number 5, attached to playerStatus.
                    fragment.playerStatus();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                AudioPlayerDialogFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Number 4, attached to push.
                    fragment.push();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                AudioPlayerDialogFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Number 3, attached to favorite.
                    fragment.favorite();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                AudioPlayerDialogFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Number 9, attached to list.
                    fragment.list();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                AudioPlayerDialogFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Number 2, attached to volume1, calls speed().
                    fragment.speed();
                }
                // Ends the last case; after the switch the method returns with no result and
                // leaves the dirty flags untouched, since a click never requests a rebind.
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
