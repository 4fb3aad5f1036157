package ai.zile.app.schedule.punchcard.editor;

import ai.zile.app.base.dialog.SelectTipsDialog;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.ui.BaseActivity;
import ai.zile.app.base.utils.AlbumHelper;
import ai.zile.app.base.utils.AlbumUtils;
import ai.zile.app.base.utils.GlideImageLoader;
import ai.zile.app.base.utils.SettingsUtils;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.utils.UriPathResolver;
import com.gyf.immersionbar.ImmersionBar;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.autoview.ColorPickerView;
import ai.zile.app.schedule.autoview.RichEditor;
import ai.zile.app.schedule.bean.UploadUrlBean;
import ai.zile.app.schedule.databinding.ScheduleFragmentPunchcardEditorBinding;
import ai.zile.app.schedule.punchcard.PunchCardViewModel;
import ai.zile.app.schedule.punchcard.dialog.ToastDialog;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.uber.autodispose.AutoDispose;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class EditorActivity extends BaseActivity<PunchCardViewModel, ScheduleFragmentPunchcardEditorBinding> implements View.OnClickListener {

    /**
     * Bundle key for checkId, written in onSaveInstanceState and read back in
     * onRestoreInstanceState.
     */
    private static String checkIdKey = "checkIdTag";
    /**
     * Bundle key for the serialized uploadedUrls map; the map is a HashMap, so putSerializable
     * accepts it.
     */
    private static String localImgMapKey = "localImgMapRemoteTag";
    /**
     * Bundle key for the editor's full HTML, saved including the image-width style prefix.
     */
    private static String webViewHtmlKey = "webViewStringTag";
    private static String titleKey = "titleTag";
    /**
     * Created lazily by uploadVideo and shown for each video upload; the OkHttp failure and
     * response callbacks dismiss it.
     */
    ToastDialog toastDialog;
    private RichEditor editor;
    /**
     * Natural height of the colour panel, computed once in measurePanel; showColorPanel animates
     * the panel from 0 up to this value.
     */
    private int panelHeight;
    private ImageView boldButton;
    /**
     * Bound to the text-colour button. Clicking it opens or closes the colour panel, and its
     * background shows the colour last picked.
     */
    private TextView colorIndicator;
    private LinearLayout colorPanel;
    /**
     * Bound to the tv_main_preview view; in onClick that view's branch builds the result HTML and
     * finishes the screen.
     */
    private TextView textColorButton;
    /**
     * Bound to the image button; a click leads to selectImage.
     */
    private TextView titleView;
    private ImageView orderedListButton;
    private ImageView unorderedListButton;
    private ImageView underlineButton;
    private ImageView italicButton;
    private ImageView alignLeftButton;
    private ImageView alignRightButton;
    private ImageView alignCenterButton;
    private ImageView indentButton;
    private ImageView outdentButton;
    private ImageView blockquoteButton;
    private ImageView strikethroughButton;
    private ImageView superscriptButton;
    private ImageView subscriptButton;
    /**
     * Bound to the insert-video view; a click leads to selectVideo.
     */
    private TextView previewButton;
    /**
     * Created lazily, either in selectImage or when a camera result (201) arrives and no helper
     * exists yet.
     */
    private AlbumHelper imagePicker;
    /**
     * Each of these flags records only which icon its button shows. It flips on every click and is
     * never read back from the editor, so it can disagree with the formatting at the cursor.
     */
    boolean boldActive = false;
    /**
     * Despite the name, this works as a busy flag. A text-colour click sets it before starting a
     * show or hide animation, and onAnimationEnd clears it; clicks that arrive while it is true
     * are ignored.
     */
    boolean colorPanelOpen = false;
    boolean orderedListActive = false;
    boolean unorderedListActive = false;
    boolean underlineActive = false;
    boolean italicActive = false;
    boolean alignLeftActive = false;
    boolean alignRightActive = false;
    boolean alignCenterActive = false;
    boolean indentActive = false;
    boolean outdentActive = false;
    boolean blockquoteActive = false;
    boolean strikethroughActive = false;
    boolean superscriptActive = false;
    boolean subscriptActive = false;
    /**
     * Read from the "checkId" extra (default -1), passed to every fetchUploadUrl call, and carried
     * across re-creation through the saved state.
     */
    int checkId = -1;
    private HashMap<String, String> uploadedUrls = new HashMap<>();
    /**
     * Main-thread handler used to post the delayed video insertion after a clip result.
     */
    protected Handler mainHandler;

    @Override
    protected int getLayoutId() {
        // The status bar is styled as a side effect whenever the base class asks for the layout
        // id.
        initImmersionBar();
        return R.layout.schedule_fragment_punchcard_editor;
    }

    @Override
    protected void initView() {

        // Order matters: bindViews fills the fields and measures the panel, setClickListeners
        // needs those fields, and initEditor sets editor, which loadData then uses.
        showContentView();
        bindViews();
        setClickListeners();
        initEditor();
        initColorPicker();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        super.loadData();
        Intent intent = getIntent();
        // If the extra is missing, the value is null, and the string concatenation below appends
        // the literal text "null".
        String familyContent = intent.getStringExtra("textInfo");
        Log.d("mEditor", "html文本 familyFunParams：" + familyContent);
        checkId = intent.getIntExtra("checkId", -1);
        // The prefix forces every img to full width. onClick strips this same prefix before
        // returning the HTML, and the text-change listener puts it back when the content becomes
        // empty.
        editor.setHtml("</Div>" + "<head><style>img{ width:100% !important;}</style></head>" + familyContent);
        // Also created on demand in the 301 result branch, so a delayed insert always has a
        // handler.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void initEditor() {
        bindingView.setActivity(this);
        // The "title" extra goes only into the header TextView; it is not saved or returned.
        String title = getIntent().getStringExtra("title");
        bindingView.tvTitle.setText(title);
        editor = bindingView.richEditor;
        editor.setEditorFontSize(18);
        editor.setEditorFontColor(Color.BLACK);
        editor.setEditorBackgroundColor(Color.WHITE);
        editor.setPadding(10, 10, 10, 10);
        editor.setPlaceholder("请输入编辑内容");

        editor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                Log.e("EditorActivity", "onTextChange: " + text);
                // When the editor reports empty text, the width style is set again, so images
                // inserted later still render at full width.
                if (text.length() == 0) {
                    editor.setHtml("</Div>" + "<head><style>img{ width:100% !important;}</style></head>");
                }
            }
        });

        editor.p();
    }

    private void initColorPicker() {
        final ColorPickerView cpv_main_color = (ColorPickerView) findViewById(R.id.cpv_main_color);

        // Each picked colour goes both to the indicator's background and to the editor's text
        // colour; the pick start and end events are ignored.
        cpv_main_color.setOnColorPickerChangeListener(new ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(ColorPickerView picker, int color) {
                colorIndicator.setBackgroundColor(color);
                editor.setTextColor(color);
            }

            @Override
            public void onColorPickStart(ColorPickerView picker) {
            }

            @Override
            public void onColorPickEnd(ColorPickerView picker) {
            }
        });

    }

    private void bindViews() {
        // Several fields are bound to views whose ids differ from the field names; onClick
        // dispatches on the view ids, not on the fields.
        boldButton = bindingView.buttonBold;
        colorIndicator = bindingView.buttonTextColor;
        colorPanel = bindingView.layoutColorPanel;
        textColorButton = bindingView.tvMainPreview;
        titleView = bindingView.buttonImage;
        orderedListButton = bindingView.buttonListOl;
        unorderedListButton = bindingView.buttonListUl;
        underlineButton = bindingView.buttonUnderline;
        italicButton = bindingView.buttonItalic;
        alignLeftButton = bindingView.buttonAlignLeft;
        alignRightButton = bindingView.buttonAlignRight;
        alignCenterButton = bindingView.buttonAlignCenter;
        indentButton = bindingView.buttonIndent;
        outdentButton = bindingView.buttonOutdent;
        blockquoteButton = bindingView.actionBlockquote;
        strikethroughButton = bindingView.actionStrikethrough;
        superscriptButton = bindingView.actionSuperscript;
        subscriptButton = bindingView.actionSubscript;
        previewButton = bindingView.insertVideo;
        measurePanel();
    }


    private void measurePanel() {
        // Both specs are UNSPECIFIED with size 0, so the panel reports its natural content height
        // even while it is GONE and has not been laid out.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        colorPanel.measure(widthSpec, heightSpec);
        // Height that showColorPanel grows the panel to. It is measured unconstrained and is
        // already in pixels.
        panelHeight = colorPanel.getMeasuredHeight();
    }

    private void setClickListeners() {
        boldButton.setOnClickListener(this);
        colorIndicator.setOnClickListener(this);
        textColorButton.setOnClickListener(this);
        titleView.setOnClickListener(this);
        orderedListButton.setOnClickListener(this);
        unorderedListButton.setOnClickListener(this);
        underlineButton.setOnClickListener(this);
        italicButton.setOnClickListener(this);
        alignLeftButton.setOnClickListener(this);
        alignRightButton.setOnClickListener(this);
        alignCenterButton.setOnClickListener(this);
        indentButton.setOnClickListener(this);
        outdentButton.setOnClickListener(this);
        blockquoteButton.setOnClickListener(this);
        strikethroughButton.setOnClickListener(this);
        superscriptButton.setOnClickListener(this);
        subscriptButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        // Each toggle branch picks the icon from the old flag value, then flips the flag and sends
        // the command. For example, boldActive false shows bold_, sets the flag to true and calls
        // setBold.
        int clickedViewId = view.getId();

        if (clickedViewId == R.id.button_bold) {
            if (boldActive) {
                boldButton.setImageResource(R.mipmap.bold);
            } else {
                boldButton.setImageResource(R.mipmap.bold_);
            }
            boldActive = !boldActive;
            // The editor command runs on every click whatever the flag says; the flag drives only
            // the icon.
            editor.setBold();

        } else if (clickedViewId == R.id.button_text_color) {
            // The tracking call at the end of onClick is skipped by this early return, so it is
            // made here before returning.
            if (colorPanelOpen) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            colorPanelOpen = true;
            // The panel's visibility, not the flag, decides the direction: GONE means grow it, any
            // other state means shrink it.
            if (colorPanel.getVisibility() == View.GONE) {
                showColorPanel(colorPanel);
            } else {
                hideColorPanel(colorPanel);
            }

        } else if (clickedViewId == R.id.button_image) {
            selectImage();
        } else if (clickedViewId == R.id.insert_video) {
            selectVideo();
        } else if (clickedViewId == R.id.button_list_ol) {
            if (orderedListActive) {
                orderedListButton.setImageResource(R.mipmap.list_ol);
            } else {
                orderedListButton.setImageResource(R.mipmap.list_ol_);
            }
            orderedListActive = !orderedListActive;
            editor.setNumbers();

        } else if (clickedViewId == R.id.button_list_ul) {
            if (unorderedListActive) {
                unorderedListButton.setImageResource(R.mipmap.list_ul);
            } else {
                unorderedListButton.setImageResource(R.mipmap.list_ul_);
            }
            unorderedListActive = !unorderedListActive;
            editor.setBullets();

        } else if (clickedViewId == R.id.button_underline) {
            if (underlineActive) {
                underlineButton.setImageResource(R.mipmap.underline);
            } else {
                underlineButton.setImageResource(R.mipmap.underline_);
            }
            underlineActive = !underlineActive;
            editor.setUnderline();

        } else if (clickedViewId == R.id.button_italic) {
            if (italicActive) {
                italicButton.setImageResource(R.mipmap.lean);
            } else {
                italicButton.setImageResource(R.mipmap.lean_);
            }
            italicActive = !italicActive;
            editor.setItalic();

        } else if (clickedViewId == R.id.button_align_left) {
            if (alignLeftActive) {
                alignLeftButton.setImageResource(R.mipmap.align_left);
            } else {
                alignLeftButton.setImageResource(R.mipmap.align_left_);
            }
            alignLeftActive = !alignLeftActive;
            editor.setAlignLeft();

        } else if (clickedViewId == R.id.button_align_right) {
            if (alignRightActive) {
                alignRightButton.setImageResource(R.mipmap.align_right);
            } else {
                alignRightButton.setImageResource(R.mipmap.align_right_);
            }
            alignRightActive = !alignRightActive;
            editor.setAlignRight();

        } else if (clickedViewId == R.id.button_align_center) {
            if (alignCenterActive) {
                alignCenterButton.setImageResource(R.mipmap.align_center);
            } else {
                alignCenterButton.setImageResource(R.mipmap.align_center_);
            }
            alignCenterActive = !alignCenterActive;
            editor.setAlignCenter();

        } else if (clickedViewId == R.id.button_indent) {
            if (indentActive) {
                indentButton.setImageResource(R.mipmap.indent);
            } else {
                indentButton.setImageResource(R.mipmap.indent_);
            }
            indentActive = !indentActive;
            editor.setIndent();

        } else if (clickedViewId == R.id.button_outdent) {
            if (outdentActive) {
                outdentButton.setImageResource(R.mipmap.outdent);
            } else {
                outdentButton.setImageResource(R.mipmap.outdent_);
            }
            outdentActive = !outdentActive;
            editor.setOutdent();

        } else if (clickedViewId == R.id.action_blockquote) {
            if (blockquoteActive) {
                blockquoteButton.setImageResource(R.mipmap.blockquote);
            } else {
                blockquoteButton.setImageResource(R.mipmap.blockquote_);
            }
            blockquoteActive = !blockquoteActive;
            editor.setBlockquote();

        } else if (clickedViewId == R.id.action_strikethrough) {
            if (strikethroughActive) {
                strikethroughButton.setImageResource(R.mipmap.strikethrough);
            } else {
                strikethroughButton.setImageResource(R.mipmap.strikethrough_);
            }
            strikethroughActive = !strikethroughActive;
            editor.setStrikeThrough();

        } else if (clickedViewId == R.id.action_superscript) {
            if (superscriptActive) {
                superscriptButton.setImageResource(R.mipmap.superscript);
            } else {
                superscriptButton.setImageResource(R.mipmap.superscript_);
            }
            superscriptActive = !superscriptActive;
            editor.setSuperscript();

        } else if (clickedViewId == R.id.action_subscript) {
            if (subscriptActive) {
                subscriptButton.setImageResource(R.mipmap.subscript);
            } else {
                subscriptButton.setImageResource(R.mipmap.subscript_);
            }
            subscriptActive = !subscriptActive;
            editor.setSubscript();

        } else if (clickedViewId == R.id.tv_main_preview) {

            Log.e("EditorActivity", "onClick: tv_main_preview" + editor.getHtml() );
            // Removes both the full prefix added in loadData and the bare style block, so neither
            // reaches the returned HTML.
            String result = editor.getHtml().replace("</Div><head><style>img{ width:100% !important;}</style></head>", "").replace("<style>img{ width:100% !important;}</style>", "");
            Log.e("EditorActivity", "html: " + result);

            // Local src values are replaced first, then poster values, both using the same map of
            // uploaded URLs.
            result = replacePosterUrls(replaceLocalImgUrls(result));
            hideKeyboard();

            // A null value means an upload is pending or has failed. The HTML built above is then
            // dropped, the uploads still waiting are restarted, and the user has to tap again once
            // they finish.
            if (uploadedUrls.containsValue(null)) {
                ToastHelper.show("图片正在上传，请等一下下喔~");
                uploadPendingFiles();
            } else {
                Intent intent = new Intent();
                // The result uses the same "textInfo" extra that loadData reads, so the caller
                // gets edited HTML back in the same format it sent.
                intent.putExtra("textInfo", result);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 用远程Url替换已经上传过的图片
     */
    private String replaceLocalImgUrls(String result) {

        String regex = "src=\"?(.*?)(\"|>|\\s+)";
        // The matcher keeps scanning the original string, because reassigning result below does
        // not change the text it was created from.
        Matcher matcher = Pattern.compile(regex).matcher(result);

        while (matcher.find()) {
            if (uploadedUrls.containsKey(matcher.group(1))) {

                Log.e("EditorActivity", "ReplaceLocalImgToRemoteImg: " + matcher.group(1));
                // A URI whose upload has not finished stays local in the HTML.
                if(uploadedUrls.get(matcher.group(1))==null){
                    continue;
                }
                // String.replace swaps every occurrence of the local URI anywhere in the HTML, not
                // only inside this attribute.
                result = result.replace(matcher.group(1), uploadedUrls.get(matcher.group(1)));
            }
        }
        return result;
    }

    /**
     * 替换已经上传封面视频url
     */
    private String replacePosterUrls(String result) {

        // Same capture rule as replaceLocalImgUrls, applied to poster attributes so that video
        // thumbnails get their remote URLs.
        String regex = "poster=\"?(.*?)(\"|>|\\s+)";
        Matcher matcher = Pattern.compile(regex).matcher(result);

        while (matcher.find()) {

            if (uploadedUrls.containsKey(matcher.group(1))) {

                Log.e("EditorActivity", "ReplaceLocalPosterToRemoteImg: " + matcher.group(1));
                if(uploadedUrls.get(matcher.group(1))==null){
                    continue;
                }
                result = result.replace(matcher.group(1), uploadedUrls.get(matcher.group(1)));
            }
        }
        return result;
    }

    private void hideKeyboard() {
        final InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Uses the decor view's window token, so the keyboard is hidden whichever view
            // currently has focus.
            inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }


    private void showColorPanel(LinearLayout layout) {
        // The panel is made visible before the animation starts, so its growth from height 0 is
        // drawn.
        layout.setVisibility(View.VISIBLE);
        final ValueAnimator animator = createHeightAnimator(layout, 0, panelHeight);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the busy flag set in onClick so the next text-colour click is handled.
                colorPanelOpen = false;
            }
        });
        animator.start();
    }

    private void hideColorPanel(final LinearLayout layout) {
        // Starts from the current laid-out height, and the panel stays visible until the end so
        // the shrink is drawn.
        final ValueAnimator animator = createHeightAnimator(layout, layout.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Only after the animation ends does the panel become GONE; its layout height
                // stays at 0 until the next show.
                layout.setVisibility(View.GONE);
                colorPanelOpen = false;
            }
        });
        animator.start();
    }

    private ValueAnimator createHeightAnimator(final View view, int start, int end) {
        // Animates integer pixel heights between start and end.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Each frame writes the value into the layout params and sets them again, which
                // makes the view lay out at the new height.
                layoutParams.height = value;
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    public void selectVideo() {
        Log.e("EditorActivity", "selectVideo: ");
        // Opens the media picker for one video only; the result comes back in onActivityResult
        // under request code 300.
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

    public void selectImage() {
        if (imagePicker == null) {
            imagePicker = new AlbumHelper(this);
        }
        // Storage permission is requested first. AutoDispose ties the subscription to the
        // activity's scope, and the result goes to onStoragePermissionResult.
        rxPermissions.request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .as(AutoDispose.autoDisposable(getScopeProvider()))
                .subscribe(this::onStoragePermissionResult);
    }

    private void onStoragePermissionResult(Boolean granted) throws Exception {
        // The picker opens only when permission is granted and the album check passes; any other
        // case shows a toast or a dialog and inserts nothing.
        if (granted) {
            if (AlbumUtils.isAlbumAvailable()) {
                imagePicker.openPicker();
            } else {
                ToastHelper.show("您的相册不存在");
            }
        } else {
            SelectTipsDialog.showSelectTipsWithButtons(mContext, "去设置", "取消",
                    getResources().getString(R.string.base_permission_picture_title),
                    getResources().getString(R.string.base_permission_picture),
                    new SelectTipsDialog.DefaultSelectTipsListener() {
                        @Override
                        public void onCancel() {
                            // This dialog's onCancel callback opens the app settings screen, where
                            // the permission can be granted.
                            SettingsUtils.openAppSettings();
                        }
                    }
            );
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("EditorActivity", "onActivityResult: ");
        Log.e("EditorActivity", "save: result"+editor.getHtml());
        // Cancelled pickers and clips return a non-OK code and change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 202:
                if (data != null) {
                    // Image picked from the album: isDelete is false, so the user's own file is
                    // never deleted.
                    compressAndUpload(new File(UriPathResolver.getPath(this, data.getData())),false);
                }
                break;
            case 201:
                // Camera capture: isDelete is true, so the compressed copy is deleted after the
                // upload attempt, and the capture is deleted if compression fails. A screen
                // re-created while the camera was open has no helper yet.
                if (imagePicker == null) {
                    imagePicker = new AlbumHelper(this);
                }
                compressAndUpload(imagePicker.getCaptureFile(),true);
                break;
            case 300:
                List<Uri> albumUris = Matisse.obtainResult(data);
                // Only the first selected video is used; the picker allows one.
                Uri uri = albumUris.get(0);
                String videoPath = UriPathResolver.getPath(this, uri);
                File videoFile = new File(videoPath);
                // 选取视频后跳转到裁剪界面
                ARouter.getInstance().build("/schedule/activity/clip_video")
                        .withString("videoFile", videoFile.getAbsolutePath())
                        .navigation(this, 301);
                break;
            case 301:
                {
                    if (data == null) {
                        return;
                    }
                    String trimVideo = data.getStringExtra("trimVideo");
                    String trimThumbImg = data.getStringExtra("thumbImg");
                    Log.e("EditorActivity", "onActivityResult: trimVideo" + trimVideo);
                    Log.e("EditorActivity", "onActivityResult: trimThumbImg" + trimThumbImg);
                    // 首先视频 缩略图 视频缩略图上传到服务端 回调用返回来远程url 放入内容中 最后提交
                    String videoUri = "file://" + trimVideo;
                    String thumbUri = "file://" + trimThumbImg;
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                    // The video is inserted 400 ms later on the main looper, while the two uploads
                    // below start at once.
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            editor.insertVideo(videoUri, thumbUri);
                        }
                    }, 400);
                    // 上传视频
                    uploadVideo(trimVideo, videoUri);
                    // 上传缩略图
                    uploadLocalImage(trimThumbImg, thumbUri);
                    break;
                }
        }
    }


    private void uploadLocalImage(String mFilePath, String localKey) {

        // Registers the URI as pending. A URI that already exists keeps its value, so a second
        // call with the same key adds no entry.
        if (!uploadedUrls.containsKey(localKey)) {
            uploadedUrls.put(localKey, null);
        }
        // 图片已经上传返回
        if (uploadedUrls.get(localKey) != null) {
            // Already mapped to a remote URL, so no new upload is needed.
            return;
        }
        // First fetches an upload target for a jpeg; the returned bean supplies the upload URL,
        // the headers, and the file URL to record.
        viewModel.fetchUploadUrl(this, checkId, "jpeg").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                BaseResult<UploadUrlBean> result = (BaseResult<UploadUrlBean>) o;

                // 上传文件
                viewModel.uploadFile(result.getData().getUploadUrl(), result.getData().getHeaders().getXossmetaauthor(), result.getData().getHeaders().getContentType(), mFilePath, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // isSuccessful reads only the status code, so closing the body first
                        // leaves the check below intact.
                        response.close();
                        // 上传失败不做处理
                        if (response.isSuccessful()) {
                            // 图片上传成功后返回 所以回显直接放到url
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Only a successful upload fills the entry; a failure or error
                                    // status leaves null, and the confirm step then retries
                                    // through uploadPendingFiles.
                                    uploadedUrls.put(localKey, result.getData().getFileUrl());
                                }
                            });
                        }
                    }
                });
            }
        });
    }


    private void uploadVideo(String mFilePath, String localKey) {

        if (!uploadedUrls.containsKey(localKey)) {
            uploadedUrls.put(localKey, null);
        }
        // 视频已经上传返回
        if (uploadedUrls.get(localKey) != null) {
            return;
        }

        // The dialog is created once and reused; each call shows it again.
        if (toastDialog == null) {
            toastDialog = new ToastDialog();
            toastDialog.setMessage("视频上传中，请稍后");
        }
        toastDialog.show(getSupportFragmentManager(), "toastDialog");

        // Same flow as uploadLocalImage, but it requests an mp4 upload target.
        viewModel.fetchUploadUrl(this, checkId, "mp4").observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                BaseResult<UploadUrlBean> result = (BaseResult<UploadUrlBean>) o;
                // 上传文件
                viewModel.uploadFile(result.getData().getUploadUrl(), result.getData().getHeaders().getXossmetaauthor(), result.getData().getHeaders().getContentType(), mFilePath, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (toastDialog != null) {
                            toastDialog.dismiss();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        response.close();
                        // The dialog closes on any HTTP response, successful or not, and also on
                        // transport failure.
                        if (toastDialog != null) {
                            toastDialog.dismiss();
                        }
                        // 上传失败不做处理
                        if (response.isSuccessful()) {
                            // 视频上传成功后返回 所以回显直接放到url
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    uploadedUrls.put(localKey, result.getData().getFileUrl());
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * 压缩和上传
     */
    private void compressAndUpload(final File source, Boolean isDelete) {
        // Compresses the image into a folder on external storage, then inserts the result and
        // uploads it. Luban's ignoreBy(200) leaves files up to 200 KB uncompressed.
        Luban.with(this)
                .load(source)
                .ignoreBy(200)
                .setTargetDir(Environment.getExternalStorageDirectory().toString() + "/ExampleApp/")//缓存压缩图片路径
                .setCompressListener(new OnCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // file://uri
                        String uri = "file://" + file.getAbsolutePath();
                        editor.insertImage(uri, "dachshund");
                        // The soft keyboard is shown again after the insert so that typing can
                        // continue.
                        KeyboardUtils.showSoftInput(EditorActivity.this);

                        if (!uploadedUrls.containsKey(uri)) {
                            uploadedUrls.put(uri, null);
                        }

                        // 服务器已经有了 这里直接跳过
                        if (uploadedUrls.get(uri) != null) {
                            return;
                        }
                        // post request
                        viewModel.fetchUploadUrl(EditorActivity.this, checkId, "jpeg").observe(EditorActivity.this, new Observer() {
                            @Override
                            public void onChanged(Object o) {
                                BaseResult<UploadUrlBean> result = (BaseResult<UploadUrlBean>) o;

                                // 上传文件
                                viewModel.uploadFile(result.getData().getUploadUrl(), result.getData().getHeaders().getXossmetaauthor(), result.getData().getHeaders().getContentType(), file.getAbsolutePath(), new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        // For camera captures the compressed copy is deleted and
                                        // its map entry removed, so the confirm step does not wait
                                        // on a file that no longer exists.
                                        if (isDelete) {
                                            runOnUiThread(() -> uploadedUrls.remove(uri));
                                            file.delete();
                                        }
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        response.close();
                                        if (isDelete) {
                                            // Camera copies are deleted whether the HTTP status is
                                            // a success or not. A non-success status also drops
                                            // the map entry, as in onFailure.
                                            file.delete();
                                            if (!response.isSuccessful()) {
                                                runOnUiThread(() -> uploadedUrls.remove(uri));
                                            }
                                        }
                                        // 上传失败不做处理
                                        if (response.isSuccessful()) {
                                            // 图片上传成功后返回 所以回显直接放到url
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // On success the local URI maps to the server's file
                                                    // URL, which replaceLocalImgUrls later swaps into
                                                    // the HTML.
                                                    uploadedUrls.put(uri, result.getData().getFileUrl());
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
                        if (isDelete) {
                            // When compression fails for a camera capture, the captured source is
                            // deleted; album files are kept.
                            source.delete();
                        }
                    }
                }).launch();
    }


    /**
     * 服务器已经有了 这里直接跳过
     * 是否需要上传的
     */
    private void uploadPendingFiles() {
        // Retries every entry whose value is null or empty. For keys already in the map the upload
        // methods add no entries, and their results arrive later through runOnUiThread.
        for (Map.Entry<String, String> entry : uploadedUrls.entrySet()) {

            if (!TextUtils.isEmpty(entry.getValue())) {
                continue;
            }

            String uri = entry.getKey();
            String filePath = uri.replace("file://", "");
            // Only keys ending in "mp4" are uploaded as video; every other key, thumbnails
            // included, goes up as a jpeg.
            if (uri.endsWith("mp4")) {
                uploadVideo(filePath, uri);
            } else {
                uploadLocalImage(filePath, uri);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * 保存需要恢复的数据
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(checkIdKey, checkId);
        outState.putSerializable(localImgMapKey, uploadedUrls);
        // The saved HTML still carries the width-style prefix, so after a restore the confirm step
        // strips it the same way.
        outState.putString(webViewHtmlKey, editor.getHtml());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.e("EditorActivity", "onRestoreInstanceState: " );
        // Any exception from the base restore is caught and printed, so the fields below are still
        // restored.
        try {
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }

        checkId = savedInstanceState.getInt(checkIdKey, -1);
        editor.setHtml(savedInstanceState.getString(webViewHtmlKey));
        Log.e("EditorActivity", "un save: "+checkId);
        Log.e("EditorActivity", "onRestoreInstanceState: "+  savedInstanceState.getString(webViewHtmlKey));
        // Replaces the whole map, so restored pending entries can be retried by uploadPendingFiles
        // on the next confirm.
        uploadedUrls = (HashMap<String, String>) savedInstanceState.getSerializable(localImgMapKey);
        editor.q();

        for (Map.Entry<String, String> stringStringEntry : uploadedUrls.entrySet()) {
            Log.e("EditorActivity", "onRestoreInstanceState: "+ stringStringEntry.getKey()+"value"+stringStringEntry .getValue());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The screen may turn off again only while the activity is in the background; onResume
        // sets the keep-on flag again.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
