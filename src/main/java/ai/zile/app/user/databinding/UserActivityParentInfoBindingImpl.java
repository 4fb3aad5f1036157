/*
 * Connects the parent-info screen's views to a ParentInfoActivity. The constructor gets 17 view
 * slots from mapBindings, clears the lookup tags and builds eight IndexedViewConsumer listeners
 * numbered 1 to 8. It then calls invalidateAll, which sets the full-rebind bit 0x4 and requests a
 * rebind. executeBindings attaches the listeners only while that bit is set. A click reaches
 * onIndexedView with the listener's index, which reads the current activity field and calls the
 * matching method, or does nothing if no activity is set.
 */
package ai.zile.app.user.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.user.BR;
import ai.zile.app.user.R;
import ai.zile.app.user.listeners.IndexedViewConsumer;
import ai.zile.app.user.parent.ParentInfoActivity;
import ai.zile.app.user.parent.ParentInfoModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserActivityParentInfoBindingImpl extends UserActivityParentInfoBinding implements
    IndexedViewConsumer.IndexedViewHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts id-located views into slots 9 to 16 of the 17-slot bindings array; slots 0 to 8 hold the
   * views found by their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tvTitle, 9);
    sViewsWithIds.put(R.id.imageViewHead, 10);
    sViewsWithIds.put(R.id.view_head_right, 11);
    sViewsWithIds.put(R.id.tv_lable_name, 12);
    sViewsWithIds.put(R.id.editTextName, 13);
    sViewsWithIds.put(R.id.editTextPhone, 14);
    sViewsWithIds.put(R.id.view_phone_right, 15);
    sViewsWithIds.put(R.id.view_wechat_right, 16);
  }

  // views
  @NonNull
  private final RelativeLayout mRelativeLayoutFirst;
  /**
   * These three rows come from slots 2, 3 and 5 and exist here only so that executeBindings can
   * give them click listeners.
   */
  @NonNull
  private final RelativeLayout mRelativeLayoutSecond;
  @NonNull
  private final RelativeLayout mRelativeLayoutThird;
  // listeners
  @Nullable
  private final ViewClickConsumer mListener8;
  /**
   * Each mListenerN is built with index N, and onIndexedView switches on that same N; which view
   * gets which listener is decided in executeBindings.
   */
  @Nullable
  private final ViewClickConsumer mListener2;
  @Nullable
  private final ViewClickConsumer mListener5;
  @Nullable
  private final ViewClickConsumer mListener7;
  @Nullable
  private final ViewClickConsumer mListener6;
  @Nullable
  private final ViewClickConsumer mListener3;
  @Nullable
  private final ViewClickConsumer mListener1;
  @Nullable
  private final ViewClickConsumer mListener4;
  // General
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks the root view and returns an array indexed by slot, and the private
   * constructor takes every view it needs from that array.
   */
  public UserActivityParentInfoBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private UserActivityParentInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view type at its slot, or construction throws ClassCastException.
    // localFieldCount 0 means nothing observable is tracked.
    super(bindingComponent, root, 0
        , (EditText) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[8]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[0]
        , (FrameLayout) bindings[1]
        , (TextView) bindings[6]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (ImageView) bindings[11]
        , (ImageView) bindings[4]
        , (ImageView) bindings[15]
        , (ImageView) bindings[7]
        , (ImageView) bindings[16]
    );
    // Nine tag clears, one for each tagged slot 0 to 8; the id-located views in slots 9 to 16 keep
    // their tags.
    this.tvWechat.setTag(null);
    this.rootLayout.setTag(null);
    this.mRelativeLayoutFirst = (RelativeLayout) bindings[2];
    this.mRelativeLayoutFirst.setTag(null);
    this.mRelativeLayoutSecond = (RelativeLayout) bindings[3];
    this.mRelativeLayoutSecond.setTag(null);
    this.mRelativeLayoutThird = (RelativeLayout) bindings[5];
    this.mRelativeLayoutThird.setTag(null);
    this.backLayout.setTag(null);
    this.tvRelation.setTag(null);
    this.phoneArrow.setTag(null);
    this.nameArrow.setTag(null);
    setRootTag(root);
    // listeners
    mListener8 = new IndexedViewConsumer(this, 8);
    // Reusing an index here would send two views to the same case in onIndexedView.
    mListener2 = new IndexedViewConsumer(this, 2);
    mListener5 = new IndexedViewConsumer(this, 5);
    mListener7 = new IndexedViewConsumer(this, 7);
    mListener6 = new IndexedViewConsumer(this, 6);
    mListener3 = new IndexedViewConsumer(this, 3);
    mListener1 = new IndexedViewConsumer(this, 1);
    mListener4 = new IndexedViewConsumer(this, 4);
    // This must come last, so the first executeBindings finds every listener already built. It
    // also replaces the -1L field initializer with 0x4.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 marks a full rebind and 0x1 a new activity. Assigning instead of OR-ing drops a
      // pending 0x1, which executeBindings ignores anyway.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that the setters and executeBindings use to write the flags. This
    // returns true from construction until the first executeBindings, and after each setActivity
    // until the next one.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for any id other than BR.activity and BR.model, so the caller learns that the
    // variable is not part of this layout. A value of the wrong class for a known id throws
    // ClassCastException.
    boolean variableSet = true;
    if (BR.activity == variableId) {
      setActivity((ParentInfoActivity) variable);
    } else if (BR.model == variableId) {
      setModel((ParentInfoModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable ParentInfoActivity Activity) {
    // onIndexedView reads this field at click time, so a new activity is used from the next click
    // on, without attaching the listeners again.
    this.activity = Activity;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.activity);
    super.requestRebind();
  }

  public void setModel(@Nullable ParentInfoModel Model) {
    // Only stores the reference: it sets no dirty bit and requests no rebind, and executeBindings
    // never reads model.
    this.model = Model;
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
      // Takes a snapshot of the flags and clears them under the lock, so a bit set by a setter
      // after this point waits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ParentInfoActivity activity = this.activity;
    // click listeners are attached only on the full (initial) rebind
    if ((dirtyFlags & 0x4L) != 0) {
      // The pairs are tvWechat 8, first row 2, second row 3, third row 5, backLayout 1, tvRelation
      // 6, phoneArrow 4 and nameArrow 7.
      BindingAdapters.bindViewOnClick(this.tvWechat, this.mListener8);
      BindingAdapters.bindViewOnClick(this.mRelativeLayoutFirst, this.mListener2);
      BindingAdapters.bindViewOnClick(this.mRelativeLayoutSecond, this.mListener3);
      BindingAdapters.bindViewOnClick(this.mRelativeLayoutThird, this.mListener5);
      BindingAdapters.bindViewOnClick(this.backLayout, this.mListener1);
      BindingAdapters.bindViewOnClick(this.tvRelation, this.mListener6);
      BindingAdapters.bindViewOnClick(this.phoneArrow, this.mListener4);
      BindingAdapters.bindViewOnClick(this.nameArrow, this.mListener7);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onIndexedView(int index, View indexedView) {
    // Each case checks the activity for null, so a click before setActivity does nothing. Cases 3,
    // 4 and 6 all open the relation picker, and cases 5 and 7 both focus the name input. Example:
    // tapping nameArrow fires listener 7, which calls focusNameInput. An index with no case is
    // ignored.
    switch (index) {
      case 8: {
        ParentInfoActivity activity =
            this.activity;
        boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull =
            false;
        androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull =
            (activity) != (null);
        if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull) {
          activity.requestWechatAuth();
        }
        break;
      }
      case 2: {
        ParentInfoActivity activity =
            this.activity;
        boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull1 =
            false;
        androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull1 =
            (activity) != (null);
        if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull1) {
          activity.showPicSelectDialog();
        }
        break;
      }
      case 5: {
        ParentInfoActivity activity =
            this.activity;
        boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull2 =
            false;
        androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull2 =
            (activity) != (null);
        if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull2) {
          activity.focusNameInput();
        }
        break;
      }
      case 7: {
        ParentInfoActivity activity =
            this.activity;
        boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull3 =
            false;
        androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull3 =
            (activity) != (null);
        if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull3) {
          activity.focusNameInput();
        }
        break;
      }
      case 6: {
        ParentInfoActivity activity =
            this.activity;
        boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull4 =
            false;
        androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull4 =
            (activity) != (null);
        if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull4) {
          activity.showRelationPicker();
        }
        break;
      }
      case 3: {
        ParentInfoActivity activity =
            this.activity;
        boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull5 =
            false;
        androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull5 =
            (activity) != (null);
        if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull5) {
          activity.showRelationPicker();
        }
        break;
      }
      case 1: {
        ParentInfoActivity activity =
            this.activity;
        boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull6 =
            false;
        androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull6 =
            (activity) != (null);
        if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull6) {
          activity.onBackPressed();
        }
        break;
      }
      case 4: {
        ParentInfoActivity activity =
            this.activity;
        boolean androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull7 =
            false;
        androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull7 =
            (activity) != (null);
        if (androidDatabindingViewDataBindingSafeUnboxActivityJavaLangObjectNull7) {
          activity.showRelationPicker();
        }
        break;
      }
    }
  }
}
