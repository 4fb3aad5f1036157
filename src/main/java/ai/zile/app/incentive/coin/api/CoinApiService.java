/*
 * Declares the three Retrofit calls for the coin service: a count fetch, a single win report and a
 * batch upload. Each passes the kid id as a query parameter and returns a Flowable of BaseResult
 * wrapping the matching bean.
 */
package ai.zile.app.incentive.coin.api;

import io.reactivex.Flowable;

import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.incentive.coin.bean.CoinInitBean;
import ai.zile.app.incentive.coin.bean.CoinRecordUploadResultBean;
import ai.zile.app.incentive.coin.bean.CoinWinResultBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CoinApiService {
    @GET("/incentive/api/v1/coin/aienglish/count")
    Flowable<BaseResult<CoinInitBean>> getCount(@Query("kidId") String kidId);

    /**
     * The map becomes the JSON body, and CoinApi fills it with three keys.
     */
    @POST("/incentive/api/v1/coin/aienglish/win")
    Flowable<BaseResult<CoinWinResultBean>> win(@Query("kidId") String kidId, @Body Map<String, Object> record);

    @POST("/incentive/api/v1/coin/aienglish/batch")
    Flowable<BaseResult<CoinRecordUploadResultBean>> batch(@Query("kidId") String kidId, @Body RequestBody body);
}
