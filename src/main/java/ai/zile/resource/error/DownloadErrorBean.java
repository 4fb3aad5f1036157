/*
 * Event carrying a failed resource URL and exception message, posted to EventBus by each failing
 * transfer.
 */
package ai.zile.resource.error;

public class DownloadErrorBean {
    public String resUrl;
    public String message;

    @Override
    public String toString() {
        return "ResDownloadErrorBean{" +
                "resUrl='" + resUrl + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
