package ai.zile.app.update;

/**
 * A new version as the parser read it from the check answer.
 */
public class UpdateInfo {
    public boolean hasUpdate = false;
    public boolean isSilent = false;
    public boolean isForce = false;
    public boolean isIgnorable = true;
    public boolean showNotification = true;
    public boolean isUseInCourse = false;
    public int versionCode;
    public String versionName;
    public String updateContent;
    public String url;
    public String md5;
    public long size;
}
