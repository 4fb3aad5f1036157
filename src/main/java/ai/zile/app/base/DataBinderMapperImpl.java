/*
 * Turns an inflated view of the base module's web page screen or fragment layout into its binding
 * class, and also maps tags to layout ids and variable ids to names. A layout id is first turned
 * into a local case number, and then the root view's tag must equal the expected string. The only
 * dependency it lists is the library's base adapters mapper.
 */
package ai.zile.app.base;

import ai.zile.app.base.databinding.AppActivityWebviewBindingImpl;
import ai.zile.app.base.databinding.AppFragmentWebviewBindingImpl;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the base module's binding layouts (the web page screen and fragment) to their binding
 * classes; other lookups go on to the mappers of collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because 0 is what SparseIntArray.get returns for an id this module
   * does not own.
   */
  private static final int LAYOUT_APPACTIVITYWEBVIEW = 1;

  private static final int LAYOUT_APPFRAGMENTWEBVIEW = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.zile.app.base.R.layout.app_activity_webview, LAYOUT_APPACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.zile.app.base.R.layout.app_fragment_webview, LAYOUT_APPFRAGMENTWEBVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing app_activity_webview's resource id gives 1, the first case; any other
    // module's id gives 0, and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPACTIVITYWEBVIEW: {
          // Any other non-null tag on a layout this module owns throws IllegalArgumentException
          // rather than returning null.
          if ("layout/app_activity_webview_0".equals(tag)) {
            return new AppActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTWEBVIEW: {
          if ("layout/app_fragment_webview_0".equals(tag)) {
            return new AppFragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_webview is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout here is bound from several root views, so this returns null in every case
    // after rejecting an untagged first view.
    if(views == null || views.length == 0) {
      return null;
    }
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only the library's base adapters mapper is listed here, unlike the app mapper, which lists
    // every module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Only the four variable names used by this module's layouts are kept; any other id, for
     * example 1, yields null from convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(16, "item");
      sKeys.put(22, "presenter");
      sKeys.put(37, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * These tag strings must stay identical to the ones compared in getDataBinder, or getLayoutId
     * and the binder would disagree.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/app_activity_webview_0", ai.zile.app.base.R.layout.app_activity_webview);
      sKeys.put("layout/app_fragment_webview_0", ai.zile.app.base.R.layout.app_fragment_webview);
    }
  }
}
