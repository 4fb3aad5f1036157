/*
 * Concrete binding for the scan screen. The constructor maps views from the inflated root, creates
 * two numbered click listeners and marks the layout dirty, and the first executeBindings attaches
 * them to the action text and back layout. A click reports its number to onClick, which calls the
 * matching method on whatever activity is set at that moment.
 */
package ai.zile.app.login.databinding;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.binding.ViewClickConsumer;
import ai.zile.app.login.LoginSteps;
import ai.zile.app.login.R;
import ai.zile.app.login.listener.ViewClickListener;
import ai.zile.app.login.device.bind.BindDeviceActivity;
import ai.zile.app.login.view.ForgroundView;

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

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

public class LoginActivityBindDeviceBindingImpl extends LoginActivityBindDeviceBinding implements ViewClickListener.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Eleven slots are id-mapped; slots 0 to 2 (root, back layout, action text) are filled without
    // an entry here, 12 slots in all.
    sViewsWithIds.put(R.id.qrdecoderview, 3);
    sViewsWithIds.put(R.id.frogoundView, 4);
    sViewsWithIds.put(R.id.relativeTitle, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.imageViewLine, 7);
    sViewsWithIds.put(R.id.imageViewScanner, 8);
    sViewsWithIds.put(R.id.textViewScanQrcodeResult, 9);
    sViewsWithIds.put(R.id.textViewScanQrcodeTips, 10);
    sViewsWithIds.put(R.id.imageViewDuyaya, 11);
  }
  // views
  @NonNull
  private final RelativeLayout mRootLayout;

  // runtime flags
  private long mDirtyFlags = -1L;
  
  public LoginActivityBindDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the highest slot index, 11, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LoginActivityBindDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast depends on the slot number holding a view of that type in the inflated layout.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ForgroundView) bindings[4]
        , (ImageView) bindings[11]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (QRCodeReaderView) bindings[3]
        , (FrameLayout) bindings[1]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        );
    this.actionText.setTag(null);
    this.mRootLayout = (RelativeLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.backLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new ViewClickListener(this, 2);
    mCallback1 = new ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Resets to just the listener bit that executeBindings needs to wire clicks.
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
    // Only LoginSteps.STEP_END is accepted, and its value must be a BindDeviceActivity or null, or
    // the cast throws ClassCastException.
    if (LoginSteps.STEP_END == variableId) {
      setActivity((BindDeviceActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable BindDeviceActivity activity) {
    this.activity = activity;
    synchronized(this) {
      // Bit 0x1 is recorded but not tested by executeBindings; clicks read the field directly, so
      // no listener rewiring is needed.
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
    // Taking and zeroing the flags in one locked step means a setter's bits set during the pass
    // survive for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindDeviceActivity activity = this.activity;
    // batch finished
    if ((dirtyFlags & 0x2L) != 0) {

      // Wiring happens only when bit 0x2 is set.
      BindingAdapters.bindViewOnClick(this.actionText, mCallback2);
      BindingAdapters.bindViewOnClick(this.backLayout, mCallback1);
    }
  }
  // callback impls
  @Override
  public final void onClick(int sourceId, View view) {
    // Unknown ids fall through without effect.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // activity
        BindDeviceActivity activity = this.activity;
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
        // activity
        BindDeviceActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            activity.showHelpDialog();
        }
        break;
      }
    }
  }
  // Listeners
  @Nullable
  private final ViewClickConsumer mCallback2;
  @Nullable
  private final ViewClickConsumer mCallback1;
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): activity
      flag 1 (0x2L): null
    flag mapping end*/
  //end
}
