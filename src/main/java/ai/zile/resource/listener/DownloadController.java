/*
 * Declares the operations a client uses to start, stop and restart queued download tasks.
 */
package ai.zile.resource.listener;

import ai.zile.resource.download.DownloadTask;

public interface DownloadController {

    void stopAll();

    void startDownload(DownloadTask downloadTask);

    void restartAll();

    void startDownloadAtOnce(DownloadTask downloadTask);
}
