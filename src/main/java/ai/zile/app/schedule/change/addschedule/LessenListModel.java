/*
 * Loads course lists from LessenListRepository and exposes them through the shared lessenList
 * LiveData. Each query method builds a fresh Boolean LiveData, then runs the repository call
 * through ResultMap and the request transformer. It ties the subscription to this model through
 * AutoDispose and returns the LiveData at once. On success the list is stored before true is
 * posted; on failure false is posted and the throwable goes to the base class error LiveData.
 */
package ai.zile.app.schedule.change.addschedule;

import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.repository.Repository;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.LessenListBean;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class LessenListModel extends BaseViewModel {

    /**
     * Both query paths write here, so the most recently completed query overwrites it.
     */
    public MutableLiveData<List<LessenListBean>> lessenList = new MutableLiveData<>();

    @Override
    public Repository getRepository() {
        // Returns a new repository on every call. The query methods cast the inherited repository
        // field to LessenListRepository, so that field must hold one.
        return createRepository();
    }

    public LessenListModel(@NonNull Application application) {
        super(application);
    }

    public LessenListRepository createRepository() {
        return new LessenListRepository();
    }

    /**
     * The returned LiveData has no value until the request finishes, and then it gets exactly one.
     */
    public MutableLiveData<Boolean> queryLessenList(FragmentActivity activity) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        ((LessenListRepository) repository).getLessenList().map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(activity))
                .map(list -> list)
                .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                .subscribe(list -> onLessenLoaded(data, list), e -> onLessenError(data, e));

        return data;
    }

    private void onLessenLoaded(MutableLiveData data, List list) throws Exception {
        // The list is set before the flag, so an observer reacting to true already sees it.
        lessenList.setValue(list);
        data.setValue(true);
    }

    private void onLessenError(MutableLiveData data, Throwable throwable) throws Exception {
        Log.e("morgan", "queryMoreAnimoData:throwable=" + throwable.toString());
        data.setValue(false);
        // Besides the false flag, the base error LiveData receives the throwable for any shared
        // error handling.
        super.error.setValue(throwable);
    }

    /**
     * Uses the same pipeline as queryLessenList but fetches the lessons under the given course id.
     * Its results land in the same lessenList.
     */
    public MutableLiveData<Boolean> queryMoreLessenList(FragmentActivity activity, int id) {
        MutableLiveData<Boolean> data = new MutableLiveData<>();
        ((LessenListRepository) repository).getMoreLessenList(id).map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(activity))
                .map(list -> list)
                .as(com.uber.autodispose.AutoDispose.autoDisposable(this))
                .subscribe(list -> onMoreLessenLoaded(data, list), e -> onMoreLessenError(data, e));

        return data;
    }

    private void onMoreLessenLoaded(MutableLiveData data, List list) throws Exception {
        lessenList.setValue(list);
        data.setValue(true);
    }

    private void onMoreLessenError(MutableLiveData data, Throwable throwable) throws Exception {
        Log.e("morgan", "queryMoreAnimoData:throwable=" + throwable.toString());
        data.setValue(false);
        super.error.setValue(throwable);
    }
}
