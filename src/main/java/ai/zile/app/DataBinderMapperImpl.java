/*
 * Turns an inflated view of one of the app module's two binding layouts into its generated binding
 * class, and lists the mappers of the library and feature modules so their layouts resolve too. A
 * lookup goes from the layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local case
 * number, and then the root view's tag must match before a binding is built. getLayoutId goes the
 * other way, from tag string to resource id, and convertBrIdToString goes from variable id to
 * name. All tables are filled once in static initializers and are only read afterwards.
 */
package ai.zile.app;

import ai.zile.app.databinding.AppActivityMainBindingImpl;
import ai.zile.app.databinding.AppFragmentNotifyAgreementBindingImpl;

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
 * Maps the app module's binding layouts to their binding classes; the modules' layouts are found
 * through the mappers of collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_APPACTIVITYMAIN = 1;

  private static final int LAYOUT_APPFRAGMENTNOTIFYAGREEMENT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.zile.app.R.layout.app_activity_main, LAYOUT_APPACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ai.zile.app.R.layout.app_fragment_notify_agreement, LAYOUT_APPFRAGMENTNOTIFYAGREEMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get yields 0, the branch is skipped,
    // and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag cannot match any case below, so it gets its own error before the switch.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_APPACTIVITYMAIN: {
          // The layout id did match this module, so any tag other than this exact string throws
          // instead of returning null.
          if ("layout/app_activity_main_0".equals(tag)) {
            return new AppActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPFRAGMENTNOTIFYAGREEMENT: {
          if ("layout/app_fragment_notify_agreement_0".equals(tag)) {
            return new AppFragmentNotifyAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_fragment_notify_agreement is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here is bound from several root views, so this returns null in every case; its
    // only effect is to reject an untagged first view for a layout this module owns.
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
    // A missing key gives null, and unboxing it would throw, so unknown tags are mapped to 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0..39.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The mapper of every module, so that their layouts are found too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // The capacity of 12 matches the twelve mappers added here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new ai.zile.app.base.DataBinderMapperImpl());
    result.add(new ai.zile.app.incentive.DataBinderMapperImpl());
    result.add(new ai.zile.app.push.DataBinderMapperImpl());
    result.add(new ai.zile.app.update.DataBinderMapperImpl());
    result.add(new ai.zile.app.login.DataBinderMapperImpl());
    result.add(new ai.zile.app.course.DataBinderMapperImpl());
    result.add(new ai.zile.app.user.DataBinderMapperImpl());
    result.add(new ai.zile.app.device.DataBinderMapperImpl());
    result.add(new ai.zile.app.discover.DataBinderMapperImpl());
    result.add(new ai.zile.app.schedule.DataBinderMapperImpl());
    result.add(new com.example.business_player.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Capacity 40 covers ids 0 through 39, the same numbering as BR; _all at 0 also stands for
     * BR.all and BR.allFields.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "adapter");
      sKeys.put(3, "bean");
      sKeys.put(4, "clickListener");
      sKeys.put(5, "content");
      sKeys.put(6, "courseinfo");
      sKeys.put(7, "data");
      sKeys.put(8, "date");
      sKeys.put(9, "device");
      sKeys.put(10, "dialog");
      sKeys.put(11, "flipCardActivity");
      sKeys.put(12, "fragment");
      sKeys.put(13, "gameResultActivity");
      sKeys.put(14, "howToActivity");
      sKeys.put(15, "howToReportActivity");
      sKeys.put(16, "item");
      sKeys.put(17, "itemClickListener");
      sKeys.put(18, "model");
      sKeys.put(19, "moleActivity");
      sKeys.put(20, "owner");
      sKeys.put(21, "params");
      sKeys.put(22, "presenter");
      sKeys.put(23, "punchCardDialog");
      sKeys.put(24, "readingActivity");
      sKeys.put(25, "readingReportActivity");
      sKeys.put(26, "repeatActivity");
      sKeys.put(27, "repeatWordActivity");
      sKeys.put(28, "report");
      sKeys.put(29, "saveState");
      sKeys.put(30, "schedule");
      sKeys.put(31, "selection");
      sKeys.put(32, "taskItem");
      sKeys.put(33, "timeDuration");
      sKeys.put(34, "title");
      sKeys.put(35, "value");
      sKeys.put(36, "videoActivity");
      sKeys.put(37, "viewModel");
      sKeys.put(38, "wallowSetting");
      sKeys.put(39, "wordFlipCardActivity");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root-view tags that getDataBinder checks, and values are the layout resource
     * ids returned by getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/app_activity_main_0", ai.zile.app.R.layout.app_activity_main);
      sKeys.put("layout/app_fragment_notify_agreement_0", ai.zile.app.R.layout.app_fragment_notify_agreement);
    }
  }
}
