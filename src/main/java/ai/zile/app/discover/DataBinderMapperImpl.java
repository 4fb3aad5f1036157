/*
 * Resolves the discover module's data-binding layouts into binding objects. A layout resource id
 * passed to getDataBinder is first turned into a local number from 1 to 23 through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number checks the root view's tag string and then
 * constructs the matching binding class. getLayoutId works the other way, from a tag string back
 * to a layout resource id, and convertBrIdToString turns a numeric variable id into its name; both
 * read static tables held in nested classes. collectDependencies returns the mappers of four other
 * modules.
 */
package ai.zile.app.discover;

import ai.zile.app.discover.databinding.DiscoverActivityMoreAnimoBindingImpl;
import ai.zile.app.discover.databinding.DiscoverActivityMoreFourHotBindingImpl;
import ai.zile.app.discover.databinding.DiscoverActivityMoreRecommendBindingImpl;
import ai.zile.app.discover.databinding.DiscoverCouponItemViewBindingImpl;
import ai.zile.app.discover.databinding.DiscoverDialogLayoutCouponBindingImpl;
import ai.zile.app.discover.databinding.DiscoverDialogLayoutCouponOneBindingImpl;
import ai.zile.app.discover.databinding.DiscoverFragmentBindingImpl;
import ai.zile.app.discover.databinding.DiscoverFragmentFourhotAnimoBindingImpl;
import ai.zile.app.discover.databinding.DiscoverFragmentFourhotAudioBindingImpl;
import ai.zile.app.discover.databinding.DiscoverFragmentHomelistBindingImpl;
import ai.zile.app.discover.databinding.DiscoverFragmentWebviewBindingImpl;
import ai.zile.app.discover.databinding.DiscoverHomeItemAlbumsBindingImpl;
import ai.zile.app.discover.databinding.DiscoverHomeItemAnimoBindingImpl;
import ai.zile.app.discover.databinding.DiscoverHomeItemFourHotBindingImpl;
import ai.zile.app.discover.databinding.DiscoverHomeItemSubtitleBindingImpl;
import ai.zile.app.discover.databinding.DiscoverItemCourseContentBindingImpl;
import ai.zile.app.discover.databinding.DiscoverItemCourseHeadBindingImpl;
import ai.zile.app.discover.databinding.DiscoverItemHomeAnimoBindingImpl;
import ai.zile.app.discover.databinding.DiscoverItemHomeAudioBindingImpl;
import ai.zile.app.discover.databinding.DiscoverItemHomeSubtitleBindingImpl;
import ai.zile.app.discover.databinding.DiscoverItemKongHeadBindingImpl;
import ai.zile.app.discover.databinding.DiscoverItemMoreAnimoBindingImpl;
import ai.zile.app.discover.databinding.DiscoverItemMoreRecommendBindingImpl;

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
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a key it does not
   * hold, so 0 in getDataBinder means the layout is not one of these. Each number from 1 to 23 has
   * one entry in the static table below and one case in the switch, and the constant, the table
   * entry and the case must change together.
   */
  private static final int LAYOUT_DISCOVERACTIVITYMOREANIMO = 1;

  private static final int LAYOUT_DISCOVERACTIVITYMOREFOURHOT = 2;

  private static final int LAYOUT_DISCOVERACTIVITYMORERECOMMEND = 3;

  private static final int LAYOUT_DISCOVERCOUPONITEMVIEW = 4;

  private static final int LAYOUT_DISCOVERDIALOGLAYOUTCOUPON = 5;

  private static final int LAYOUT_DISCOVERDIALOGLAYOUTCOUPONONE = 6;

  private static final int LAYOUT_DISCOVERFRAGMENT = 7;

  private static final int LAYOUT_DISCOVERFRAGMENTFOURHOTANIMO = 8;

  private static final int LAYOUT_DISCOVERFRAGMENTFOURHOTAUDIO = 9;

  private static final int LAYOUT_DISCOVERFRAGMENTHOMELIST = 10;

  private static final int LAYOUT_DISCOVERFRAGMENTWEBVIEW = 11;

  private static final int LAYOUT_DISCOVERHOMEITEMALBUMS = 12;

  private static final int LAYOUT_DISCOVERHOMEITEMANIMO = 13;

  private static final int LAYOUT_DISCOVERHOMEITEMFOURHOT = 14;

  private static final int LAYOUT_DISCOVERHOMEITEMSUBTITLE = 15;

  private static final int LAYOUT_DISCOVERITEMCOURSECONTENT = 16;

  private static final int LAYOUT_DISCOVERITEMCOURSEHEAD = 17;

  private static final int LAYOUT_DISCOVERITEMHOMEANIMO = 18;

  private static final int LAYOUT_DISCOVERITEMHOMEAUDIO = 19;

  private static final int LAYOUT_DISCOVERITEMHOMESUBTITLE = 20;

  private static final int LAYOUT_DISCOVERITEMKONGHEAD = 21;

  private static final int LAYOUT_DISCOVERITEMMOREANIMO = 22;

  private static final int LAYOUT_DISCOVERITEMMORERECOMMEND = 23;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above, sized for the 23 layouts
   * listed. It is filled once in the static block below and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Each line pairs one layout resource with its local number. A layout missing here makes
    // getDataBinder return null for it, even if a case for its number exists in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_more_animo, LAYOUT_DISCOVERACTIVITYMOREANIMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_more_four_hot, LAYOUT_DISCOVERACTIVITYMOREFOURHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_activity_more_recommend, LAYOUT_DISCOVERACTIVITYMORERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_coupon_item_view, LAYOUT_DISCOVERCOUPONITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_dialog_layout_coupon, LAYOUT_DISCOVERDIALOGLAYOUTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_dialog_layout_coupon_one, LAYOUT_DISCOVERDIALOGLAYOUTCOUPONONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment, LAYOUT_DISCOVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_fourhot_animo, LAYOUT_DISCOVERFRAGMENTFOURHOTANIMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_fourhot_audio, LAYOUT_DISCOVERFRAGMENTFOURHOTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_homelist, LAYOUT_DISCOVERFRAGMENTHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment_webview, LAYOUT_DISCOVERFRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_home_item_albums, LAYOUT_DISCOVERHOMEITEMALBUMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_home_item_animo, LAYOUT_DISCOVERHOMEITEMANIMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_home_item_four_hot, LAYOUT_DISCOVERHOMEITEMFOURHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_home_item_subtitle, LAYOUT_DISCOVERHOMEITEMSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_course_content, LAYOUT_DISCOVERITEMCOURSECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_course_head, LAYOUT_DISCOVERITEMCOURSEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_home_animo, LAYOUT_DISCOVERITEMHOMEANIMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_home_audio, LAYOUT_DISCOVERITEMHOMEAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_home_subtitle, LAYOUT_DISCOVERITEMHOMESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_kong_head, LAYOUT_DISCOVERITEMKONGHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_more_animo, LAYOUT_DISCOVERITEMMOREANIMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_item_more_recommend, LAYOUT_DISCOVERITEMMORERECOMMEND);
  }

  /**
   * Builds the binding for a single root view. An unknown layout id skips everything and returns
   * null. A known layout needs a non-null tag equal to "layout/<name>_0"; anything else throws
   * rather than returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.discover_fragment yields 7, while a layout id not in the table yields
    // 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag decides whether the view really is the expected layout. It is compared
      // with String.equals, so a tag of any type other than a matching String ends in
      // IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a binding class, so this
        // throws instead of falling through to null.
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: a tag of "layout/<name>_0" constructs that layout's
      // binding class from the component and the view, and any other tag throws
      // IllegalArgumentException quoting the tag received. Only the _0 suffix is accepted in any
      // case here.
      switch(localizedLayoutId) {
        case  LAYOUT_DISCOVERACTIVITYMOREANIMO: {
          // For local number 1 the tag must be exactly "layout/discover_activity_more_animo_0"; a
          // root tagged "layout/discover_fragment_0" and passed with this layout id throws.
          if ("layout/discover_activity_more_animo_0".equals(tag)) {
            return new DiscoverActivityMoreAnimoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_activity_more_animo is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERACTIVITYMOREFOURHOT: {
          if ("layout/discover_activity_more_four_hot_0".equals(tag)) {
            return new DiscoverActivityMoreFourHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_activity_more_four_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERACTIVITYMORERECOMMEND: {
          if ("layout/discover_activity_more_recommend_0".equals(tag)) {
            return new DiscoverActivityMoreRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_activity_more_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERCOUPONITEMVIEW: {
          if ("layout/discover_coupon_item_view_0".equals(tag)) {
            return new DiscoverCouponItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_coupon_item_view is invalid. Received: " + tag);
        }
        // Cases 5 and 6 differ only by the _one suffix. Tags are matched whole, so
        // "layout/discover_dialog_layout_coupon_one_0" never satisfies case 5 and ends in its
        // exception.
        case  LAYOUT_DISCOVERDIALOGLAYOUTCOUPON: {
          if ("layout/discover_dialog_layout_coupon_0".equals(tag)) {
            return new DiscoverDialogLayoutCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_dialog_layout_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERDIALOGLAYOUTCOUPONONE: {
          if ("layout/discover_dialog_layout_coupon_one_0".equals(tag)) {
            return new DiscoverDialogLayoutCouponOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_dialog_layout_coupon_one is invalid. Received: " + tag);
        }
        // Local number 7; this same tag string is the key that getLayoutId maps back to
        // R.layout.discover_fragment.
        case  LAYOUT_DISCOVERFRAGMENT: {
          if ("layout/discover_fragment_0".equals(tag)) {
            return new DiscoverFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFRAGMENTFOURHOTANIMO: {
          if ("layout/discover_fragment_fourhot_animo_0".equals(tag)) {
            return new DiscoverFragmentFourhotAnimoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_fourhot_animo is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFRAGMENTFOURHOTAUDIO: {
          if ("layout/discover_fragment_fourhot_audio_0".equals(tag)) {
            return new DiscoverFragmentFourhotAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_fourhot_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFRAGMENTHOMELIST: {
          if ("layout/discover_fragment_homelist_0".equals(tag)) {
            return new DiscoverFragmentHomelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_homelist is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFRAGMENTWEBVIEW: {
          if ("layout/discover_fragment_webview_0".equals(tag)) {
            return new DiscoverFragmentWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERHOMEITEMALBUMS: {
          if ("layout/discover_home_item_albums_0".equals(tag)) {
            return new DiscoverHomeItemAlbumsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_home_item_albums is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERHOMEITEMANIMO: {
          if ("layout/discover_home_item_animo_0".equals(tag)) {
            return new DiscoverHomeItemAnimoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_home_item_animo is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERHOMEITEMFOURHOT: {
          if ("layout/discover_home_item_four_hot_0".equals(tag)) {
            return new DiscoverHomeItemFourHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_home_item_four_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERHOMEITEMSUBTITLE: {
          if ("layout/discover_home_item_subtitle_0".equals(tag)) {
            return new DiscoverHomeItemSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_home_item_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERITEMCOURSECONTENT: {
          if ("layout/discover_item_course_content_0".equals(tag)) {
            return new DiscoverItemCourseContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_item_course_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERITEMCOURSEHEAD: {
          if ("layout/discover_item_course_head_0".equals(tag)) {
            return new DiscoverItemCourseHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_item_course_head is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERITEMHOMEANIMO: {
          if ("layout/discover_item_home_animo_0".equals(tag)) {
            return new DiscoverItemHomeAnimoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_item_home_animo is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERITEMHOMEAUDIO: {
          if ("layout/discover_item_home_audio_0".equals(tag)) {
            return new DiscoverItemHomeAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_item_home_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERITEMHOMESUBTITLE: {
          if ("layout/discover_item_home_subtitle_0".equals(tag)) {
            return new DiscoverItemHomeSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_item_home_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERITEMKONGHEAD: {
          if ("layout/discover_item_kong_head_0".equals(tag)) {
            return new DiscoverItemKongHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_item_kong_head is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERITEMMOREANIMO: {
          if ("layout/discover_item_more_animo_0".equals(tag)) {
            return new DiscoverItemMoreAnimoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_item_more_animo is invalid. Received: " + tag);
        }
        // Last case, local number 23. A new layout needs a constant, an entry in
        // INTERNAL_LAYOUT_ID_LOOKUP, a case like this one and a key in InnerLayoutIdLookup.
        case  LAYOUT_DISCOVERITEMMORERECOMMEND: {
          if ("layout/discover_item_more_recommend_0".equals(tag)) {
            return new DiscoverItemMoreRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_item_more_recommend is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case of
    // the switch either returns a binding or throws.
    return null;
  }

  /**
   * Variant that takes an array of root views. A null or empty array gives null at once. For a
   * known layout the first view must carry a tag, but no case here builds a binding, so every path
   * that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the switch: maps a root-view tag string to its layout resource id through
   * InnerLayoutIdLookup. Null and unknown tags both give 0. For example,
   * "layout/discover_item_kong_head_0" gives R.layout.discover_item_kong_head, while
   * "layout/discover_item_kong_head_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because unboxing a null Integer would throw
    // NullPointerException for every unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name using InnerBrLookup. Ids outside 0 to 7 give
   * null, since SparseArray.get returns null for a missing key, and that null is passed back
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the base, incentive and update modules and of the androidx base adapters.
   * Each call creates four fresh instances, and the list is sized for exactly these four.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new ai.zile.app.base.DataBinderMapperImpl());
    result.add(new ai.zile.app.incentive.DataBinderMapperImpl());
    result.add(new ai.zile.app.update.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of binding variable ids to names, keys 0 through 7. Key 0 is "_all", and the rest are
   * variable names such as item, presenter, viewModel and courseinfo.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "presenter");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "fragment");
      sKeys.put(5, "data");
      sKeys.put(6, "activity");
      sKeys.put(7, "courseinfo");
    }
  }

  /**
   * Tag string to layout resource id, the inverse of the tags tested in getDataBinder. Each key
   * ends in _0 and equals one case's tag exactly, so renaming a layout means changing both the key
   * here and the string in the switch.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      sKeys.put("layout/discover_activity_more_animo_0", R.layout.discover_activity_more_animo);
      sKeys.put("layout/discover_activity_more_four_hot_0", R.layout.discover_activity_more_four_hot);
      sKeys.put("layout/discover_activity_more_recommend_0", R.layout.discover_activity_more_recommend);
      sKeys.put("layout/discover_coupon_item_view_0", R.layout.discover_coupon_item_view);
      sKeys.put("layout/discover_dialog_layout_coupon_0", R.layout.discover_dialog_layout_coupon);
      sKeys.put("layout/discover_dialog_layout_coupon_one_0", R.layout.discover_dialog_layout_coupon_one);
      sKeys.put("layout/discover_fragment_0", R.layout.discover_fragment);
      sKeys.put("layout/discover_fragment_fourhot_animo_0", R.layout.discover_fragment_fourhot_animo);
      sKeys.put("layout/discover_fragment_fourhot_audio_0", R.layout.discover_fragment_fourhot_audio);
      sKeys.put("layout/discover_fragment_homelist_0", R.layout.discover_fragment_homelist);
      sKeys.put("layout/discover_fragment_webview_0", R.layout.discover_fragment_webview);
      sKeys.put("layout/discover_home_item_albums_0", R.layout.discover_home_item_albums);
      sKeys.put("layout/discover_home_item_animo_0", R.layout.discover_home_item_animo);
      sKeys.put("layout/discover_home_item_four_hot_0", R.layout.discover_home_item_four_hot);
      sKeys.put("layout/discover_home_item_subtitle_0", R.layout.discover_home_item_subtitle);
      sKeys.put("layout/discover_item_course_content_0", R.layout.discover_item_course_content);
      sKeys.put("layout/discover_item_course_head_0", R.layout.discover_item_course_head);
      sKeys.put("layout/discover_item_home_animo_0", R.layout.discover_item_home_animo);
      sKeys.put("layout/discover_item_home_audio_0", R.layout.discover_item_home_audio);
      sKeys.put("layout/discover_item_home_subtitle_0", R.layout.discover_item_home_subtitle);
      sKeys.put("layout/discover_item_kong_head_0", R.layout.discover_item_kong_head);
      sKeys.put("layout/discover_item_more_animo_0", R.layout.discover_item_more_animo);
      sKeys.put("layout/discover_item_more_recommend_0", R.layout.discover_item_more_recommend);
    }
  }
}
