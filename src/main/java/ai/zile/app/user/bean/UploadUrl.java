package ai.zile.app.user.bean;

/**
 * Answer of /account/api/v1/user/avatar/uploadurl: where to put the avatar image, and the address
 * it is shown from afterwards.
 */
public class UploadUrl {
    private String uploadUrl;
    private String avatarUrl;

    public String getUploadUrl() { return uploadUrl; }
    public String getAvatarUrl() { return avatarUrl; }
}
