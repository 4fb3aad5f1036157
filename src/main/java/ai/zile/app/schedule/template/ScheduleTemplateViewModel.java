/*
 * Fetches the task status, a schedule template and bilingual content details, and turns the
 * schedule into a flat list grouped by repeat rule. Each public request creates a new LiveData,
 * subscribes with RxRequestHelper's transformer and AutoDispose bound to this view model, and sets
 * the result on it, so callers must observe what is returned. getScheduleList chains two requests.
 * It gathers content ids from bilingual events, fetches their first items, attaches them and drops
 * events with none. It then stores the ungrouped data in scheduleLiveData for a later save.
 */
package ai.zile.app.schedule.template;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.TaskStatusBean;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.BilingualItemInfo;
import ai.zile.app.schedule.bean.LoginSchedule;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.reactivestreams.Publisher;

public class ScheduleTemplateViewModel extends BaseViewModel {

    /**
     * Set inside getScheduleList after hidden events are removed and before grouping. It has no
     * value until a schedule has loaded, and the activity's save reads its event list.
     */
    public MutableLiveData<LoginSchedule> scheduleLiveData = new MutableLiveData<>();
    protected ArrayList<Integer> contentListIds = new ArrayList<>();
    protected MutableLiveData<BilingualContent> bilingualContent = new MutableLiveData<>();

    @Override
    protected Marker getRepository() {
        return newRepository();
    }

    public ScheduleTemplateViewModel(Application application) {
        super(application);
    }

    protected ScheduleTemplateRepository newRepository() {
        return new ScheduleTemplateRepository();
    }

    /**
     * A failure goes to the inherited error LiveData rather than the returned one, which then
     * never receives a value.
     */
    public MutableLiveData<BaseResult<TaskStatusBean>> getTaskStatus(FragmentActivity activity) {
        final MutableLiveData<BaseResult<TaskStatusBean>> data = new MutableLiveData<>();

        ((ScheduleTemplateRepository) repository).getTaskStatus()
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(e -> postResult(data, e), e -> onError(e));

        return data;
    }

    private static void postResult(MutableLiveData<BaseResult<TaskStatusBean>> data, BaseResult<TaskStatusBean> taskStatusBeanBaseResult) throws Exception {
        data.setValue(taskStatusBeanBaseResult);
    }

    private void onError(Throwable e) throws Exception {
        error.setValue(e);
    }

