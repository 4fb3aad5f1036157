package ai.zile.app.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Picks a photo for an activity: from the album (request 202), from the camera (request 201),
 * and crops it (request 203). The results arrive in the activity's onActivityResult.
 */
public class AlbumHelper {

    public static final int REQUEST_CAMERA = 201;
    public static final int REQUEST_ALBUM = 202;
    public static final int REQUEST_CROP = 203;
    private static final String AUTHORITY = "ai.zile.duyaya.app.fileprovider";

    private final Activity activity;
    private final File captureFile;
    private final File cropFile;

    public AlbumHelper(Activity activity) {
        this.activity = activity;
        File dir = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir(), "album");
        dir.mkdirs();
        captureFile = new File(dir, "capture.jpg");
        cropFile = new File(dir, "crop.jpg");
    }

    /**
     * Opens the album to pick one image.
     */
    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void openPicker() {
        openAlbum();
    }

    /**
     * Opens the camera, which writes the photo to the capture file.
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraUri());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Opens the system crop screen on the image for a square 300 x 300 crop, written to the crop
     * file. fromCamera tells that the source is the camera's own file Uri, which needs its read
     * grant passed on.
     */
    public void cropImage(Uri source, boolean fromCamera) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (fromCamera) {
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * The file the camera wrote.
     */
    public File getCaptureFile() {
        return captureFile;
    }

    public File getCutFile() {
        return cropFile;
    }

    /**
     * The Uri of the capture file that is handed to the camera; the file is fixed, so a helper made
     * after the camera was opened by one that is gone gives the same Uri.
     */
    public Uri getCameraUri() {
        return FileProvider.getUriForFile(activity, AUTHORITY, captureFile);
    }

    public Uri getCameraImageUri() {
        return getCameraUri();
    }

    /**
     * The file the crop screen wrote.
     */
    public File getCropFile() {
        return cropFile;
    }

    public File getCroppedImage() {
        return cropFile;
    }
}
