/*
 * Builds the schedule for the activity by zipping two request chains. The first fetches bought
 * courses and then today's course info for the first type 1 course; the second fetches the
 * schedule list. mergeCourseInfo stores an unmerged clone in scheduleData, then writes course
 * details into the first type 1 event of the displayed schedule. saveSchedule later uploads a list
 * the activity takes from scheduleData. Each public call returns a new MutableLiveData, and
 * AutoDispose ties each subscription to this view model.
 */
package ai.zile.app.schedule.login;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.BuyCourseList;
import ai.zile.app.schedule.bean.LoginSchedule;
import ai.zile.app.schedule.bean.TodayCourseInfo;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

import io.reactivex.Flowable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import org.reactivestreams.Publisher;

public class LoginScheduleViewModel extends BaseViewModel {
    /**
     * Holds the schedule as it was before merging; the activity edits its event list in place and
     * uploads it when saving.
     */
    public MutableLiveData<LoginSchedule> scheduleData = new MutableLiveData<>();
    @Override
    public Marker getRepository() {
        return createRepository();
    }

    public LoginScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<LoginSchedule> loadSchedule() {
        MutableLiveData<LoginSchedule> data = new MutableLiveData<>();
        // Both chains unwrap BaseResult with ResultMap. zip waits for a value from each before
        // merging. An error from either one only shows a toast, and the returned LiveData never
        // receives a value.
        Flowable.zip(((ScheduleRepository) repository).fetchCourseList().map(new ResultMap<>()).flatMap(this::fetchCourseDetail), ((ScheduleRepository) repository).fetchSchedule().map(new ResultMap<>()), this::mergeCourseInfo)
                .as(AutoDispose.autoDisposable(this))
                .subscribe(loginSchedule -> emitSchedule(data, loginSchedule),
                        LoginScheduleViewModel::showErrorToast);

        return data;
    }


    /**
     * Requests today's course for the first bought course of type 1, passing its id as a string.
     * With no such course, it emits an empty BaseResult so that zip still gets a value to pair.
     */
    private Publisher<BaseResult<TodayCourseInfo>> fetchCourseDetail(List data) throws Exception {
        for (int i = 0; i < data.size(); i++) {
            if(((BuyCourseList)data.get(i)).getType() == 1) {
                return ((ScheduleRepository) repository).fetchTodayCourse(((BuyCourseList) data.get(i)).getId()+"");
            }
        }
        return Flowable.just(new BaseResult<>());
    }

