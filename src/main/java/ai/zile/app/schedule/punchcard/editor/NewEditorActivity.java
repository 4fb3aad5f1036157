/*
 * Lets the user edit an ordered list of text, image and video items shown in a RecyclerView with
 * an attached ItemTouchHelper. The starting items, an id and a title arrive as routed extras.
 * Adapter callbacks first record clickPosition and appendMode, then open a text dialog, the album
 * or a video picker. Picked media is compressed and given an upload URL by the view model. It is
 * then sent over OkHttp, and the adapter inserts or updates the item at clickPosition with the
 * returned remote URL. Those two fields and the list are saved across recreation, and leaving
 * returns the adapter's items as the result.
 */
package ai.zile.app.schedule.punchcard.editor;

import ai.zile.app.base.bean.EditItemBean;
import ai.zile.app.base.dialog.SelectTipsDialog;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.AlbumHelper;
import ai.zile.app.base.utils.AlbumUtils;
import ai.zile.app.base.utils.GlideImageLoader;
import ai.zile.app.base.utils.SettingsUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.utils.UriPathResolver;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.bean.UploadUrlBean;
import ai.zile.app.schedule.databinding.ScheduleActivityNewEditBinding;
import ai.zile.app.schedule.punchcard.PunchCardViewModel;
import ai.zile.app.schedule.punchcard.dialog.ToastDialog;
import ai.zile.app.schedule.punchcard.editor.popwindow.EditDialog;
import ai.zile.app.schedule.punchcard.editor.preview.PreViewImgActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

@Route(path = "/schedule/fragment/editor")
public class NewEditorActivity extends BaseActivity<PunchCardViewModel, ScheduleActivityNewEditBinding> implements RecyclerListAdapter.EditClickListener, EditorCallback, EditDialog.OnEditConfirmListener, View.OnClickListener {

