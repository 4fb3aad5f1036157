/*
 * Concrete binding for the area selector screen. The constructor resolves views from the inflated
 * root, creates three numbered click listeners and marks the layout dirty; the next
 * executeBindings attaches them to the back, clear and location views. A click returns through
 * onClick with its number, which picks the activity method, reading the activity at that moment.
 * The dirty bits are read and written only inside synchronized(this).
 */
package ai.zile.app.login.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.login.LoginSteps;
import ai.zile.app.login.R;
import ai.zile.app.login.listener.ViewClickListener;
import ai.zile.app.login.device.area.AreaSelectorActivity;
import ai.zile.app.login.view.grouplist.weiget.SideBar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class LoginActivityAreaBindingImpl extends LoginActivityAreaBinding implements ViewClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps view ids to slots of the bindings array that mapBindings fills; slots 0 to 3 (root,
    // back, clear, location) are filled without an entry here.
    sViewsWithIds.put(R.id.tvTitle, 4);
    sViewsWithIds.put(R.id.edit_area, 5);
    sViewsWithIds.put(R.id.list, 6);
    sViewsWithIds.put(R.id.side_bar, 7);
    sViewsWithIds.put(R.id.tip, 8);
  }
  // views
  @NonNull
  private final LinearLayout mRootLayout;

  // runtime flags
  private long mDirtyFlags = -1L;
  
  public LoginActivityAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is the size of the bindings array: root at slot 0, the three clickable views at 1 to 3 and
    // the five id-mapped views at 4 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LoginActivityAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (EditText) bindings[5]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[6]
        , (FrameLayout) bindings[1]
        , (SideBar) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[8]
        );
    this.locationContainer.setTag(null);
    this.clearButton.setTag(null);
    this.mRootLayout = (LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.backLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ViewClickListener(this, 2);
    mCallback3 = new ViewClickListener(this, 3);
    mCallback1 = new ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Keeps only the 0x2 bit, the one executeBindings tests before attaching listeners; a
        // pending 0x1 bit is dropped.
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
    // The activity is registered under LoginSteps.STEP_END; any other id is ignored and returns
    // false.
    if (LoginSteps.STEP_END == variableId) {
      setActivity((AreaSelectorActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable AreaSelectorActivity activity) {
    this.activity = activity;
    synchronized(this) {
      // Bit 0x1 is never tested by executeBindings, so a new activity does not re-attach
      // listeners; handlers read the field when clicked.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(LoginSteps.STEP_END);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and zeroed under the lock, so bits set during a pass are kept for the next
    // one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AreaSelectorActivity activity = this.activity;
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {

      // Runs only on a 0x2 pass (construction or invalidateAll), never when just the activity
      // changed.
      BindingAdapters.bindViewOnClick(this.locationContainer, mCallback3);
      BindingAdapters.bindViewOnClick(this.clearButton, mCallback2);
      BindingAdapters.bindViewOnClick(this.backLayout, mCallback1);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId, View view) {
    // sourceId is the number given to each ViewClickListener; an unknown id does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // activity
        AreaSelectorActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.onBackPressed();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        AreaSelectorActivity activity = this.activity;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.clearSearch();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // activity
        AreaSelectorActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.resetSearchView();
        }
        break;
      }
    }
  }
  // Listeners
  @Nullable
  private final ViewClickConsumer mCallback2;
  @Nullable
  private final ViewClickConsumer mCallback3;
  @Nullable
  private final ViewClickConsumer mCallback1;
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): null
    flag mapping end*/
  //end
}
