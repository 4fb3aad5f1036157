/*
 * Serializable record of a path, which TrimVideoAdapter loads as a thumbnail, and a long time;
 * toString prints both values.
 */
package ai.zile.app.schedule.punchcard.clipvideo;

import java.io.Serializable;

class VideoEditInfo implements Serializable {
    public String path;
    public long time;

    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
