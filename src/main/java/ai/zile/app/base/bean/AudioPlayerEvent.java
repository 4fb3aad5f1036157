package ai.zile.app.base.bean;

/**
 * Event the audio player posts on the RxBus: flag tells what data is (1 status, 2 duration,
 * 3 position, 4 play mode, 5 queue index, 6 queue, 7 speed).
 */
public class AudioPlayerEvent {
    private final int flag;
    private final Object data;

    public AudioPlayerEvent(int flag, Object data) {
        this.flag = flag;
        this.data = data;
    }

    public int getFlag() {
        return flag;
    }

    public Object getData() {
        return data;
    }
}
