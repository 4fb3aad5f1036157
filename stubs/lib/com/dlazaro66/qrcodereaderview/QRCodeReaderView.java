// Stand-in for QRCodeReaderView (com.dlazaro66.qrcodereaderview), which is not served: a SurfaceView
// that shows the camera preview (android.hardware.Camera) and decodes its frames with ZXing core's
// QRCodeReader. The camera is a device: without one the view shows nothing and reports nothing.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the camera only while startCamera has been called and the surface exists, opening it when
 * the later of the two arrives and releasing it on stopCamera or when the surface is destroyed. An
 * open camera feeds preview frames to a single decoder thread one at a time, and frames that
 * arrive while a decode is running are dropped. A found code's corner points are turned the way
 * the preview is turned on screen and scaled to the view. They go to the listener on the main
 * thread, but only if decoding is still enabled by then. Autofocus is requested every
 * autofocusInterval for as long as the camera stays open.
 */
public class QRCodeReaderView extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private static final String TAG = QRCodeReaderView.class.getName();

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private final QRCodeReader reader = new QRCodeReader();
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnQRCodeReadListener listener;
    private boolean decodingEnabled = true;
    private long autofocusInterval = 5000L;
    private int cameraId;
    private boolean wanted;
    private boolean surfaceReady;
    private Camera camera;
    private int previewWidth;
    private int previewHeight;
    private int rotation;
    private volatile boolean decoding;

    private final Runnable autofocus = new Runnable() {
        @Override
        public void run() {
            if (camera == null) {
                return;
            }
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                Log.w(TAG, "autofocus failed", e);
            }
            postDelayed(this, autofocusInterval);
        }
    };

    public QRCodeReaderView(Context context) {
        this(context, null);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void setQRDecodingEnabled(boolean enabled) {
        decodingEnabled = enabled;
    }

    public void setAutofocusInterval(long intervalMs) {
        autofocusInterval = intervalMs;
    }

    public void setBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = id;
                return;
            }
        }
    }

    public void startCamera() {
        wanted = true;
        openCamera();
    }

    public void stopCamera() {
        wanted = false;
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        releaseCamera();
    }

    private void openCamera() {
        if (!wanted || !surfaceReady || camera != null || cameraId >= Camera.getNumberOfCameras()) {
            return;
        }
        try {
            camera = Camera.open(cameraId);
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            int display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getRotation();
            int degrees = display == Surface.ROTATION_90 ? 90 : display == Surface.ROTATION_180 ? 180
                    : display == Surface.ROTATION_270 ? 270 : 0;
            rotation = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                    ? (360 - (info.orientation + degrees) % 360) % 360
                    : (info.orientation - degrees + 360) % 360;
            camera.setDisplayOrientation(rotation);
            Camera.Size size = camera.getParameters().getPreviewSize();
            previewWidth = size.width;
            previewHeight = size.height;
            camera.setPreviewDisplay(getHolder());
            camera.setPreviewCallback(this);
            camera.startPreview();
            postDelayed(autofocus, autofocusInterval);
        } catch (Exception e) {
            Log.w(TAG, "cannot open camera " + cameraId, e);
            releaseCamera();
        }
    }

    private void releaseCamera() {
        removeCallbacks(autofocus);
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (!decodingEnabled || listener == null || decoding) {
            return;
        }
        decoding = true;
        final int width = previewWidth;
        final int height = previewHeight;
        decoder.execute(() -> {
            try {
                Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                        new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false))));
                final PointF[] points = toViewPoints(result.getResultPoints(), width, height);
                main.post(() -> {
                    if (listener != null && decodingEnabled) {
                        listener.onQRCodeRead(result.getText(), points);
                    }
                });
            } catch (ReaderException e) {
                // no QR code in this frame
            } finally {
                reader.reset();
                decoding = false;
            }
        });
    }

    /** Frame coordinates, turned as the preview is turned on screen, then scaled to this view. */
    private PointF[] toViewPoints(ResultPoint[] found, int width, int height) {
        boolean turned = rotation == 90 || rotation == 270;
        float scaleX = getWidth() / (float) (turned ? height : width);
        float scaleY = getHeight() / (float) (turned ? width : height);
        PointF[] points = new PointF[found.length];
        for (int i = 0; i < found.length; i++) {
            float x = found[i].getX();
            float y = found[i].getY();
            float rx = rotation == 90 ? height - y : rotation == 180 ? width - x : rotation == 270 ? y : x;
            float ry = rotation == 90 ? x : rotation == 180 ? height - y : rotation == 270 ? width - x : y;
            points[i] = new PointF(rx * scaleX, ry * scaleY);
        }
        return points;
    }
}
