/*
 * Loads, enriches and pushes schedule data for the schedule screen. Each call returns a fresh
 * MutableLiveData that is set later from the network callback. Loading a day chains two requests:
 * first the schedule, then, if any bilingual event carries a content list id, the first items for
 * those ids, which are attached to the matching events before hidden events are removed. A failed
 * schedule, content-ids or bilingual-content request only shows a toast and leaves the LiveData
 * unset, while a failed push sets false. Every request passes through RxRequestHelper's
 * transformer for the given activity and is tied to this view model with AutoDispose.
 */
package ai.zile.app.schedule.main;

import io.reactivex.functions.Function;
import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.BilingualContent;
import ai.zile.app.schedule.bean.BilingualItemInfo;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.bean.ScheduleControlEntity;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;

import com.uber.autodispose.AutoDispose;

import org.reactivestreams.Publisher;
import org.json.JSONObject;

public class ScheduleViewModel extends BaseViewModel {

    @Override
    protected Marker getRepository() {
        // The casts to ScheduleRepository below assume the repository field holds what
        // createRepository returns.
        return createRepository();
    }

    public ScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取日程
     */
    public MutableLiveData<LoginSchedule> loadSchedule(FragmentActivity fragmentActivity, String date) {
        // Returned before the request finishes; it receives a value only after resolveContentIds
        // completes.
        MutableLiveData<LoginSchedule> data = new MutableLiveData<>();
        ((ScheduleRepository) repository)
                .getSchedule(date)
                .compose(RxRequestHelper.createTransformer(fragmentActivity))
                .flatMap((Function<BaseResult<LoginSchedule>, Publisher<LoginSchedule>>) result -> wrapData(result))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(list -> {
                    resolveContentIds(data, date, fragmentActivity, list);
                }, this::onScheduleError);
        return data;
    }

    private static Publisher<LoginSchedule> wrapData(BaseResult<LoginSchedule> result) throws Exception {
        return Flowable.just(result.getData());
    }

    private void resolveContentIds(MutableLiveData<LoginSchedule> data, String date, FragmentActivity fragmentActivity, LoginSchedule list) throws Exception {
        // Collects the distinct nonzero content list ids of bilingual events, each stored as
        // "id,".
        StringBuilder contentIds = new StringBuilder();

        for (int i = 0; i < list.getScheduleEventList().size(); i++) {
            LoginSchedule.ScheduleEventListBean scheduleEventListBean = list.getScheduleEventList().get(i);
            if (scheduleEventListBean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_AUDIO.getName()) ||
                    scheduleEventListBean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_VIDEO.getName())) {
                int contentListId = 0;
                try {
                    // optInt gives 0 for a missing key, and unreadable params leave the value at
                    // 0; such events are skipped and keep their previous contentListId.
                    contentListId = new JSONObject(scheduleEventListBean.getParams()).optInt("contentListId");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (contentListId == 0) continue;
                // Putting a comma in front makes every entry read ",id,", so 5 does not match
                // inside 15. For example, "15,5," becomes ",15,5,": checking 5 looks for ",5," and
                // finds it, while checking 1 looks for ",1," and does not.
                if (!("," + contentIds).contains("," + contentListId + ",")) {
                    contentIds.append(contentListId);
                    contentIds.append(",");
                }
                // The id is stored even for a duplicate, so the fragment can match each event with
                // its bilingual content.
                scheduleEventListBean.setContentListId(contentListId);
            }
        }

