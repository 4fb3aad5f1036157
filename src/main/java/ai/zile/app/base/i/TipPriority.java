package ai.zile.app.base.i;

/**
 * 播放优先级
 */
public enum TipPriority {
    /**
     * TipManager compares ordinals, so declaration order sets precedence; keep it.
     */
    NONE,
    NORMAL,
    HIGHT,
}