    private LoginSchedule mergeCourseInfo (BaseResult data, LoginSchedule loginSchedule) throws Exception {
        // The clone is stored before any change below, so removals and added details appear only
        // in the displayed schedule.
        scheduleData.setValue((LoginSchedule) loginSchedule.clone());
        if(data == null || data.getData() == null) {
            return loginSchedule;
        }
        // Only the first type 1 event is updated, because the loop ends with break after handling
        // it.
        ListIterator<LoginSchedule.ScheduleEventListBean> iterator = loginSchedule.getScheduleEventList().listIterator();
        while (iterator.hasNext()) {
            LoginSchedule.ScheduleEventListBean schedule = iterator.next();
            if(schedule.getType()!=1) continue;
            if(((TodayCourseInfo)data.getData()).getTodayLesson() == null) {
                TodayCourseInfo.CourseBean courseBean = ((TodayCourseInfo) data.getData()).getCourse();
                // With no lesson today, an open course's event is removed from the displayed list.
                // An unopened one gets an opening-date label built from openDate.
                if(courseBean.isOpen()) {
                    iterator.remove();
                } else {
                    try {
                        @SuppressLint("SimpleDateFormat")
                        SimpleDateFormat formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = formatTime.parse(courseBean.getOpenDate());
                        // getMonth() is zero-based, hence the + 1 to give the calendar month.
                        schedule.setCourseTime((date.getMonth() + 1 )+ "月" + (date.getDate()) + "日开课");
                    } catch (Exception e) {
                        Logger.logError(e.getMessage());
                    }
                    schedule.setAlbumDetail(new LoginSchedule.ScheduleEventListBean.AlbumDetailBean());
                    schedule.getAlbumDetail().setImageUrl(courseBean.getIconUrl());
                    schedule.getAlbumDetail().setAlbumName(courseBean.getName());
                    // The default stays when no script has type 12 or when any lookup throws.
                    // Otherwise the first five characters of the first and last liveTime entries
                    // are used: ["18:30:00", "19:15:00"] becomes "18:30/19:15". When several
                    // scripts match, the last one wins.
                    String liveTime = "19:00/20:00";
                    try {
                        List data2 = ((TodayCourseInfo) data.getData()).getLessonSectionsScripts();
                        if(data2 != null) {
                            for (int i = 0; i < data2.size(); i++) {
                                if (((TodayCourseInfo.LessonSectionsScriptsBean) data2.get(i)).getScriptType() == 12) {
                                    TodayCourseInfo.LessonSectionsScriptsBean.ScriptsBean.TvClassesBean classesBeans = ((TodayCourseInfo.LessonSectionsScriptsBean) data2.get(i)).getScripts().get(0).getTvClasses();
                                    if(classesBeans != null) {
                                        List<String> startDate = classesBeans.getLiveTime();
                                        liveTime = startDate.get(0).substring(0, 5) + "/" + startDate.get(startDate.size() - 1).substring(0, 5);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    schedule.setLiveTime(liveTime);
                }
            } else {
                // With a lesson today, the event takes that lesson's icon and name as its album
                // details.
                TodayCourseInfo.TodayLessonBean todayLessonBean = ((TodayCourseInfo) data.getData()).getTodayLesson();
                schedule.setAlbumDetail(new LoginSchedule.ScheduleEventListBean.AlbumDetailBean());
                schedule.getAlbumDetail().setImageUrl(todayLessonBean.getIconUrl());
                schedule.getAlbumDetail().setAlbumName(todayLessonBean.getName());
                String liveTime = "19:00/20:00";
                try {
                    List data2 = ((TodayCourseInfo) data.getData()).getLessonSectionsScripts();
                    if(data2 != null) {
                        for (int i = 0; i < data2.size(); i++) {
                            if (((TodayCourseInfo.LessonSectionsScriptsBean) data2.get(i)).getScriptType() == 12) {
                                TodayCourseInfo.LessonSectionsScriptsBean.ScriptsBean.TvClassesBean classesBeans = ((TodayCourseInfo.LessonSectionsScriptsBean) data2.get(i)).getScripts().get(0).getTvClasses();
                                if(classesBeans != null) {
                                    List<String> startDate = classesBeans.getLiveTime();
                                    liveTime = startDate.get(0).substring(0, 5) + "/" + startDate.get(startDate.size() - 1).substring(0, 5);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                schedule.setLiveTime(liveTime);
            }
            // 3 marks a live lesson and 2 anything else; the activity shows liveTime only for 3.
            // This also runs for an event just removed above.
            schedule.setCourse(((TodayCourseInfo) data.getData()).isLiveLesson() ? 3 : 2);
            break;
        }
        return loginSchedule;
    }


    private static void emitSchedule(MutableLiveData<LoginSchedule> data, LoginSchedule loginSchedule) throws Exception {
        // Delivers the merged schedule to the LiveData that loadSchedule returned.
        data.setValue(loginSchedule);
    }

    private static void showErrorToast(Throwable throwable) throws Exception {
        ToastHelper.showToast(throwable.getMessage());
    }

    /**
     * Emits true on any successful response, whatever the result holds, and emits false after
     * showing a toast on error. The activity's transformer is applied before subscribing.
     */
    public MutableLiveData<Boolean> saveSchedule(List<LoginSchedule.ScheduleEventListBean> scheduleEventListBeans, FragmentActivity fragmentActivity) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        ((ScheduleRepository) repository).saveSchedules(scheduleEventListBeans).compose(RxRequestHelper.createTransformer(fragmentActivity))
                .as(AutoDispose.autoDisposable(this)).subscribe(result -> emitSaveSuccess(data, result),
                e -> emitSaveError(data, e));
        return data;
    }


    private static void emitSaveSuccess(MutableLiveData<Boolean> data, BaseResult result) throws Exception {
        data.setValue(true);
    }

    private static void emitSaveError(MutableLiveData<Boolean> data, Throwable throwable) throws Exception {
        ToastHelper.showToast(throwable.getMessage());
        data.setValue(false);
    }

    /**
     * Returns a new repository; the methods above cast the inherited repository field to this
     * type.
     */
    public ScheduleRepository createRepository(){
        return new ScheduleRepository();
    }

}
