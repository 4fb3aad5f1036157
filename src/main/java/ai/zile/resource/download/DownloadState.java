/*
 * Lifecycle values for a task; only DOWNLOADING lets transfers continue.
 */
package ai.zile.resource.download;

public enum DownloadState {
    DOWNLOAD_STATE_STOPPED,
    DOWNLOAD_STATE_DOWNLOADING,
    DOWNLOAD_STATE_ERROR
}
