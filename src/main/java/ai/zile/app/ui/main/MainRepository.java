package ai.zile.app.ui.main;

import io.reactivex.Flowable;

import ai.zile.app.base.api.CloudApi;
import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;

public class MainRepository implements Marker {

    /**
     * Returns the unread count stream from CloudApi, unchanged.
     */
    public Flowable<BaseResult<Integer>> fetchInitialCount(){
        return CloudApi.queryUnreadCount();
    }
}
