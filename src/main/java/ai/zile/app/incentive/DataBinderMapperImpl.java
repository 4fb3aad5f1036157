/*
 * Data-binding mapper for a module that owns no binding layouts. Both getDataBinder overloads run
 * a tag check and then return null, and getLayoutId maps every tag to 0. Lookups therefore fall
 * through to the mappers returned by collectDependencies. Only the binding-variable id table holds
 * entries.
 */
package ai.zile.app.incentive;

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
   * Empty, so get(layoutId) returns 0 and the tag checks below never throw.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (tagRequiredIds.get(layoutId)>0) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns before view[0] is read.
    if(view == null || view.length == 0) {
      return null;
    }
    if (tagRequiredIds.get(layoutId)>0) {
      if(view[0].getTag() == null) {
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
    // byName is empty, so any non-null tag also yields 0.
    Integer tmpVal = LayoutIds.byName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 return null.
    String tmpVal = BrIds.byId.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the parent module's mapper first, then the library adapters' mapper; the data-binding
    // runtime consults these for layouts this mapper does not resolve.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new ai.zile.app.base.DataBinderMapperImpl());
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class LayoutIds {
    private static final HashMap<String, Integer> byName = new HashMap<String, Integer>(0);
  }

  private static class BrIds {
    private static final SparseArray<String> byId = new SparseArray<String>(5);

    static {
      byId.put(0, "_all");
      byId.put(1, "item");
      byId.put(2, "presenter");
      byId.put(3, "viewModel");
    }
  }
}
