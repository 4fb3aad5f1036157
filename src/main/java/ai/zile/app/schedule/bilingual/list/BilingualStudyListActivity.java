/*
 * Shows the daily study items of one content list and hands the user's choice back to the calling
 * screen as an activity result under the extra key "data". initView attaches an adapter over the
 * shared items list and uses decorator to fill each row. loadData then fetches progress through
 * the view model and fills both items and progress. Tapping a day item asks for confirmation and
 * reports the new day to the server. Only after the server accepts does the activity finish with
 * that item.
 */
package ai.zile.app.schedule.bilingual.list;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.dialog.SelectTipsDialog;
import ai.zile.app.base.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.BilingualContentProgress;
import ai.zile.app.schedule.databinding.ScheduleActivityBilingualstudylistBinding;
import ai.zile.app.schedule.databinding.ScheduleItemScheduleProgressBinding;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/schedule/bilingual/study/list")
public class BilingualStudyListActivity extends BaseActivity<BilingualStudyListModel, ScheduleActivityBilingualstudylistBinding> implements ItemClickListener<Object>, ItemDecorator {


    /**
     * Set from the "contentListId" extra by the routing injector. If the extra is missing it stays
     * 0.
     */
    @Autowired
    int contentListId;

    @Autowired
    String scheduleName;

    @Autowired
    String listType;

    private BilingualStudyListAdapter adapter;


    /**
     * Shared by three methods: the adapter renders it, loadData fills it, and decorator reads rows
     * from it by adapter position.
     */
    ObservableArrayList items = new ObservableArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_activity_bilingualstudylist;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);

        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        items.clear();
        adapter = new BilingualStudyListAdapter(mContext, items);
        // decorator runs on every row bind, so the row text and indicators are refreshed each time
        // a row is rebound.
        adapter.setItemDecorator(this::decorator);
        adapter.setItemPresenter(this);


        bindingView.recyclerView.setAdapter(adapter);

        bindingView.titleView.setText(scheduleName);
    }

    /**
     * Holds the last loaded BilingualContentProgress. decorator casts it to read the current day,
     * so rows must not bind before the first load assigns it.
     */
    private Object progress;

    @Override
    protected void loadData() {

        // Clearing first means a repeated loadData replaces the rows instead of appending a second
        // copy.
        items.clear();

        // The int id is sent as a string, e.g. 12 becomes "12". The observer fires only when the
        // model sets a value, which happens only for result code 10000.
        viewModel.loadContentProgress(this, contentListId + "").observe(this, new Observer() {
            @Override
            public void onChanged(Object object) {
                showProgress((BilingualContentProgress) object);
            }

            public void showProgress(BilingualContentProgress object) {
                items.addAll(object.getContentListItems());
                // Stored here so decorator can compare each row's dayNo with getCurrentProgress.
                progress = object;
                showContentView();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * 点击切换Album
     *
     * @param v
     * @param bean
     */
    @Override
    public void onItemClick(View v, Object bean) {

        // Day rows go through a confirmation dialog plus a server update before returning. Every
        // other bean is returned at once.
        if (bean instanceof BilingualContentProgress.ContentListItemsBean) {
            BilingualContentProgress.ContentListItemsBean b = (BilingualContentProgress.ContentListItemsBean) bean;
            SelectTipsDialog.showSelectTipsWithButtons(mContext, "确定", "取消", "切换进度至", b.getAlbumName(), new SelectTipsDialog.DefaultSelectTipsListener() {
                @Override
                public void onConfirm() {
                    // The model sets this LiveData only when the server returns code 10000. On
                    // failure a toast appears, this observer never fires and the screen stays
                    // open.
                    viewModel.updateProgress(BilingualStudyListActivity.this, contentListId, b.getDayNo())
                            .observe(BilingualStudyListActivity.this, state -> switchProgress(b, state));
                }


                // The Boolean is not read; the emission alone signals that the server accepted the
                // update.
                private void switchProgress(BilingualContentProgress.ContentListItemsBean bean, Boolean aBoolean) {
                    Intent data = new Intent();
                    data.putExtra("data", bean);
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
        } else {
            //点解切换课程
            Intent data = new Intent();
            // Any non-day bean is cast to BilingualContentListsBean, so only those two bean types
            // may reach onItemClick.
            data.putExtra("data", (BilingualContent.BilingualContentListsBean) bean);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * The position marker goes to the bound row whose dayNo equals the current progress; every
     * other row shows it INVISIBLE, on each bind and rebind.
     */
    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> viewHolder, int position, int type) {
        ViewDataBinding viewBinding = viewHolder.getBinding();
        if (viewBinding instanceof ScheduleItemScheduleProgressBinding && items.get(position) instanceof BilingualContentProgress.ContentListItemsBean) {

            BilingualContentProgress.ContentListItemsBean byEntrySet = (BilingualContentProgress.ContentListItemsBean) items.get(position);
            ScheduleItemScheduleProgressBinding entity = (ScheduleItemScheduleProgressBinding) viewBinding;

            // The day label wraps the number, e.g. dayNo 3 gives "第3天".
            entity.dayText.setText("第" + (byEntrySet.getDayNo()) + "天");
            entity.titleText.setText(byEntrySet.getContentName());
            entity.descText.setText(byEntrySet.getAlbumName());

            // The completion mark shows only when completeAt is non-empty; null or "" hides it.
            if (TextUtils.isEmpty(byEntrySet.getCompleteAt())) {
                entity.checkStatusText.setVisibility(View.GONE);
            } else {
                entity.checkStatusText.setVisibility(View.VISIBLE);
            }

            if (((BilingualContentProgress) progress).getCurrentProgress() == byEntrySet.getDayNo()) {
                entity.positionText.setVisibility(View.VISIBLE);
            } else {
                entity.positionText.setVisibility(View.INVISIBLE);
            }

        }
    }
}
