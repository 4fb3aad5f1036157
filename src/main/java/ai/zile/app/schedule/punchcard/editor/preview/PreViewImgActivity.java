package ai.zile.app.schedule.punchcard.editor.preview;

import ai.zile.app.base.binding.BindingAdapters;
import ai.zile.app.base.ui.BaseNoModelActivity;
import ai.zile.app.base.utils.AlbumHelper;
import ai.zile.app.schedule.R;
import ai.zile.app.schedule.databinding.SchedulePreImgBinding;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Shows a picture of the check-in editor full size. Replacing it picks another picture from the
 * album and hands it back with the editor position it replaces (extra replacePositionKey).
 */
@Route(path = "/schedule/activity/pre_img")
public class PreViewImgActivity extends BaseNoModelActivity<SchedulePreImgBinding> {

    public static final String replacePositionKey = "replacePositionTag";
    private AlbumHelper albumHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.schedule_pre_img;
    }

    @Override
    protected void initView() {
        bindingView.setActivity(this);
        BindingAdapters.loadPlaceholderImage(bindingView.imageView, getIntent().getStringExtra("picUrl"));
    }

    /**
     * Replaces the shown picture: opens the album; the pick returns through onActivityResult.
     */
    public void replaceImage() {
        if (albumHelper == null) {
            albumHelper = new AlbumHelper(this);
        }
        albumHelper.openAlbum();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AlbumHelper.REQUEST_ALBUM && resultCode == RESULT_OK && data != null) {
            Intent result = new Intent();
            result.setData(data.getData());
            result.putExtra(replacePositionKey, getIntent().getIntExtra("adapterPositon", 0));
            setResult(RESULT_OK, result);
            finish();
        }
    }
}
