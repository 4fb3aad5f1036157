/*
 * Downloads a URL to a file with an asynchronous OkHttp call and reports start, progress, success
 * or error to a DownloadListener. download stores the listener in a field shared with
 * setDownloadListener and fires onStart on the calling thread. The other callbacks come from
 * OkHttp's callback thread and read the field each time, so a listener swapped or cleared
 * mid-download takes effect from the next event.
 */
package ai.zile.app.base.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {
    private final OkHttpClient client;

    private DownloadListener listener;

    public FileDownloader() {
        client = new OkHttpClient();
    }

    /**
     * The listener must be non-null here, because onStart is called without a check; on response
     * the target directory is created if absent, and an existing file with the same name is
     * overwritten.
     */
    public void download(final String url, final String dirPath, final String fileName, DownloadListener listener) {
        this.listener = listener;
        this.listener.onStart();

        Request request = new Request.Builder()
                .url(url)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (FileDownloader.this.listener != null) FileDownloader.this.listener.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status reports an IOException carrying the code, and no file is
                // written.
                if (!response.isSuccessful()) {
                    response.close();
                    if (FileDownloader.this.listener != null) FileDownloader.this.listener.onError(new IOException("HTTP " + response.code()));
                    return;
                }
                byte[] buf = new byte[2048];
                File dir = new File(dirPath);
                if (!dir.exists()) dir.mkdirs();
                File file = new File(dir, fileName);
                InputStream is = null;
                int len;
                long current = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length, and the computed
                    // progress then comes out negative.
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        current += len;
                        // This is the percentage of bytes written so far; for example, 1024 of
                        // 4096 gives 25. It is sent after every buffer of up to 2048 bytes.
                        int progress = (int) ((current * 1.0f / total) * 100);
                        if (FileDownloader.this.listener != null) FileDownloader.this.listener.onProgress(progress);
                    }
                    fos.flush();
                    // Reached only after the stream ends; a failure while reading or writing goes
                    // to onError and may leave a partial file behind.
                    if (FileDownloader.this.listener != null) FileDownloader.this.listener.onSuccess(file);
                } catch (Exception e) {
                    if (FileDownloader.this.listener != null) FileDownloader.this.listener.onError(e);
                } finally {
                    try {
                        if (is != null) is.close();
                        if (fos != null) fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    public interface DownloadListener {
        void onStart();
        void onProgress(int progress);
        void onSuccess(File file);
        void onError(Exception e);
    }
}
