/*
 * Connects the settings screen's views to a SettingActivity. mapBindings fills eight slots, and
 * the constructor clears the lookup tags and builds six IndexedViewConsumer listeners numbered 1
 * to 6. invalidateAll then sets the full-rebind bit 0x2 and requests a rebind. executeBindings
 * attaches the listeners only when that bit is set. A click reaches onIndexedView, which calls the
 * activity method for that index if an activity is set.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.user.listeners.IndexedViewConsumer;
import ai.zile.app.user.setting.SettingActivity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserActivitySettingBindingImpl extends UserActivitySettingBinding implements
    IndexedViewConsumer.IndexedViewHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the title is located by id, at slot 7; slots 0 to 6 are found through binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvTitle, 7);
  }

  /**
   * The root LinearLayout sits at slot 0, and the three rows at slots 2, 3 and 4.
   */
  @NonNull
  private final LinearLayout mLinearLayout;
  @NonNull
  private final RelativeLayout mRelativeLayoutFirst;
  @NonNull
  private final RelativeLayout mRelativeLayoutSecond;
  @NonNull
  private final RelativeLayout mRelativeLayoutThird;
  // listeners
  @Nullable
  private final ViewClickConsumer mListener3;
  @Nullable
  private final ViewClickConsumer mListener6;
  @Nullable
  private final ViewClickConsumer mListener1;
  @Nullable
  private final ViewClickConsumer mListener4;
  @Nullable
  private final ViewClickConsumer mListener2;
  @Nullable
  private final ViewClickConsumer mListener5;
  // General
  private long mDirtyFlags = -1L;

  public UserActivitySettingBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private UserActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots 6, 1, 5 and 7 fill logoutButton, containerFrame, phoneRow and titleText in the base
    // constructor's order; a type mismatch throws ClassCastException.
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (FrameLayout) bindings[1]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[7]
    );
    // Clears the tags of tagged slots 0 to 6; titleText at slot 7 was found by id, so its tag is
    // left alone.
    this.logoutButton.setTag(null);
    this.mLinearLayout = (LinearLayout) bindings[0];
    this.mLinearLayout.setTag(null);
    this.mRelativeLayoutFirst = (RelativeLayout) bindings[2];
    this.mRelativeLayoutFirst.setTag(null);
    this.mRelativeLayoutSecond = (RelativeLayout) bindings[3];
    this.mRelativeLayoutSecond.setTag(null);
    this.mRelativeLayoutThird = (RelativeLayout) bindings[4];
    this.mRelativeLayoutThird.setTag(null);
    this.containerFrame.setTag(null);
    this.phoneRow.setTag(null);
    setRootTag(root);
    // listeners
    mListener3 = new IndexedViewConsumer(this, 3);
    mListener6 = new IndexedViewConsumer(this, 6);
    mListener1 = new IndexedViewConsumer(this, 1);
    mListener4 = new IndexedViewConsumer(this, 4);
    mListener2 = new IndexedViewConsumer(this, 2);
    mListener5 = new IndexedViewConsumer(this, 5);
    // Runs after every listener exists, so the first executeBindings attaches non-null listeners;
    // it also replaces the -1L initializer with 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Here 0x2 marks a full rebind and 0x1 a new activity.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true from construction until the first executeBindings, and after each setActivity
      // until the next one.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only BR.activity is accepted; any other id returns false.
    boolean variableSet = true;
    if (BR.activity == variableId) {
      setActivity((SettingActivity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable SettingActivity Activity) {
    // onIndexedView reads this field on each click, so replacing it needs no new listeners.
    this.activity = Activity;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Clearing inside the lock keeps a bit set concurrently for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettingActivity activity = this.activity;
    // click listeners are attached only on the full (initial) rebind
    if ((dirtyFlags & 0x2L) != 0) {
      // The pairs are logoutButton 6, first row 2, second row 3, third row 4, containerFrame 1 and
      // phoneRow 5.
      BindingAdapters.bindViewOnClick(this.logoutButton, this.mListener6);
      BindingAdapters.bindViewOnClick(this.mRelativeLayoutFirst, this.mListener2);
      BindingAdapters.bindViewOnClick(this.mRelativeLayoutSecond, this.mListener3);
      BindingAdapters.bindViewOnClick(this.mRelativeLayoutThird, this.mListener4);
      BindingAdapters.bindViewOnClick(this.containerFrame, this.mListener1);
      BindingAdapters.bindViewOnClick(this.phoneRow, this.mListener5);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onIndexedView(int index, View indexedView) {
    // Each case checks the activity for null before calling it. Example: tapping phoneRow fires
    // listener 5, which calls showServerSelectDialog. An index with no case does nothing.
    switch (index) {
      case 3: {
        SettingActivity activity = this.activity;
        boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull = false;
        androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull = (activity) != (null);
        if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull) {

          activity.clearCache();
        }
        break;
      }
      case 6: {
        SettingActivity activity = this.activity;
        boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull1 = false;
        androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull1 = (activity) != (null);
        if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull1) {

          activity.showLogoutDialog();
        }
        break;
      }
      case 1: {
        SettingActivity activity = this.activity;
        boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull2 = false;
        androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull2 = (activity) != (null);
        if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull2) {

          activity.onBackPressed();
        }
        break;
      }
      case 4: {
        SettingActivity activity = this.activity;
        boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull3 = false;
        androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull3 = (activity) != (null);
        if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull3) {

          activity.openAbout();
        }
        break;
      }
      case 2: {
        SettingActivity activity = this.activity;
        boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull4 = false;
        androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull4 = (activity) != (null);
        if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull4) {

          activity.openAgreement();
        }
        break;
      }
      case 5: {
        SettingActivity activity = this.activity;
        boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull5 = false;
        androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull5 = (activity) != (null);
        if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull5) {

          activity.showServerSelectDialog();
        }
        break;
      }
    }
  }
}
