package ai.zile.app.ui.main;

import a.a.f_2;

import ai.zile.app.base.api.CloudApi;
import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;

public class MainRepository implements Marker {

    /**
     * Returns the unread count stream from CloudApi, unchanged.
     */
    public f_2<BaseResult<Integer>> fetchInitialCount(){
        return CloudApi.queryUnreadCount();
    }
}
