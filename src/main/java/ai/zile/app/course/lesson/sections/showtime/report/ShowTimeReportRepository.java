/*
 * Thin wrapper over the cloud and course APIs. It requests an upload URL, uploads an audio file
 * and reports the result through an OkHttp callback, and submits the finished work. For the
 * submission it adds the kid id and the user id read from PrefUtils. The story field starts as
 * null.
 */
package ai.zile.app.course.lesson.sections.showtime.report;

import io.reactivex.Flowable;

import ai.zile.app.base.api.CloudApi;
import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.UploadUrlBean;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.PrefUtils;
import ai.zile.app.course.api.CourseApi;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.bean.SubmitWorkResult;
import ai.zile.app.course.bean.UserReportAudio;

import java.util.List;

import okhttp3.Callback;

public class ShowTimeReportRepository implements Marker {

    private StoryBean story = null;

    ShowTimeReportRepository() {

    }

    public Flowable<BaseResult<UploadUrlBean>> requestUploadUrl() {
        return CloudApi.requestUploadUrl();
    }

    /**
     * The result arrives only through the callback, on whatever thread CloudApi.uploadAudio uses.
     */
    public void uploadFile(String url, String path, Callback callback) {
        CloudApi.uploadAudio(url, path, callback);
    }

    /**
     * The activity passes the lesson id as fragmentId. The kid id is inserted before it and the
     * user id after levelId in the CourseApi call.
     */
    public Flowable<BaseResult<SubmitWorkResult>> submitWork(int courseId, int fragmentId, int levelId, int score,
                                                        int number, List<UserReportAudio> audioList) {
        return CourseApi.submitKidWork(courseId, PrefUtils.getKidId(), fragmentId, levelId, PrefUtils.getUserId(), score, number, audioList);
    }
}
