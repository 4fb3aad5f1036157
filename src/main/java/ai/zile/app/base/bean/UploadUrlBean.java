/*
 * Holds the ossKey and uploadUrl pair that CloudApi.requestUploadUrl delivers inside a BaseResult.
 */
package ai.zile.app.base.bean;

public class UploadUrlBean {
    private String ossKey;
    private String uploadUrl;

    public String getOssKey() {
        return ossKey;
    }

    public void setOssKey(String ossKey) {
        this.ossKey = ossKey;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
