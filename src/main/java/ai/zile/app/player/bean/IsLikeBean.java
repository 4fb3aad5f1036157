package ai.zile.app.player.bean;

/**
 * Answer of /favourite/api/v1/kid/{kidId}/like/{audioId}: whether the kid liked the audio.
 */
public class IsLikeBean {
    private boolean isLike;

    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }
}
