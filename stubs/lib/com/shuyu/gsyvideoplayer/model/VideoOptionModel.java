// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.model.VideoOptionModel (library not
// served): one ijkplayer option (category, name, value) handed to GSYVideoManager.
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {
    int category;
    String name;
    int valueInt;

    public VideoOptionModel(int category, String name, int valueInt) {
        this.category = category;
        this.name = name;
        this.valueInt = valueInt;
    }

    public String getName() {
        return name;
    }

    public int getValueInt() {
        return valueInt;
    }
}
