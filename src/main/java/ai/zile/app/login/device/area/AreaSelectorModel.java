/*
 * View model that exposes the area list as LiveData. getRepository gives the base class a new
 * AreaRepository, and fetchAreas casts the base class's repository field back to that type. It
 * then applies the RxRequestHelper transformer for the given activity and disposes through this
 * view model's scope. The list goes to the returned LiveData, and errors are only logged.
 */
package ai.zile.app.login.device.area;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.login.bean.AreaInfo;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

import java.util.List;

/**
 * 区域选择 viewmodel
 */
public class AreaSelectorModel extends BaseViewModel {

  @Override
  protected Marker getRepository() {
    return createRepository();
  }

  public AreaSelectorModel(Application application) {
    super(application);
  }

  protected AreaRepository createRepository() {
    return new AreaRepository();
  }

  public MutableLiveData<List<AreaInfo>> fetchAreas(FragmentActivity lifecycleOwner) {
    // A new LiveData is created for each call, so every call starts its own read.
    MutableLiveData<List<AreaInfo>> result = new MutableLiveData<>();
    AreaRepository loadAreas = ((AreaRepository) repository);
    loadAreas
        .loadAreas()
        .compose(RxRequestHelper.createTransformer(lifecycleOwner))
        .as(AutoDispose.autoDisposable(this))
        .subscribe(areaInfos -> postAreas(result, areaInfos), e -> logError(e));
    return result;
  }

  private static void postAreas(MutableLiveData result, List areaInfos) throws Exception {
    // setValue updates at once and must run on the main thread, so the subscription must deliver
    // there.
    result.setValue(areaInfos);
  }

  private static void logError(Throwable t) throws Exception {
    // On error the LiveData gets no value, so the activity's observer never runs and neither the
    // list nor the empty-list toast appears.
    Logger.logDebugTagged("AreaSelectorModel", t.getMessage());
  }
}
