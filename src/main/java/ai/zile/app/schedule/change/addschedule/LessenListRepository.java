package ai.zile.app.schedule.change.addschedule;

import ai.zile.app.base.repository.Repository;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.schedule.api.ScheduleApi2;
import ai.zile.app.schedule.bean.LessenListBean;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The courses a schedule can pick a lesson from, and the lessons of one course.
 */
public class LessenListRepository implements Repository {
    public Flowable<BaseResult<List<LessenListBean>>> getLessenList() {
        return ScheduleApi2.getLessenList();
    }

    public Flowable<BaseResult<List<LessenListBean>>> getMoreLessenList(int id) {
        return ScheduleApi2.getMoreLessenList(id);
    }
}
