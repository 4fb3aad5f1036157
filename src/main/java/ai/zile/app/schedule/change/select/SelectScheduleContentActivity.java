/*
 * Lists the bilingual contents of one type and returns the one the user taps to the caller. The
 * type comes from the "type" route extra. loadData asks the view model for the contents and
 * appends them to the list shared with the adapter, and decorator binds each row from that list by
 * position. A tap puts the chosen bean in the result Intent under "data" with RESULT_OK and
 * finishes.
 */
package ai.zile.app.schedule.change.select;

import ai.zile.app.base.adapter.BindingViewHolder;
import ai.zile.app.base.adapter.ItemClickListener;
import ai.zile.app.base.adapter.ItemDecorator;
import ai.zile.app.base.ui.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.databinding.ScheduleActivitySelectScheduleContentBinding;
import ai.zile.app.schedule.databinding.ScheduleItemScheduleSelectContentBinding;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

@Route(path = "/schedule/bilingual/select/list")
public class SelectScheduleContentActivity extends BaseActivity<SelectScheduleContentModel, ScheduleActivitySelectScheduleContentBinding> implements ItemClickListener, ItemDecorator {

    @Autowired(name = "type")
    String contentType;

    /**
     * Shared by reference with the adapter. It is cleared in initView and in loadData so a reload
     * does not add rows twice.
     */
    ObservableArrayList contents = new ObservableArrayList();
    private SelectScheduleContentAdapter adapter;
    private Object selectedItem;

    @Override
    public void onItemClick(View view, Object o) {
        // Every clicked item is cast to a content-list bean, matching what loadData appends.
        onContentSelected(view, (BilingualContent.BilingualContentListsBean) o);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_activity_select_schedule_content;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        bindingView.setLifecycleOwner(this);

        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        contents.clear();
        adapter = new SelectScheduleContentAdapter(mContext, contents);
        adapter.setItemDecorator(this::decorator);

        adapter.setItemPresenter(this);

        bindingView.recyclerView.setAdapter(adapter);

        bindingView.titleText.setText("选择内容");
    }

    @Override
    protected void loadData() {
        contents.clear();

        viewModel
                .loadContent(this, contentType)
                .observe(this, new Observer(){

                    @Override
                    public void onChanged(Object o) {
                        showContents((BilingualContent) o);
                    }

                    public void showContents(BilingualContent content) {
                        // All lists of the loaded content are appended before showContentView is
                        // called, so the rows are already in place.
                        contents.addAll(content.getBilingualContentLists());
                        selectedItem = content;

                        showContentView();
                    }
                });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).init();
    }

    /**
     * Ends the screen with RESULT_OK and the chosen bean under "data". The view argument is not
     * read.
     */
    public void onContentSelected(View v, BilingualContent.BilingualContentListsBean bean) {
        Intent intent = new Intent();
        intent.putExtra("data", bean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void decorator(BindingViewHolder<? extends ViewDataBinding> holder, int position, int viewType) {
        ViewDataBinding binding = holder.getBinding();
        if (binding instanceof ScheduleItemScheduleSelectContentBinding) {
            // The position indexes the shared contents list, so a row matches its item only while
            // the adapter shows that same list.
            BilingualContent.BilingualContentListsBean bean = (BilingualContent.BilingualContentListsBean) contents.get(position);
            ScheduleItemScheduleSelectContentBinding itemBinding = (ScheduleItemScheduleSelectContentBinding) binding;

            itemBinding.titleText.setText(bean.getTitle());

            // Glide loads the cover into the image with its corners rounded by a 10-pixel radius.
            Glide.with(mContext)
                    .load(bean.getCoverUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(itemBinding.picImage);

            // Any type other than exactly "audio" gets the video label. That includes null, since
            // the literal is the receiver of equals.
            itemBinding.typeText.setText("audio".equals(bean.getType()) ? "音频":"视频");
            // The description string is shown in the duration slot as given.
            itemBinding.durationText.setText(bean.getDescription());
        }
    }

}
