/*
 * NONE means idle; TipManager sets MEDIA_PLAYER while a tip plays or is paused.
 */
package ai.zile.app.base.i;

/**
 * 播放器类型
 */
public enum PlayerType {
    NONE,
    MEDIA_PLAYER
}
