/*
 * Fetches recommended lists and reports each request's outcome through its own Boolean LiveData,
 * while the latest successful payload goes to the shared recommend field and failures go to the
 * inherited error LiveData. Callers observe the Boolean, then read recommend.
 */
package ai.zile.app.discover.more;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.retrofit.ResultMap;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.discover.bean.MoreRecommend;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

public class MoreRecommendModel extends BaseViewModel {
    public MutableLiveData<MoreRecommend> recommend = new MutableLiveData<>();

    @Override
    public Marker getRepository() {
        return createRepository();
    }

    public MoreRecommendModel(@NonNull Application application) {
        super(application);
    }

    public MoreRecommendRepository createRepository() {
        return new MoreRecommendRepository();
    }

    /**
     * The repository is cast to MoreRecommendRepository, matching what getRepository returns;
     * ResultMap turns the BaseResult into a MoreRecommend, the request transformer is tied to
     * page, and AutoDispose ties the subscription to this view model.
     */
    public MutableLiveData<Boolean> fetchRecommend(FragmentActivity page, int type, int start, int count) {
        final MutableLiveData<Boolean> result = new MutableLiveData<>();

        ((MoreRecommendRepository) repository).fetchMoreRecommend(type, start, count)
                .map(new ResultMap<>())
                .compose(RxRequestHelper.createTransformer(page))
                .map(o -> dummy(o))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(recommend -> onRecommendFetched(result, recommend),
                        e -> onFetchFailed(result, e));
        return result;
    }

    /**
     * Recommend is set before result so an observer of result reads the new payload.
     */
    private void onRecommendFetched(MutableLiveData<Boolean> result, MoreRecommend recommend) throws Exception {
        this.recommend.setValue(recommend); // update recommend result
        result.setValue(true);
    }

    private void onFetchFailed(MutableLiveData<Boolean> result, Throwable e) throws Exception {
        result.setValue(false);
        error.setValue(e);
    }

    private static MoreRecommend dummy(MoreRecommend recommend) throws Exception {
        return recommend;
    }
}
