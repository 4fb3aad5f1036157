/*
 * Loads the dialing-area list from the raw area resource. Each subscription reads the resource
 * text, parses it as a JSON array of AreaInfo, emits that one list and completes. BUFFER holds the
 * single emission until downstream requests it.
 */
package ai.zile.app.login.device.area;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.utils.FileUtils;
import ai.zile.app.login.bean.AreaInfo;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 区号选择仓库
 */
public class AreaRepository implements Marker {

  /** 读取区域列表 */
  public Flowable<List<AreaInfo>> loadAreas() {
    return Flowable.create(
        new FlowableOnSubscribe<List<AreaInfo>>() {
          @Override
          public void subscribe(FlowableEmitter<List<AreaInfo>> result) throws Exception {
            String area =
                FileUtils.readRawResource(
                    BaseApp.getInstance(), ai.zile.app.login.R.raw.area);
            List<AreaInfo> areaList = new ArrayList<>();
            // The empty list created above is simply replaced by the parse result. An exception
            // thrown while reading or parsing is passed by Flowable.create to the subscriber's
            // onError.
            areaList = JSONArray.parseArray(area, AreaInfo.class);
            result.onNext(areaList);
            result.onComplete();
          }
        },
        BackpressureStrategy.BUFFER);
  }
}
