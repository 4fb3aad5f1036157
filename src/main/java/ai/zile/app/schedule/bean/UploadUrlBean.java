/*
 * Gson-mapped data holding an upload URL, a file URL and a nested headers object, with plain
 * accessors and no logic.
 */
package ai.zile.app.schedule.bean;

import com.google.gson.annotations.SerializedName;

public class UploadUrlBean {


    private HeadersBean headers;
    private String uploadUrl;
    private String fileUrl;

    public HeadersBean getHeaders() {
        return headers;
    }

    public void setHeaders(HeadersBean headers) {
        this.headers = headers;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public static class HeadersBean {
        @SerializedName("x-oss-meta-author")
        private String xossmetaauthor;
        @SerializedName("Content-Type")
        private String ContentType;

        public String getXossmetaauthor() {
            return xossmetaauthor;
        }

        public void setXossmetaauthor(String xossmetaauthor) {
            this.xossmetaauthor = xossmetaauthor;
        }

        public String getContentType() {
            return ContentType;
        }

        public void setContentType(String ContentType) {
            this.ContentType = ContentType;
        }
    }
}
