/*
 * Callbacks that report each stage of a named download: begin, progress, finish, error and
 * cancellation.
 */
package ai.zile.resource.listener;

public interface DownloadListener {

    void onDownloadFinish(String name);

    void onDownloadProgress(String name, int finished, int max);

    void onDownloadError(String name, String err);

    void onDownloadBegin(String name);

    void onDownloadCancelled(String name);
}
