/*
 * Forwards the bind code and kid id to LoginRequests and returns its Flowable unchanged, with no
 * caching or mapping of results.
 */
package ai.zile.app.login.device.bind;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.BindDeviceResult;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.login.api.LoginRequests;

public class BindDeviceRepository implements Marker {


    public Flowable<BaseResult<BindDeviceResult>> bindDevice(String bindCode, String kidId) {
        return LoginRequests.requestBindDevice(bindCode, kidId);
    }
}