        // With no ids there is no second request, and the list is published as it is, without the
        // isShow filter.
        if (contentIds.length() == 0) {
            data.setValue(list);
            return;
        }
        ((ScheduleRepository) repository)
                .getBilingualItemInfo(date, contentIds.substring(0, contentIds.length() - 1))
                .compose(RxRequestHelper.createTransformer(fragmentActivity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                    attachBilingualItems(list, data, result);
                }, this::onContentIdsError);

    }

    /**
     * For each bilingual event, scans every returned first item and attaches the one whose content
     * list id matches the event's params. A match with no first item marks the event as hidden.
     * The params are parsed again for each item, and a parse error is logged and skips only that
     * item.
     */
    private static void attachBilingualItems(LoginSchedule list, MutableLiveData<LoginSchedule> data, BaseResult<BilingualItemInfo> result) throws Exception {
        for (LoginSchedule.ScheduleEventListBean scheduleEventListBean : list.getScheduleEventList()) {
            if (scheduleEventListBean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_AUDIO.getName()) ||
                    scheduleEventListBean.getFuncType().equals(LoginSchedule.ScheduleType.BILINGUAL_VIDEO.getName())) {
                if (result.getData() != null && result.getData().getFirstItems() != null) {
                    for (int j = 0; j < result.getData().getFirstItems().size(); j++) {
                        try {
                            int contentListId = new JSONObject(scheduleEventListBean.getParams()).optInt("contentListId");
                            BilingualItemInfo.FirstItemsBean itemsBean = result.getData().getFirstItems().get(j);
                            Logger.logInfo("======data.getData().getFirstItems().get(j).getContentListId() = " + result.getData().getFirstItems().get(j).getContentListId());
                            if (itemsBean.getContentListId() == contentListId) {
                                scheduleEventListBean.setContentListItemsBean(itemsBean.getFirstItem());
                                if (itemsBean.getFirstItem() == null) scheduleEventListBean.setShow(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        Logger.logInfo("======list.size()  = " + list.getScheduleEventList().size());
        // Removing through the iterator lets the list shrink while it is walked. Every event whose
        // isShow() is false is dropped, whatever its function type.
        for (Iterator<LoginSchedule.ScheduleEventListBean> iterator = list.getScheduleEventList().iterator(); iterator.hasNext(); ) {
            LoginSchedule.ScheduleEventListBean value = iterator.next();
            if (!value.isShow()) iterator.remove();
        }
        Logger.logInfo("======list.getScheduleEventList().size()  = " + list.getScheduleEventList().size());
        data.setValue(list);
    }

    private void onScheduleError(Throwable throwable) throws Exception {
        ToastHelper.showToast(throwable.getMessage());
    }

    private void onContentIdsError(Throwable throwable) throws Exception {
        ToastHelper.showToast(throwable.getMessage());
    }

    /**
     * 推送日程
     */
    public MutableLiveData<Boolean> pushSchedule(FragmentActivity fragmentActivity, ScheduleControlEntity scheduleControlEntity) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        ((ScheduleRepository) repository)
                .updateDeviceShadow(PrefUtils.getDuyayaDeviceId(), PrefUtils.getKidId(), PrefUtils.getFamilyId(), scheduleControlEntity)
                .compose(RxRequestHelper.createTransformer(fragmentActivity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(deviceShadowInfoBaseResult -> {
                    onPushResult(data, deviceShadowInfoBaseResult);
                }, throwable -> {
                    onPushError(data, throwable);
                });
        return data;
    }

    private static void onPushResult(MutableLiveData<Boolean> data, BaseResult<DeviceShadowInfo> result) throws Exception {
        // Only code 10000 counts as success and sets true. Any other code shows a different toast
        // and leaves the LiveData unset, while a thrown error sets false.
        if (result.getCode() == 10000) {
            ToastHelper.showToast("推送日程成功");
            data.setValue(true);
        } else {
            ToastHelper.showToast("设备休眠或断网，无法修改进行推送");
        }
    }

    private static void onPushError(MutableLiveData<Boolean> data, Throwable throwable) throws Exception {
        ToastHelper.showToast(throwable.getMessage());
        data.setValue(false);
    }

    /**
     * 获取双语内容
     */
    public MutableLiveData<BilingualContent> loadBilingualContent(FragmentActivity fragmentActivity, String keyword, String date) {
        MutableLiveData<BilingualContent> data = new MutableLiveData<>();
        ((ScheduleRepository) repository)
                .getBilingualContent(keyword, date)
                .compose(RxRequestHelper.createTransformer(fragmentActivity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                    onBilingualContentResult(data, result);
                }, ScheduleViewModel::onBilingualContentError);
        return data;
    }

    private static void onBilingualContentResult(MutableLiveData<BilingualContent> data, BaseResult<BilingualContent> result) throws Exception {
        // On any code other than 10000 the server message is toasted and nothing is set, so an
        // observer of this LiveData gets no value.
        if (result.getCode() == 10000) {
            data.setValue(result.getData());
        } else {
            ToastHelper.showToast(result.getMessage());
        }
    }

    private static void onBilingualContentError(Throwable throwable) throws Exception {
        ToastHelper.showToast(throwable.getMessage());
    }

    /**
     * The factory that getRepository uses; a subclass can return a different ScheduleRepository
     * here.
     */
    protected ScheduleRepository createRepository() {
        return new ScheduleRepository();
    }
}
