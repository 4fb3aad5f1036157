/*
 * Gives MoreRecommendModel a Marker repository whose one call passes a topic id, start offset and
 * count to DiscoverApis.getMoreRecommend and returns its Flowable.
 */
package ai.zile.app.discover.more;

import io.reactivex.Flowable;

import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.discover.api.DiscoverApis;
import ai.zile.app.discover.bean.MoreRecommend;

public class MoreRecommendRepository implements Marker {

    public Flowable<BaseResult<MoreRecommend>> fetchMoreRecommend(int topicId, int start, int count) {
        return DiscoverApis.getMoreRecommend(topicId, start, count);
    }
}
