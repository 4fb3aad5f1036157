// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager (library not served): the
// shared player options and the one player playing now, which the static calls pause, resume or
// release.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * A lazily made singleton holds the options and the one registered player; the static pause,
 * resume and release calls forward to that player.
 */
public class GSYVideoManager {
    private static GSYVideoManager videoManager;

    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private StandardGSYVideoPlayer listener;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /**
     * Only stored here, and only the player's seek reads one back, unlike the library, which hands
     * them to ijkplayer.
     */
    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    /** Whether the option named name is set to value. */
    public boolean hasOption(String name, int value) {
        for (VideoOptionModel option : optionModelList) {
            if (option.getName().equals(name) && option.getValueInt() == value) {
                return true;
            }
        }
        return false;
    }

    public StandardGSYVideoPlayer listener() {
        return listener;
    }

    public void setListener(StandardGSYVideoPlayer listener) {
        this.listener = listener;
    }

    public static void onPause() {
        if (instance().listener != null) {
            instance().listener.onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener != null) {
            instance().listener.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        if (instance().listener != null) {
            instance().listener.onCompletion();
        }
    }
}
