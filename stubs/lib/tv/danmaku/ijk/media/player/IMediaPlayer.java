// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IMediaPlayer (library not served): the info
// codes the players' onInfo receives; they equal the SDK MediaPlayer's, which the GSYVideoPlayer
// stand-in passes on.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;
}
