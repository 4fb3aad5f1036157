/*
 * Area-code picker screen. initView wires the search field and observes the list from the view
 * model; showResults hides loading, shows a toast on an empty result, and otherwise calls
 * setupAreaList. setupAreaList sorts by Chinese name, builds the groups, adapter, header and
 * divider decorations and side index. Typing filters through the adapter's filter, and
 * filterListener decides whether group headers show. Picking an area returns its code with result
 * 101 and finishes.
 */
package ai.zile.app.login.device.area;

import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.login.R;
import ai.zile.app.login.bean.AreaInfo;
import ai.zile.app.login.databinding.LoginActivityAreaBinding;
import ai.zile.app.login.device.area.adapter.AreaGroupAdapter;
import ai.zile.app.login.device.area.adapter.AreaSearchFilter;
import ai.zile.app.login.view.grouplist.utils.DensityUtils;
import ai.zile.app.login.view.grouplist.utils.GroupIndexer;
import ai.zile.app.login.view.grouplist.listener.IndexTouchListener;
import ai.zile.app.login.view.grouplist.decoration.DivideItemDecoration;
import ai.zile.app.login.view.grouplist.decoration.GroupHeaderItemDecoration;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

/**
 * 区号选择模块
 *
 * @desc: 区号选择器页面
 */