    public MutableLiveData<List<Object>> getScheduleList(FragmentActivity activity, String planId, String levelId) {
        final MutableLiveData<List<Object>> data = new MutableLiveData<>();

        ((ScheduleTemplateRepository) repository).getSchedule(planId, levelId).compose(RxRequestHelper.createTransformer(activity))

                .flatMap(new Function<BaseResult<LoginSchedule>, Publisher<BaseResult<LoginSchedule>>>() {
                    @Override
                    public Publisher<BaseResult<LoginSchedule>> apply(BaseResult<LoginSchedule> scheduleResult) throws Exception {
                        // Builds a comma-terminated list of distinct ids and records each id on
                        // its event. For example, ids 12, 7, 12 give "12,7,".
                        StringBuilder contentIds = new StringBuilder();
                        for (int i = 0; i < scheduleResult.getData().getScheduleEventList().size(); i++) {
                            LoginSchedule.ScheduleEventListBean schedule = scheduleResult.getData().getScheduleEventList().get(i);
                            if (schedule.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_AUDIO.getName()) || schedule.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_VIDEO.getName())) {
                                // A params string that fails to parse, or has no contentListId,
                                // leaves 0. That counts as no id, so the event is neither listed
                                // nor given an id.
                                int contentId = 0;
                                try {
                                    contentId = new JSONObject(schedule.getParams()).optInt("contentListId");//contentListId是对应的
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (contentId != 0) {
                                    // compare whole ids so that e.g. 12 is not taken as already present in "112,"
                                    if (!("," + contentIds).contains("," + contentId + ",")) {
                                        contentIds.append(contentId).append(",");
                                    }
                                    schedule.setContentListId(contentId);
                                }
                            }
                        }


                        // With no bilingual ids, the schedule passes on unchanged and no second
                        // request is made.
                        if (contentIds.length() == 0) {
                            return Flowable.just(scheduleResult);
                        }
                        // The substring drops the trailing comma, so "12,7," is sent as "12,7".
                        return ((ScheduleTemplateRepository) repository).getBilingualItems(contentIds.substring(0, contentIds.length() - 1)).map(new Function<BaseResult<BilingualItemInfo>, BaseResult<LoginSchedule>>() {
                            @Override
                            public BaseResult<LoginSchedule> apply(BaseResult<BilingualItemInfo> bilingualItemInfoBaseResult) throws Exception {

                                LoginSchedule loginSchedule = scheduleResult.getData();
                                // For each bilingual event, the id is parsed again from params and
                                // compared with every first-item entry. An event matching no entry
                                // is left as it was.
                                for (int i = 0; i < loginSchedule.getScheduleEventList().size(); i++) {
                                    LoginSchedule.ScheduleEventListBean schedule = loginSchedule.getScheduleEventList().get(i);
                                    if (!schedule.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_AUDIO.getName()) && !schedule.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_VIDEO.getName())) {
                                        continue;
                                    }
                                    for (int j = 0; j < bilingualItemInfoBaseResult.getData().getFirstItems().size(); j++) {
                                        int contentId = 0;
                                        try {
                                            contentId = new JSONObject(schedule.getParams()).optInt("contentListId");//contentListId是对应的
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (contentId != 0) {
                                            if (bilingualItemInfoBaseResult.getData().getFirstItems().get(j).getContentListId() == contentId) {
                                                schedule.setContentListItemsBean(bilingualItemInfoBaseResult.getData().getFirstItems().get(j).getFirstItem());
                                                if (bilingualItemInfoBaseResult.getData().getFirstItems().get(j).getFirstItem() == null) {
                                                    //contentListItemsBean为空 ，不展示
                                                    schedule.setShow(false);
                                                }
                                            }
                                        }
                                    }
                                }
                                // Removing through the iterator lets the list shrink during the
                                // walk without a ConcurrentModificationException.
                                for (Iterator<LoginSchedule.ScheduleEventListBean> it = loginSchedule.getScheduleEventList().iterator(); it.hasNext(); ) {
                                    LoginSchedule.ScheduleEventListBean schedule = it.next();
                                    if (!schedule.isShow()) {
                                        it.remove();
                                    }
                                }
                                return scheduleResult;
                            }
                        });
                    }
                })
                .map(new Function<BaseResult<LoginSchedule>, List<Object>>() {
                    @Override
                    public List<Object> apply(BaseResult<LoginSchedule> scheduleResult) throws Exception {
                        // Because this runs after the removal above, the stored list holds only
                        // shown events, and a save sends only those.
                        scheduleLiveData.setValue((LoginSchedule) scheduleResult.getData().clone());//用来存储没有处理重复规则的数据，修改的时候会用。
                        // Each group starts with its title String, which the adapter shows with
                        // the date layout.
                        List<Object> items = new ArrayList<>();
                        List<Object> workDays = new ArrayList<>();
                        List<Object> weeks = new ArrayList<>();
                        workDays.add("工作日");
                        weeks.add("周末");
                        LoginSchedule responseBody = scheduleResult.getData();
                        for (int i = 0; i < responseBody.getScheduleEventList().size(); i++) {
                            LoginSchedule.ScheduleEventListBean scheduleEventListBean = responseBody.getScheduleEventList().get(i);
                            // An everyday event goes into both groups, so it appears twice on
                            // screen. Repeat values other than these three cases match nothing and
                            // are left out of the list.
                            switch (scheduleEventListBean.getRepeat()) {
                                case "repeat-everyday":
                                    workDays.add(scheduleEventListBean);
                                    weeks.add(scheduleEventListBean);
                                    break;
                                case "repeat-workday":
                                    workDays.add(scheduleEventListBean);
                                    break;
                                case "6,7":
                                    weeks.add(scheduleEventListBean);
                                    break;
                            }
                        }
                        // The workday group comes first, then the weekend group. Each keeps its
                        // title even when it has no events.
                        items.addAll(workDays);
                        items.addAll(weeks);
                        return items;
                    }
                })
                .as(AutoDispose.autoDisposable(this))
                .subscribe(e -> postList(data, e), e -> showErrorMessage(e));

        return data;
    }

    private static void postList(MutableLiveData<List<Object>> data, List<Object> objects) throws Exception {
        data.setValue(objects);
    }

    private static void showErrorMessage(Throwable e) throws Exception {
        ToastHelper.showToast(e.getMessage());
    }

    /**
     * Emits true as soon as the request succeeds, whatever the BaseResult holds. On failure it
     * shows the error toast first and then emits false.
     */
    public MutableLiveData<Boolean> saveSchedule(List<LoginSchedule.ScheduleEventListBean> scheduleEventList, FragmentActivity activity) {
        final MutableLiveData<Boolean> data = new MutableLiveData<>();
        ((ScheduleTemplateRepository) repository).saveSchedule(scheduleEventList)
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(e -> postSuccess(data, e), e -> postFailure(data, e));
        return data;
    }

    private static void postSuccess(MutableLiveData<Boolean> data, BaseResult result) throws Exception {
        data.setValue(true);
    }

    private static void postFailure(MutableLiveData<Boolean> data, Throwable e) throws Exception {
        ToastHelper.showToast(e.getMessage());
        data.setValue(false);
    }
}
