/*
 * Operations a bound client can call on the playback service's binder.
 */
package ai.zile.app.player.backplayer;

public interface MyOperation {
    void play();
    void pause();
    void next();
    void previous();
    void setPlayMode();

    void seekToPosition(int msec);

    int getCurrentPosition();
    int getDuration();

    void setSpeed();
}