    /**
     * Filled from the launching Intent by the generated injector. After a restore it is replaced
     * by the saved list.
     */
    @Autowired
    public List<EditItemBean> editData = new ArrayList<>();
    RecyclerListAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Target index for the next insert or update. Media uploads read it only when their response
     * arrives, so it must still hold the intended slot then.
     */
    private int clickPosition = 0;
    @Autowired
    public int checkId;
    /**
     * Chooses between inserting a new item at clickPosition (true) and replacing the one there
     * (false) when an upload finishes.
     */
    private boolean appendMode = true;
    private AlbumHelper photoPicker;
    private EditDialog editDialog;
    /**
     * Bundle keys shared by onSaveInstanceState and onCreate; each pair must use the same key to
     * restore its value.
     */
    private static String localImgMapKey = "localImgMapRemoteTag";
    private static String insertPositionKey = "resultInsertPositionTag";
    private static String insertBeanKey = "insertBeanTag";
    private static String titleKey = "titleTag";
    private static String checkIdKey = "chedkIDtag";
    /**
     * Created once by uploadVideoWithThumb and reused for later video uploads.
     */
    ToastDialog toastDialog;
    @Autowired
    public String title;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_activity_new_edit;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        // The adapter is built over the editData list as it stands here.
        adapter = new RecyclerListAdapter(this, this, editData);
        adapter.setEditClickListener(this);
        bindingView.recyclerView.setHasFixedSize(true);
        bindingView.recyclerView.setAdapter(adapter);
        bindingView.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The touch helper receives the adapter through its callback, so gestures act on the same
        // items the list shows.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(bindingView.recyclerView);
        bindingView.titleText.setText(title);
        showContentView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved values override the routed ones. A missing checkId becomes -1.
        if (savedInstanceState != null) {
            checkId = savedInstanceState.getInt(checkIdKey, -1);
            appendMode = savedInstanceState.getBoolean(insertBeanKey);
            clickPosition = savedInstanceState.getInt(insertPositionKey);
            title = savedInstanceState.getString(titleKey);

            Serializable localImgMap = savedInstanceState.getSerializable(localImgMapKey);
            // No saved list means starting with an empty list.
            if (localImgMap == null) {
                editData = new ArrayList<>();
                adapter.notifyDataSetChanged();
            } else {
                editData = (ArrayList<EditItemBean>) localImgMap;
                adapter.setItems(editData);
                refreshList();
            }
        }
    }

    /**
     * Runs the base class loading, then pushes the current editData back into the adapter.
     */
    private void refreshList() {
        super.loadData();
        adapter.setItems(editData);
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close. It returns the edited items as the activity result.
        finishWithResult();
    }

    @Override
    public void onTextClick(int position, String contentStr) {
        // Editing existing text sets appendMode to false, and the dialog is opened with isNew
        // false. onEditConfirmed therefore updates the item at the dialog's position.
        clickPosition = position;
        appendMode = false;
        editDialog = new EditDialog(this, contentStr, position, false);
        editDialog.show(getSupportFragmentManager(), "editDialogFragment");

    }

    /**
     * Opens the dialog with isNew true. It relies on onAddClick having already set clickPosition,
     * which is where the text is inserted.
     */
    private void showAddDialog(int position) {
        editDialog = new EditDialog(this, "", position, true);
        editDialog.show(getSupportFragmentManager(), "editDialogFragment");
    }

    @Override
    public void onImageClick(int position, String url) {
        clickPosition = position;
        appendMode = false;
        // An empty URL marks an unfilled image slot, so the album opens to fill it in place.
        if (TextUtils.isEmpty(url)) {
            pickImage();
        } else {
            Log.e("NewEditorActivity", "onPicClick: " + url);
            // Opens the preview under request code 666. A replacement image picked there comes
            // back in onActivityResult with the position to update.
            ARouter.getInstance()
                    .build("/schedule/activity/pre_img")
                    .withString("picUrl", url)
                    .withInt("adapterPositon", position)
                    .navigation(NewEditorActivity.this, 666);
        }
    }

    @Override
    public void onVideoClick(int position, String posterUrl, String url) {
        this.clickPosition = position;
        this.appendMode = false;
        // An empty URL means no video yet, so a picker opens. Otherwise the video just plays, and
        // no result is expected.
        if (TextUtils.isEmpty(url)) {
            pickVideo();
        } else {
            ARouter.getInstance()
                    .build("/schedule/activity/pre_video")
                    .withString("posterUrl", posterUrl)
                    .withString("videoUrl", url)
                    .navigation();
        }
    }

    @Override
    public void onAddClick(int position, int typeTag) {
        Log.e("NewEditorActivity", "addItemClick positon:" + position + "type:" + typeTag);

        // New content goes after the tapped item: tapping position 2 sets clickPosition to 3 and
        // insertion happens there.
        int addIndex = position + 1;
        clickPosition = addIndex;
        appendMode = true;
        if (adapter == null)
            return;
        // typeTag 0 picks an image, 1 a video and 2 opens a text dialog. Any other value only
        // leaves the recorded position and mode set.
        if (typeTag == 0)
            pickImage();
        else if (typeTag == 1) {
            pickVideo();
        } else if (typeTag == 2) {
            showAddDialog(addIndex);
        }
    }

    @Override
    public void onEditConfirmed(int position, String text, boolean isNewStr) {
        if (adapter == null)
            return;
        // Inserts use clickPosition, which onAddClick set to the same index it gave the dialog.
        // Updates use the position the dialog reports.
        if (isNewStr) {
            adapter.insertTextItem(text, clickPosition);
        } else {
            adapter.updateTextItem(text, position);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The only work done for a click is handing the view to the analytics tracking hook.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The album helper is made on first use and kept for later picks.
     */
    public void pickImage() {
        if (photoPicker == null) {
            photoPicker = new AlbumHelper(this);
        }
        // Storage permission is requested first. The subscription is tied to the activity's scope
        // provider, and the answer goes to onPermissionResult.
        rxPermissions.request(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"})
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(granted -> onPermissionResult(granted));
    }

    private void onPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            // With permission granted but no album available, a toast is shown and nothing opens.
            if (!AlbumUtils.hasAlbum()) {
                ToastHelper.showToast("您的相册不存在");
                return;
            }
            photoPicker.openAlbum();
        } else {
            // The app settings page is opened from the dialog's confirm button ("去设置").
            SelectTipsDialog.showSelectTipsWithButtons(mContext, "去设置", "取消",
                    getResources().getString(R.string.base_permission_picture_title),
                    getResources().getString(R.string.base_permission_picture),
                    new SelectTipsDialog.DefaultSelectTipsListener() {
                        @Override
                        public void onConfirm() {
                            SettingsUtils.openAppSettings();
                        }
                    });
        }
    }

    /**
     * Allows exactly one video, shows only videos, and returns the pick under request code 300.
     */
    public void pickVideo() {
        Log.e("NewEditorActivity", "selectVideo: ");
        Matisse.from(this)
                .choose(MimeType.ofVideo())
                .countable(false)
                .maxSelectable(1)
                .showSingleMediaType(true)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideImageLoader())
                .forResult(300);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("NewEditorActivity", "onActivityResult: ");
        // Cancelled or failed results are ignored, so clickPosition and appendMode keep their
        // previous values.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Album image: compressed and uploaded without deleting any file, then inserted or updated
        // according to appendMode.
        if (requestCode == 202 && data != null) {
            compressAndUploadImage(new File(UriPathResolver.getPath(this, data.getData())), false, false, null);

        } else if (requestCode == 300) {
            // Only the first selected video is used. Its resolved path goes to the clipping
            // screen, whose result returns under 301.
            List<Uri> mSelected = Matisse.obtainResult(data);
            File file = new File(UriPathResolver.getPath(this, mSelected.get(0)));
            ARouter.getInstance().build("/schedule/activity/clip_video")
                    .withString("videoFile", file.getAbsolutePath())
                    .navigation(NewEditorActivity.this, 301);
        } else if (requestCode == 301) {
            if (data == null)
                return;
            // The clipper returns paths to the trimmed video and its thumbnail. The thumbnail is
            // uploaded first, and the video follows after it succeeds.
            String trimVideo = data.getStringExtra("trimVideo");
            String trimThumbImg = data.getStringExtra("thumbImg");
            Log.e("NewEditorActivity", "onActivityResult: trimVideo" + trimVideo);
            Log.e("NewEditorActivity", "onActivityResult: trimThumbImg" + trimThumbImg);

            String posterUrl = "file://" + trimThumbImg;
            String videoUrl = "file://" + trimVideo;
            uploadVideoWithThumb(trimVideo, trimThumbImg);
        } else if (requestCode == 666) {
            // The preview screen returns the index to replace, overriding clickPosition before the
            // new image is uploaded. appendMode was set false by onImageClick, so the item is
            // updated rather than inserted.
            this.clickPosition = data.getIntExtra(PreViewImgActivity.replacePositionKey, 0);
            compressAndUploadImage(new File(UriPathResolver.getPath(this, data.getData())), false, false, null);
        }
    }

    private void uploadVideoWithThumb(String videoFile, String thumbImgFile) {
        // The progress dialog stays up until the video upload finishes or a step fails.
        if (toastDialog == null) {
            toastDialog = new ToastDialog();
            toastDialog.setMessage("视频上传中，请稍后");
        }
        toastDialog.show(getSupportFragmentManager(), "toastDialog");
        // Runs the image pipeline in video mode, so the thumbnail becomes the item's poster and
        // uploadVideo starts once that succeeds.
        compressAndUploadImage(new File(thumbImgFile), false, true, videoFile);

    }

    private void dismissUploadDialog() {
        // OkHttp callbacks run off the main thread, hence the post to the UI thread. Dismissing
        // with state loss allowed avoids an exception once the activity state has been saved.
        runOnUiThread(() -> {
            if (toastDialog != null)
                toastDialog.dismissAllowingStateLoss();
        });
    }

    private void uploadVideo(String videoUrl) {
        // Asks the view model for an "mp4" upload target for this checkId. The LiveData result
        // arrives as a raw Object and is cast to the expected bean.
        viewModel.fetchUploadUrl(this, checkId, "mp4").observe(this, new Observer() {
            @Override
            public void onChanged(final Object o) {
                handleUploadUrl((BaseResult<UploadUrlBean>) o);
            }

            public void handleUploadUrl(BaseResult<UploadUrlBean> result) {
                // Uploads the local video file to the returned URL, using the returned author
                // metadata and content type headers.
                viewModel.uploadFile(result.getData().getUploadUrl(),
                        result.getData().getHeaders().getXossmetaauthor(),
                        result.getData().getHeaders().getContentType(),
                        videoUrl,
                        new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                if (toastDialog != null)
                                    toastDialog.dismiss();
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The dialog is dismissed on any HTTP response, successful or not.
                                if (toastDialog != null)
                                    toastDialog.dismissAllowingStateLoss();
                                response.close();
                                // Only a successful upload sets the video source, on the UI
                                // thread, at whatever clickPosition holds at that moment.
                                if (response.isSuccessful()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.e("NewEditorActivity", "updateVideo " + result.getData().getFileUrl()
                                                    + "positon:" + clickPosition);
                                            adapter.updateVideoSrc(result.getData().getFileUrl(), clickPosition);
                                        }
                                    });

                                }
                            }
                        });
            }
        });
    }

    // Compresses and uploads the image; for a video the image is its poster and the video is uploaded afterwards.
    private void compressAndUploadImage(final File sourceFile, final Boolean delFile, Boolean isVideo, String videoPath) {
        // Luban skips compressing files under 200 KB, and writes compressed copies into an
        // "Example" folder on external storage.
        Luban.with(this)
                .load(sourceFile)
                .ignoreBy(200)
                .setTargetDir(Environment.getExternalStorageDirectory().toString() + "/Example/")
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        String fileUrl = "file://" + file.getAbsolutePath();
                        // A separate PunchCardViewModel is created here to fetch and upload the
                        // image, instead of using the activity's viewModel.
                        PunchCardViewModel localViewModel = new PunchCardViewModel(getApplication());
                        // Requests a "jpeg" upload target for this checkId, then uploads the
                        // compressed file rather than the original.
                        localViewModel.fetchUploadUrl(NewEditorActivity.this, checkId, "jpeg").observe(NewEditorActivity.this, new Observer() {
                            @Override
                            public void onChanged(final Object o) {
                                handleImageUploadUrl((BaseResult<UploadUrlBean>) o);
                            }

                            public void handleImageUploadUrl(BaseResult<UploadUrlBean> result) {
                                localViewModel.uploadFile(result.getData().getUploadUrl(),
                                        result.getData().getHeaders().getXossmetaauthor(),
                                        result.getData().getHeaders().getContentType(),
                                        file.getAbsolutePath(),
                                        new Callback() {
                                            @Override
                                            public void onFailure(Call call, IOException e) {
                                                // delFile removes the compressed copy once the
                                                // upload attempt ends, whatever its outcome.
                                                if (delFile)
                                                    file.delete();
                                                if (isVideo)
                                                    dismissUploadDialog();
                                            }

                                            @Override
                                            public void onResponse(Call call, Response response) throws IOException {
                                                if (delFile)
                                                    file.delete();
                                                response.close();
                                                // In video mode a failed image upload ends the flow
                                                // here, so the progress dialog must close. On
                                                // success it stays open for the video upload.
                                                if (isVideo && !response.isSuccessful())
                                                    dismissUploadDialog();
                                                if (response.isSuccessful()) {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Log.e("NewEditorActivity", "updateImag " + result.getData().getFileUrl()
                                                                    + "positon:" + clickPosition);
                                                            // The width and height are read from the compressed
                                                            // file and stored with the item.
                                                            int[] fileWH = ImageUtils.getSize(file);
                                                            int width = fileWH[0];
                                                            int height = fileWH[1];
                                                            Log.e("NewEditorActivity", "run: widht:" + width + "height:" + height);
                                                            // In video mode the poster URL and size fill the
                                                            // video item at clickPosition. uploadVideo then sets
                                                            // its video source at the same index.
                                                            if (isVideo) {
                                                                if (appendMode) {
                                                                    adapter.insertVideoItem(result.getData().getFileUrl(),
                                                                            clickPosition,
                                                                            width,
                                                                            height);
                                                                } else {
                                                                    adapter.updateVideoItem(result.getData().getFileUrl(),
                                                                            clickPosition,
                                                                            width,
                                                                            height);
                                                                }
                                                                uploadVideo(videoPath);
                                                            } else {
                                                                if (appendMode) {
                                                                    adapter.insertImageItem(result.getData().getFileUrl(),
                                                                            clickPosition,
                                                                            width,
                                                                            height);
                                                                } else {
                                                                    adapter.updateImageItem(result.getData().getFileUrl(),
                                                                            clickPosition
                                                                            , width,
                                                                            height);
                                                                }
                                                            }
                                                        }
                                                    });
                                                }
                                            }
                                        });
                            }
                        });

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On compression failure only the source file can be deleted, and a
                        // pending video flow closes its dialog.
                        if (delFile)
                            sourceFile.delete();
                        if (isVideo)
                            dismissUploadDialog();
                    }
                }).launch();

    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(checkIdKey, checkId);
        // Saves the adapter's current items rather than the editData field, so edits and
        // reordering survive recreation.
        outState.putSerializable(localImgMapKey, (ArrayList) adapter.getContentItems());
        outState.putInt(insertPositionKey, clickPosition);
        outState.putBoolean(insertBeanKey, appendMode);
        outState.putString(titleKey, title);
        super.onSaveInstanceState(outState);
    }

    public void finishWithResult() {
        Intent it = new Intent();
        Bundle b = new Bundle();
        // The result always carries RESULT_OK and the adapter's full item list under
        // "userEditdata", whether or not anything changed.
        b.putSerializable("userEditdata", (ArrayList) adapter.getContentItems());
        it.putExtras(b);
        setResult(RESULT_OK, it);
        finish();
    }
}
