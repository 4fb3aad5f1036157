/*
 * Maps view tags and layout resource ids of the login module's eight data-bound layouts to their
 * binding classes. getDataBinder looks the resource id up in a table of local codes 1 to 8, checks
 * that the root view's tag names the same layout, and builds the matching binding. Unknown ids
 * give null so the mappers from collectDependencies can handle them. getLayoutId and
 * convertBrIdToString answer the reverse lookups from two tables that load on first use.
 */
package ai.zile.app.login;

import ai.zile.app.login.databinding.LoginActivityAreaBindingImpl;
import ai.zile.app.login.databinding.LoginActivityBindDeviceBindingImpl;
import ai.zile.app.login.databinding.LoginActivityLoginBindingImpl;
import ai.zile.app.login.databinding.LoginActivitySelectDeviceBindingImpl;
import ai.zile.app.login.databinding.LoginActivitySplashBindingImpl;
import ai.zile.app.login.databinding.LoginDialogFragmentTipsBindingImpl;
import ai.zile.app.login.databinding.LoginFragmentContractWebviewBindingImpl;
import ai.zile.app.login.databinding.LoginWebViewActivityBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 means the
   * layout is not this module's.
   */
  private static final int LAYOUT_LOGINACTIVITYAREA = 1;

  private static final int LAYOUT_LOGINACTIVITYBINDDEVICE = 2;

  private static final int LAYOUT_LOGINACTIVITYLOGIN = 3;

  private static final int LAYOUT_LOGINACTIVITYSELECTDEVICE = 4;

  private static final int LAYOUT_LOGINACTIVITYSPLASH = 5;

  private static final int LAYOUT_LOGINDIALOGFRAGMENTTIPS = 6;

  private static final int LAYOUT_LOGINFRAGMENTCONTRACTWEBVIEW = 7;

  private static final int LAYOUT_LOGINWEBVIEWACTIVITY = 8;

  /**
   * Keyed by the resource id, with a distinct code for each of the eight entries, so the switch
   * below sees exactly one case per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_area, LAYOUT_LOGINACTIVITYAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_bind_device, LAYOUT_LOGINACTIVITYBINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_login, LAYOUT_LOGINACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_select_device, LAYOUT_LOGINACTIVITYSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_splash, LAYOUT_LOGINACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_dialog_fragment_tips, LAYOUT_LOGINDIALOGFRAGMENTTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_contract_webview, LAYOUT_LOGINFRAGMENTCONTRACTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_web_view_activity, LAYOUT_LOGINWEBVIEWACTIVITY);
  }

  /**
   * Called with a single inflated root view, and returns a new binding object on every call rather
   * than a cached one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The id of login_activity_splash yields 5, for example, while a layout from another module
    // yields 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id has matched, so views of other modules may lack a tag
      // without error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag variant ending in _0; any other tag string throws
      // IllegalArgumentException naming the layout.
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINACTIVITYAREA: {
          if ("layout/login_activity_area_0".equals(tag)) {
            return new LoginActivityAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_area is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYBINDDEVICE: {
          if ("layout/login_activity_bind_device_0".equals(tag)) {
            return new LoginActivityBindDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_bind_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYLOGIN: {
          if ("layout/login_activity_login_0".equals(tag)) {
            return new LoginActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYSELECTDEVICE: {
          if ("layout/login_activity_select_device_0".equals(tag)) {
            return new LoginActivitySelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITYSPLASH: {
          if ("layout/login_activity_splash_0".equals(tag)) {
            return new LoginActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINDIALOGFRAGMENTTIPS: {
          if ("layout/login_dialog_fragment_tips_0".equals(tag)) {
            return new LoginDialogFragmentTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_dialog_fragment_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTCONTRACTWEBVIEW: {
          if ("layout/login_fragment_contract_webview_0".equals(tag)) {
            return new LoginFragmentContractWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_contract_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINWEBVIEWACTIVITY: {
          if ("layout/login_web_view_activity_0".equals(tag)) {
            return new LoginWebViewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_web_view_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For this module's layouts the first view still needs a tag, but no binding is built here, so
    // every path returns null.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the HashMap is touched.
    if (tag == null) {
      return 0;
    }
    // An unknown tag, such as one from another module, is absent from the map and becomes 0 rather
    // than an unboxed null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base, incentive and library adapter mappers are listed here so that layouts those
    // modules own are resolved by them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new ai.zile.app.base.DataBinderMapperImpl());
    result.add(new ai.zile.app.incentive.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns numeric binding variable ids 0 to 4 into their names, and the table is built the first
   * time convertBrIdToString touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "activity");
    }
  }

  /**
   * Reverses the resource-id table: each full tag string maps back to its layout resource id, as
   * getLayoutId needs.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/login_activity_area_0", R.layout.login_activity_area);
      sKeys.put("layout/login_activity_bind_device_0", R.layout.login_activity_bind_device);
      sKeys.put("layout/login_activity_login_0", R.layout.login_activity_login);
      sKeys.put("layout/login_activity_select_device_0", R.layout.login_activity_select_device);
      sKeys.put("layout/login_activity_splash_0", R.layout.login_activity_splash);
      sKeys.put("layout/login_dialog_fragment_tips_0", R.layout.login_dialog_fragment_tips);
      sKeys.put("layout/login_fragment_contract_webview_0", R.layout.login_fragment_contract_webview);
      sKeys.put("layout/login_web_view_activity_0", R.layout.login_web_view_activity);
    }
  }
}
