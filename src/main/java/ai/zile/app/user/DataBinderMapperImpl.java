/*
 * Maps this module's data-binding layouts to their binding classes and back. A layout resource id
 * is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The switch in
 * getDataBinder then checks the root view's tag and builds the matching binding. getLayoutId goes
 * the other way, from a tag string to a resource id, and convertBrIdToString turns a numeric
 * binding variable id into its name. collectDependencies lists the mappers of other packages,
 * which hold the layouts and ids this class does not.
 */
package ai.zile.app.user;

import ai.zile.app.user.databinding.UserActivityAboutBindingImpl;
import ai.zile.app.user.databinding.UserActivityBabyInfoBindingImpl;
import ai.zile.app.user.databinding.UserActivityFeedbackBindingImpl;
import ai.zile.app.user.databinding.UserActivityParentInfoBindingImpl;
import ai.zile.app.user.databinding.UserActivitySettingBindingImpl;
import ai.zile.app.user.databinding.UserFavoriteDialogBindingImpl;
import ai.zile.app.user.databinding.UserFavoriteFragmentLayoutBindingImpl;
import ai.zile.app.user.databinding.UserFavoriteItemBindingImpl;
import ai.zile.app.user.databinding.UserFavoriteItemHeadBindingImpl;
import ai.zile.app.user.databinding.UserFavoriteLayoutBindingImpl;
import ai.zile.app.user.databinding.UserFragmentBindingImpl;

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
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean the layout does not belong to this module.
   */
  private static final int LAYOUT_USERACTIVITYABOUT = 1;

  private static final int LAYOUT_USERACTIVITYBABYINFO = 2;

  private static final int LAYOUT_USERACTIVITYFEEDBACK = 3;

  private static final int LAYOUT_USERACTIVITYPARENTINFO = 4;

  private static final int LAYOUT_USERACTIVITYSETTING = 5;

  private static final int LAYOUT_USERFAVORITEDIALOG = 6;

  private static final int LAYOUT_USERFAVORITEFRAGMENTLAYOUT = 7;

  private static final int LAYOUT_USERFAVORITEITEM = 8;

  private static final int LAYOUT_USERFAVORITEITEMHEAD = 9;

  private static final int LAYOUT_USERFAVORITELAYOUT = 10;

  private static final int LAYOUT_USERFRAGMENT = 11;

  /**
   * Resource id to local number, sized for the eleven layouts put in the static block below; class
   * initialisation fills it before any method can read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_about, LAYOUT_USERACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_baby_info, LAYOUT_USERACTIVITYBABYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_feedback, LAYOUT_USERACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_parent_info, LAYOUT_USERACTIVITYPARENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_setting, LAYOUT_USERACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_favorite_dialog, LAYOUT_USERFAVORITEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_favorite_fragment_layout, LAYOUT_USERFAVORITEFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_favorite_item, LAYOUT_USERFAVORITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_favorite_item_head, LAYOUT_USERFAVORITEITEMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_favorite_layout, LAYOUT_USERFAVORITELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment, LAYOUT_USERFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.user_fragment yields 11 (LAYOUT_USERFRAGMENT) and selects that case
    // below, while any layout not listed yields 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is compared against an exact expected string below, so an untagged root of a known
      // layout is reported as an error rather than quietly returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag string for its layout; a known layout with any other
      // tag throws IllegalArgumentException naming both the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_USERACTIVITYABOUT: {
          if ("layout/user_activity_about_0".equals(tag)) {
            return new UserActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYBABYINFO: {
          if ("layout/user_activity_baby_info_0".equals(tag)) {
            return new UserActivityBabyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_baby_info is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYFEEDBACK: {
          if ("layout/user_activity_feedback_0".equals(tag)) {
            return new UserActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYPARENTINFO: {
          if ("layout/user_activity_parent_info_0".equals(tag)) {
            return new UserActivityParentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_parent_info is invalid. Received: " + tag);
        }
        case  LAYOUT_USERACTIVITYSETTING: {
          if ("layout/user_activity_setting_0".equals(tag)) {
            return new UserActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFAVORITEDIALOG: {
          if ("layout/user_favorite_dialog_0".equals(tag)) {
            return new UserFavoriteDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_favorite_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFAVORITEFRAGMENTLAYOUT: {
          if ("layout/user_favorite_fragment_layout_0".equals(tag)) {
            return new UserFavoriteFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_favorite_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFAVORITEITEM: {
          if ("layout/user_favorite_item_0".equals(tag)) {
            return new UserFavoriteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_favorite_item is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFAVORITEITEMHEAD: {
          if ("layout/user_favorite_item_head_0".equals(tag)) {
            return new UserFavoriteItemHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_favorite_item_head is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFAVORITELAYOUT: {
          if ("layout/user_favorite_layout_0".equals(tag)) {
            return new UserFavoriteLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_favorite_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENT: {
          if ("layout/user_fragment_0".equals(tag)) {
            return new UserFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this module's eleven, so null here means the
    // layout is not known to this mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no root to inspect, so the method returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and only for this module's layouts; a missing tag
      // throws just as in the single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for this module's
    // layouts as well as for unknown ones.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so 0 is the single "no
    // layout" result.
    if (tag == null) {
      return 0;
    }
    // Looks the tag up in the reverse table: "layout/user_fragment_0" gives
    // R.layout.user_fragment, while a tag without the _0 suffix is not a key and gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id with no entry, so any id outside 0 to 7 comes back as
    // null; 3, for instance, gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds fresh instances of the three mappers: the base and incentive packages and
    // the library's baseAdapters.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new ai.zile.app.base.DataBinderMapperImpl());
    result.add(new ai.zile.app.incentive.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable id to name table, filled once when this nested class is first touched by
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 is named "_all"; each of the other seven ids names one binding variable.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "dialog");
      sKeys.put(5, "fragment");
      sKeys.put(6, "activity");
      sKeys.put(7, "data");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder: each key here must equal the string a case there
   * accepts, or getLayoutId and getDataBinder would disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/user_activity_about_0", R.layout.user_activity_about);
      sKeys.put("layout/user_activity_baby_info_0", R.layout.user_activity_baby_info);
      sKeys.put("layout/user_activity_feedback_0", R.layout.user_activity_feedback);
      sKeys.put("layout/user_activity_parent_info_0", R.layout.user_activity_parent_info);
      sKeys.put("layout/user_activity_setting_0", R.layout.user_activity_setting);
      sKeys.put("layout/user_favorite_dialog_0", R.layout.user_favorite_dialog);
      sKeys.put("layout/user_favorite_fragment_layout_0", R.layout.user_favorite_fragment_layout);
      sKeys.put("layout/user_favorite_item_0", R.layout.user_favorite_item);
      sKeys.put("layout/user_favorite_item_head_0", R.layout.user_favorite_item_head);
      sKeys.put("layout/user_favorite_layout_0", R.layout.user_favorite_layout);
      sKeys.put("layout/user_fragment_0", R.layout.user_fragment);
    }
  }
}