@Route(path = "/login/device/area")
public class AreaSelectorActivity
    extends BaseActivity<AreaSelectorModel, LoginActivityAreaBinding> {

  /**
   * Stays null until a non-empty list arrives, which is why the text watcher and onDestroy check
   * it.
   */
  private AreaGroupAdapter adapter;
  private GroupHeaderItemDecoration headerDecoration;
  private DivideItemDecoration dividerDecoration;

  /**
   * Receives each filter result; a result as large as the source list counts as no active search.
   */
  private AreaSearchFilter.ResultListener filterListener =
      new AreaSearchFilter.ResultListener() {

        @Override
        public void onFiltered(List<AreaInfo> results) {
          if (results == null) results = new ArrayList<>();
          // Example: with 200 areas, a query matching 12 removes the header; clearing it brings
          // back 200, which restores both decorations. A query that matches every area also
          // restores them.
          if (adapter.getSourceCount() == results.size()) {
            // 先移除，避免重复添加
            bindingView.list.removeItemDecoration(dividerDecoration);
            bindingView.list.removeItemDecoration(headerDecoration);
            // Re-added in the same order as in setupAreaList.
            bindingView.list.addItemDecoration(dividerDecoration);
            bindingView.list.addItemDecoration(headerDecoration);
          } else {
            // 搜索时就不显示header了
            bindingView.list.removeItemDecoration(headerDecoration);
          }
          adapter.updateList(results);
        }
      };

  @Override
  protected int getLayoutId() {
    return R.layout.login_activity_area;
  }

  @Override
  protected void initView() {
    bindingView.setActivity(this);
    bindingView.setLifecycleOwner(this);
    // The cursor stays hidden until the field is touched.
    bindingView.editArea.clearFocus();
    bindingView.editArea.setCursorVisible(false);
    // fetchAreas starts a new load and returns new LiveData; observing with this activity ties the
    // observer to its lifecycle.
    viewModel
        .fetchAreas(this)
        .observe(this, results -> showResults(results));

    bindingView.editArea.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        // Returning false lets the EditText still handle the touch itself, so focus and cursor
        // placement work as usual.
        bindingView.editArea.setCursorVisible(true);
        bindingView.locationContainer.setVisibility(View.GONE);
        return false;
      }
    });
    bindingView.editArea.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Text typed before the list loads is not filtered, and it is not applied when the adapter
        // is created later.
        if (null != adapter) adapter.getFilter().filter(charSequence);
      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(editable)) {
          bindingView.clearButton.setVisibility(View.INVISIBLE);
        } else {
          bindingView.clearButton.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  private void showResults(List<AreaInfo> results) {
    showContentView();
    // A null or empty list leaves the adapter unset, so searching stays inactive.
    if (null == results || 0 == results.size()) {
      ToastHelper.showToast("未查询到国家区域列表！");
      return;
    }
    Logger.logDebugTagged("AreaSelectorUI", "find results:" + results);
    setupAreaList(results);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops the click listener so the adapter no longer holds a callback into this activity.
    if (null != adapter) adapter.setOnItemClickListener(null);
  }

  private void setupAreaList(List<AreaInfo> areaInfos) {
    // Sorting and grouping share one key, the Chinese name, so the headers and side index match
    // the row order.
    final GroupIndexer<AreaInfo> groupIndexer =
        new GroupIndexer<AreaInfo>() {
          @Override
          public String getSortKey(AreaInfo data) {
            return data.getChinese();
          }
        };
    // The sort must run before getGroups and the adapter, so group positions match adapter
    // positions.
    groupIndexer.sort(areaInfos);
    final List<String> groups = groupIndexer.getGroups(areaInfos);
    adapter = new AreaGroupAdapter(this, areaInfos);
    final AreaSearchFilter filter = (AreaSearchFilter) adapter.getFilter();
    filter.setResultListener(filterListener);
    adapter.setOnItemClickListener(
        new AreaGroupAdapter.OnItemClickListener() {
          @Override
          public void onAreaSelected(String areaCode) {
            Intent intent = new Intent();
            intent.putExtra("code", areaCode);
            // The caller reads result code 101 and the code extra.
            setResult(101, intent);
            finish();
          }
        });

    final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    bindingView.list.setLayoutManager(layoutManager);
    headerDecoration =
        new GroupHeaderItemDecoration(this)
            .setGroups(groups)
            .setHeaderHeight(20) // header高度
            .setTextSize(40) // 文本大小
            .setBackgroundColor("#FEE77A") // 背景色
            .setTextColor("#2B2D2E") // 字体色
            .setPadding(DensityUtils.dpToPx(getApplication(), 16f)); // 左右内间距
    // header
    bindingView.list.addItemDecoration(headerDecoration);
    dividerDecoration = new DivideItemDecoration(getApplication()).setGroups(groups);
    // divider
    bindingView.list.addItemDecoration(dividerDecoration);
    bindingView.list.setAdapter(adapter);
    // Each index touch shows the touched title in the popup text, and releasing the touch hides it
    // again.
    bindingView.sideBar.setIndexes(
        groups,
        new IndexTouchListener() {
          @Override
          public void onIndexTouched(String title, int position) {
            // popup 显示
            bindingView.titleText.setVisibility(View.VISIBLE);
            bindingView.titleText.setText(title);
            try {
              // The first index always scrolls to the top. Other indexes scroll to their position,
              // and a position of -1 leaves the list where it is. Any exception is logged and does
              // not escape the touch handler.
              if (TextUtils.equals(title, bindingView.sideBar.getIndexArray()[0])) {
                layoutManager.scrollToPositionWithOffset(0, 0);
              } else if (position != -1) {
                layoutManager.scrollToPositionWithOffset(position, 0);
              }
            } catch (Exception e) {
              e.printStackTrace();
              Logger.logWarnTagged("AreaSelectorUI", "onTouch error:" + e.getMessage());
            }
          }

          @Override
          public void onTouchEnd() {
            bindingView.titleText.setVisibility(View.GONE);
          }
        });
  }

  public void clearSearch() {
    // Setting empty text fires the TextWatcher, which restores the full list and hides the clear
    // button.
    bindingView.editArea.setText("");
  }

  public void resetSearchView() {
    // Same effect as touching the field: it hides the location bar and shows the cursor.
    bindingView.locationContainer.setVisibility(View.GONE);
    bindingView.editArea.setCursorVisible(true);
  }
}
