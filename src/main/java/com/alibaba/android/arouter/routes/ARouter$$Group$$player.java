package com.alibaba.android.arouter.routes;

import ai.zile.app.player.main.AudioPlayerActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Fills the player group. Each key's first segment equals the group name passed to RouteMeta.build.
 */
public class ARouter$$Group$$player implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/player/path_audio_player", RouteMeta.build(RouteType.ACTIVITY, AudioPlayerActivity.class, "/player/path_audio_player", "player", null, -1, Integer.MIN_VALUE));
  }
}
