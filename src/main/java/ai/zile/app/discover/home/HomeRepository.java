/*
 * Thin data layer for the discover home screen: each method passes its arguments unchanged to the
 * matching static DiscoverApis call and returns that Flowable of BaseResult as is, leaving
 * subscribing, unwrapping and threading to the caller.
 */
package ai.zile.app.discover.home;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.bean.DeviceShadowInfo;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.discover.api.DiscoverApis;
import ai.zile.app.discover.bean.ContentRecommend;
import ai.zile.app.discover.bean.HomeAnimoInfo;
import ai.zile.app.discover.bean.MoreRecommend;
import ai.zile.app.discover.bean.PushDeviceEntity;

import java.util.List;

/**
 * Implements Marker so HomeViewModel can hand it out through a Marker-typed getter and cast it
 * back.
 */
public class HomeRepository implements Marker {


    public Flowable<BaseResult<List<HomeAnimoInfo>>> queryAnimoData(int auidoType) {
        return DiscoverApis.getHomeAnimo(auidoType);
    }

    public Flowable<BaseResult<ContentRecommend>> queryRecommend(int size) {
        return DiscoverApis.getContentRecommend(size);
    }

    public Flowable<BaseResult<MoreRecommend>> queryMoreRecommend(int num, int size, int type) {
        return DiscoverApis.getMoreRecommend(num, size, type);
    }

    public Flowable<BaseResult<DeviceShadowInfo>> pushDevice(String deviceId, String childId, PushDeviceEntity body) {
        return DiscoverApis.pushDevice(deviceId, childId, body);
    }
}
