/*
 * Loads the data behind the bilingual schedule screen and saves it back. loadCheckPlan,
 * loadContent, loadSchedules and saveSchedules each start one request through
 * BilingualScheduleRepository, using RxRequestHelper's transformer for the given activity and
 * AutoDispose tied to this view model, and report back through LiveData. loadSchedules enriches
 * bilingual audio and video events with their content's first item and keeps a clone of the
 * response in scheduleLiveData for later edits and saving. It then flattens the events into
 * labelled workday and weekend rows. contentLiveData is shared across calls, while the other load
 * methods return a fresh LiveData on every call.
 */
package ai.zile.app.schedule.bilingual;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.BilingualItemInfo;
import ai.zile.app.schedule.bean.CheckPlan;
import ai.zile.app.schedule.bean.LoginSchedule;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import org.reactivestreams.Publisher;

public class BilingualScheduleViewModel extends BaseViewModel {
    /**
     * Holds the clone made in loadSchedules. The activity edits its event list in place and
     * saveSchedules sends it, so it stays null until the first schedule load succeeds.
     */
    public MutableLiveData<LoginSchedule> scheduleLiveData = new MutableLiveData<>();

    @Override
    public Marker getRepository() {
        return createRepository();
    }

    public BilingualScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Emits one row list per call: the workday label, the workday beans, the weekend label and the
     * weekend beans. On error, the message is toasted and the returned LiveData is never set.
     */
    public MutableLiveData<List<Object>> loadSchedules(FragmentActivity activity) {
        MutableLiveData scheduleResultLiveData = new MutableLiveData<>();

        ((BilingualScheduleRepository) repository).fetchSchedules("", "")
                .compose(RxRequestHelper.createTransformer(activity))
                .flatMap(new Function<BaseResult<LoginSchedule>, Publisher<BaseResult<LoginSchedule>>>() {
                    @Override
                    public Publisher<BaseResult<LoginSchedule>> apply(BaseResult<LoginSchedule> scheduleResult) throws Exception {
                        // Comma-terminated list of the distinct contentListIds of bilingual
                        // events, such as "12,5,".
                        StringBuilder idText = new StringBuilder();

                        for (int i = 0; i < scheduleResult.getData().getScheduleEventList().size(); i++) {
                            LoginSchedule.ScheduleEventListBean bean = scheduleResult.getData().getScheduleEventList().get(i);
                            if (bean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_AUDIO.getName())
                                    || bean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_VIDEO.getName())) {
                                int id = 0;
                                try {
                                    // A params string that is not JSON, or that lacks
                                    // contentListId, leaves id at 0, and the bean gets no id.
                                    JSONObject jsonObject = new JSONObject(bean.getParams());
                                    id = jsonObject.optInt("contentListId");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (id != 0) {
                                    // Prefixing a comma makes every id comma-delimited on both
                                    // sides. With idText "12,5,", the test for 2 looks for ",2,"
                                    // in ",12,5," and does not match the "2," inside 12, while a
                                    // second 5 finds ",5," and is not appended again.
                                    if (!("," + idText).contains("," + id + ",")) {
                                        idText.append(id).append(",");
                                    }
                                    bean.setContentListId(id);
                                }
                            }
                        }

                        // With no bilingual ids, the response passes through untouched: no detail
                        // request is made and no beans are removed.
                        if (idText.length() == 0) {
                            return Flowable.just(scheduleResult);
                        }

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Calendar calendar = Calendar.getInstance();
                        // Today's date in yyyy-MM-dd form goes in the first argument, and the
                        // trailing comma is cut, so "12,5," is sent as "12,5".
                        return ((BilingualScheduleRepository) repository).fetchItemInfo(dateFormat.format(calendar.getTime()), idText.substring(0, idText.length() - 1))
                                .map(new Function<BaseResult<BilingualItemInfo>, BaseResult<LoginSchedule>>() {
                                    @Override
                                    public BaseResult<LoginSchedule> apply(BaseResult<BilingualItemInfo> result) throws Exception {
                                        LoginSchedule schedule = scheduleResult.getData();
                                        for (int i = 0; i < schedule.getScheduleEventList().size(); i++) {
                                            LoginSchedule.ScheduleEventListBean bean = schedule.getScheduleEventList().get(i);
                                            if (bean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_AUDIO.getName())
                                                    || bean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_VIDEO.getName())) {
                                                // For each bilingual event, every returned
                                                // first-item entry with the same contentListId is
                                                // checked. A match attaches its first item, and a
                                                // null first item marks the event hidden.
                                                for (int j = 0; j < result.getData().getFirstItems().size(); j++) {
                                                    int id = 0;
                                                    try {
                                                        JSONObject jsonObject = new JSONObject(bean.getParams());
                                                        id = jsonObject.optInt("contentListId");
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                    if (id != 0 && result.getData().getFirstItems().get(j).getContentListId() == id) {
                                                        bean.setContentListItemsBean(result.getData().getFirstItems().get(j).getFirstItem());
                                                        if (result.getData().getFirstItems().get(j).getFirstItem() == null) {
                                                            bean.setShow(false);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Removes each event whose isShow() is false, including
                                        // those marked just above. This happens in place on the
                                        // same LoginSchedule the outer result carries.
                                        Iterator<LoginSchedule.ScheduleEventListBean> iterator = schedule.getScheduleEventList().iterator();
                                        while (iterator.hasNext()) {
                                            if (!iterator.next().isShow()) {
                                                iterator.remove();
                                            }
                                        }

                                        return scheduleResult;
                                    }
                                });
                    }
                }).map(new Function<BaseResult<LoginSchedule>, List<Object>>() {
            @Override
            public List<Object> apply(BaseResult<LoginSchedule> result) throws Exception {
                // Stored before the rows are built; later edits and the save go through this
                // stored object, not through the returned rows.
                scheduleLiveData.setValue((LoginSchedule) result.getData().clone());

                List<Object> data = new ArrayList<>();
                List<Object> weekend = new ArrayList<>();
                // Two section lists, each headed by its label string; the adapter renders these
                // Strings with the date layout.
                data.add("工作日");
                weekend.add("周末");

                LoginSchedule schedule = result.getData();
                for (int i = 0; i < schedule.getScheduleEventList().size(); i++) {
                    LoginSchedule.ScheduleEventListBean bean = schedule.getScheduleEventList().get(i);
                    // For example, events A "repeat-everyday", B "repeat-workday", C "6,7" and D
                    // "no-repeat" give: workday label, A, B, weekend label, A, C. D, and any
                    // repeat value not listed here, appear in neither section.
                    switch (bean.getRepeat()) {
                        case "repeat-everyday":
                            data.add(bean);
                            weekend.add(bean);
                            break;
                        case "repeat-workday":
                            data.add(bean);
                            break;
                        case "6,7":
                            weekend.add(bean);
                            break;
                        case "no-repeat":
                            break;
                    }
                }

                data.addAll(weekend);

                return data;
            }
        }).as(AutoDispose.autoDisposable(this))
                .subscribe(list -> scheduleResultLiveData.setValue(list), e -> {
                    ToastHelper.showToast(e.getMessage());
                });

        return scheduleResultLiveData;
    }

    /**
     * Reports true for a successful response and false after toasting the error; the response body
     * is not inspected.
     */
    public MutableLiveData<Boolean> saveSchedules(List<LoginSchedule.ScheduleEventListBean> scheduleEventList, FragmentActivity activity) {
        MutableLiveData scheduleResultLiveData = new MutableLiveData<>();

        ((BilingualScheduleRepository) repository).saveSchedules(scheduleEventList)
                .compose(RxRequestHelper.createTransformer(activity)).as(AutoDispose.autoDisposable(this))
                .subscribe(s -> scheduleResultLiveData.setValue(true), e -> {
                    ToastHelper.showToast(e.getMessage());
                    scheduleResultLiveData.setValue(false);
                });

        return scheduleResultLiveData;
    }

    /**
     * Passes the result through as it arrives. A failed request goes to the base class's error
     * LiveData instead, and the returned LiveData stays empty.
     */
    public MutableLiveData<BaseResult<CheckPlan>> loadCheckPlan(FragmentActivity activity) {
        MutableLiveData liveData = new MutableLiveData<>();
        ((BilingualScheduleRepository) repository).fetchCheckPlan()
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> liveData.setValue(result), e -> postError(e));
        return liveData;
    }

    private void postError(Throwable e) throws Exception {
        error.setValue(e);
    }

    protected ArrayList<Integer> contentListIds = new ArrayList<>();
    /**
     * Shared by every loadContent call; the activity observes it once, and each posted value
     * starts a schedule load.
     */
    protected MutableLiveData<BilingualContent> contentLiveData = new MutableLiveData<>();

    /**
     * The type argument is forwarded as given, including the null the activity passes.
     */
    public MutableLiveData<BilingualContent> loadContent(FragmentActivity activity, String type) {
        ((BilingualScheduleRepository) repository).fetchContent(type).compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> postContent(result),
                        e -> {
                            showErrorMessage(e);
                        });
        return contentLiveData;
    }

    private void postContent(BaseResult<BilingualContent> result) throws Exception {
        // Only code 10000 publishes the data. Any other code toasts the server message and leaves
        // contentLiveData unchanged, so no schedule load follows.
        if (result.getCode() == 10000) {
            contentLiveData.setValue(result.getData());
        } else {
            ToastHelper.showToast(result.getMessage());
        }
    }

    private static void showErrorMessage(Throwable e) throws Exception {
        ToastHelper.showToast(e.getMessage());
    }

    public BilingualScheduleRepository createRepository() {
        return new BilingualScheduleRepository();
    }
}
