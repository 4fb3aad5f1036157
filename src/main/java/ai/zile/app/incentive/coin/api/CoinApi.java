/*
 * Wraps the coin endpoints of CoinApiService into Flowables that are ready to subscribe, each for
 * a given kid id. Each method asks BaseApiClient for a fresh service proxy, runs the request on
 * the io scheduler and delivers results on the ui scheduler, so subscribers can touch views
 * directly. Nothing is sent until the returned Flowable is subscribed.
 */
package ai.zile.app.incentive.coin.api;

import io.reactivex.Flowable;

import ai.zile.app.base.retrofit.BaseApiClient;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.retrofit.RxSchedulers;
import ai.zile.app.incentive.coin.bean.CoinInitBean;
import ai.zile.app.incentive.coin.bean.CoinRecordBean;
import ai.zile.app.incentive.coin.bean.CoinRecordUploadResultBean;
import ai.zile.app.incentive.coin.bean.CoinWinResultBean;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CoinApi {

    public static Flowable<BaseResult<CoinInitBean>> fetchCount(@NonNull String kidId) {

        Flowable<BaseResult<CoinInitBean>> fetchCount = BaseApiClient.getInstance()
                .create(CoinApiService.class).getCount(kidId)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());

        return fetchCount;
    }


    public static Flowable<BaseResult<CoinWinResultBean>> submitWin(@NonNull String kidId, @NonNull CoinRecordBean record) {

        // Only coinNumber, memo and ts go into the body, so the record's _id stays on the device.
        HashMap<String, Object> params = new HashMap<>();

        params.put("coinNumber", record.getCoinNumber());
        params.put("memo", record.getMemo());
        params.put("ts", record.getTs());

        Flowable<BaseResult<CoinWinResultBean>> submitWin = BaseApiClient.getInstance()
                .create(CoinApiService.class)
                .win(kidId, params)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());

        return submitWin;
    }


    public static Flowable<BaseResult<CoinRecordUploadResultBean>> uploadBatch(@NonNull String kidId, @NonNull List<CoinRecordBean> list) {

        // Gson writes every field of each record, _id included, so a two-record list becomes a
        // JSON array of two objects.
        String json = new Gson().toJson(list);
        // The body is wrapped by hand with a UTF-8 JSON media type, so it goes out exactly as Gson
        // produced it.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Flowable<BaseResult<CoinRecordUploadResultBean>> batch = BaseApiClient.getInstance()
                .create(CoinApiService.class)
                .batch(kidId, body)
                .subscribeOn(RxSchedulers.INSTANCE.getIo())
                .observeOn(RxSchedulers.INSTANCE.getUi());

        return batch;
    }
}
