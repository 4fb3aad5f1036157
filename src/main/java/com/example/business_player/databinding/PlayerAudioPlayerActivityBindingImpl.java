/*
 * Builds the audio player screen's binding from an inflated view tree and routes clicks on nine
 * controls to the AudioPlayerActivity set on it. The constructor maps the layout into seventeen
 * slots, hands the views to the parent in its parameter order and creates one callback per
 * control. A dirty mask decides whether the click listeners are attached: setActivity and
 * invalidateAll set it, and executeBindings takes it under the lock. The activity itself is read
 * only when a click fires.
 */
package com.example.business_player.databinding;

import ai.zile.app.player.autoview.AudioControll;
import ai.zile.app.player.main.AudioPlayerActivity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.business_player.BR;
import com.example.business_player.R;
import com.example.business_player.generated.callback.ViewClickCallback;

/**
 * Binds the audio player screen to an AudioPlayerActivity. Each control gets a numbered callback:
 * 1 hide, 2 favorite, 3 push, 4 speed, 5 cycle, 6 pro, 7 playerStatus, 8 next, 9 showList.
 */
public class PlayerAudioPlayerActivityBindingImpl extends PlayerAudioPlayerActivityBinding implements ViewClickCallback.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The seven views without binding expressions are found by id at slots 10 to 16; slots 1
        // to 9 are the clickable controls found by binding tag, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPlayState, 10);
        sViewsWithIds.put(R.id.ivCover, 11);
        sViewsWithIds.put(R.id.ivDisc, 12);
        sViewsWithIds.put(R.id.tvAudioName, 13);
        sViewsWithIds.put(R.id.ivFavorite, 14);
        sViewsWithIds.put(R.id.tvFavorite, 15);
        sViewsWithIds.put(R.id.audioControl, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click callbacks
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback1;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback2;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback3;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback4;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback5;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback6;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback7;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback8;
    @Nullable
    private final ai.zile.app.base.binding.ViewClickConsumer mCallback9;

    public PlayerAudioPlayerActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the root, nine tagged controls and seven views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PlayerAudioPlayerActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each tagged control's slot number equals its callback number: bindings[1] is ivHide for
        // callback 1, bindings[8] is tvNext for callback 8, and so on up to tvList at 9.
        super(bindingComponent, root, 0
            , (AudioControll) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared only on the nine tagged controls and the root; the views found by id
        // are left as they are.
        this.ivCycle.setTag(null);
        this.ivHide.setTag(null);
        this.ivPlayStatus.setTag(null);
        this.llFavorite.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvList.setTag(null);
        this.tvNext.setTag(null);
        this.tvPro.setTag(null);
        this.tvPush.setTag(null);
        this.tvSpeed.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickCallback(this, 1);
        mCallback2 = new ViewClickCallback(this, 2);
        mCallback3 = new ViewClickCallback(this, 3);
        mCallback4 = new ViewClickCallback(this, 4);
        mCallback5 = new ViewClickCallback(this, 5);
        mCallback6 = new ViewClickCallback(this, 6);
        mCallback7 = new ViewClickCallback(this, 7);
        mCallback8 = new ViewClickCallback(this, 8);
        mCallback9 = new ViewClickCallback(this, 9);
        // Requests the first rebind, which attaches all nine listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, replacing the all-ones starting value, because it is the only
                // bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.activity (1) is accepted; any other id, e.g. BR.dialog, returns false and stores
        // nothing.
        if (BR.activity == variableId) {
            setActivity((AudioPlayerActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable AudioPlayerActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so setting or replacing the activity does not
            // re-attach the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the mask is cleared inside the lock, a setter that runs during these
            // bindings sets its bit again and gets its own rebind.
            mDirtyFlags = 0;
        }
        // Listeners are attached on a full invalidation; each click reads mActivity when it fires.
        if ((dirtyFlags & 0x2L) != 0) {
                // Each control has its own callback object, created with ids 1 to 9, the same
                // numbers the switch in the click handler matches.
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.ivHide, (ai.zile.app.base.binding.ViewClickConsumer) mCallback1);
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.llFavorite, (ai.zile.app.base.binding.ViewClickConsumer) mCallback2);
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.tvPush, (ai.zile.app.base.binding.ViewClickConsumer) mCallback3);
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.tvSpeed, (ai.zile.app.base.binding.ViewClickConsumer) mCallback4);
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.ivCycle, (ai.zile.app.base.binding.ViewClickConsumer) mCallback5);
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.tvPro, (ai.zile.app.base.binding.ViewClickConsumer) mCallback6);
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.ivPlayStatus, (ai.zile.app.base.binding.ViewClickConsumer) mCallback7);
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.tvNext, (ai.zile.app.base.binding.ViewClickConsumer) mCallback8);
                ai.zile.app.base.binding.BindingAdapters.bindViewOnClick(this.tvList, (ai.zile.app.base.binding.ViewClickConsumer) mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        AudioPlayerActivity activity = mActivity;
        // With no activity set, a click does nothing.
        if (activity == null) {
            return;
        }
        // Ids outside 1 to 9 match no case and do nothing; e.g. id 8, the id tvNext's callback was
        // created with, calls next().
        switch(sourceId) {
            case 1: activity.hide(); break;
            case 2: activity.favorite(); break;
            case 3: activity.push(); break;
            case 4: activity.speed(); break;
            case 5: activity.cycle(); break;
            case 6: activity.pro(); break;
            case 7: activity.playerStatus(); break;
            case 8: activity.next(); break;
            case 9: activity.showList(); break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
