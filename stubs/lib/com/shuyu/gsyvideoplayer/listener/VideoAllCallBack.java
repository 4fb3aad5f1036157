// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.VideoAllCallBack (library not
// served): the player's event callback; objects[0] is the title, objects[1] the player.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    /** Playback reached the end of the video. */
    void onAutoComplete(String url, Object... objects);
}
