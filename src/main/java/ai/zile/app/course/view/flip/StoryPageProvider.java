/*
 * Supplies page images for a story, one sheet per story entry with a left and right image.
 * setStories records the book and lesson ids and copies the list; getPageBitmap resolves the
 * chosen side's path through LessonLevelCache and decodes it downsampled, falling back to a
 * bundled default drawable when the path is empty, the file is absent or decoding returns null.
 * getPageCount reports two pages per story.
 */
package ai.zile.app.course.view.flip;

import ai.zile.app.course.R;
import ai.zile.app.course.bean.StoryBean;
import ai.zile.app.course.lesson.levels.LessonLevelCache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final public class StoryPageProvider {

    // specify the book id and lesson id of current story
    private int bookId, lessonId;

    // hold stories
    private List<StoryBean.StoriesBean> stories = new ArrayList<>();

    public void setStories(int bookId, int lessonId, List<StoryBean.StoriesBean> stories) {
        this.bookId = bookId;
        this.lessonId = lessonId;
        // A null list still updates the ids but keeps the previously stored stories.
        if (stories == null) {
            return;
        }
        this.stories.clear();
        this.stories.addAll(stories);
    }

    public int getPageCount() {
        return this.stories.size() * 2;
    }

    // decode bitmap from files whose file path defined in stories
    public Bitmap getPageBitmap(Context ctx, int sheetIndex, boolean left) {
        Bitmap bitmap = null;

        // Clamps sheetIndex into 1..size, so with 3 stories a request for 5 reads sheet 3 and 0
        // reads sheet 1.
        if (sheetIndex > stories.size()) {
            sheetIndex = stories.size();
        } else if (sheetIndex < 1) {
            sheetIndex = 1;
        }

        StoryBean.StoriesBean story = stories.get(sheetIndex - 1);
        String res = left ? story.getImageL() : story.getImageR();
        String path = LessonLevelCache.getInstance().resolveResPath(bookId, lessonId, res);
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                // Arguments follow decodeSampled's order: height bound 909, width bound 744.
                bitmap = decodeSampled(path, 909, 744);
            }
        }
        if (bitmap == null) {
            bitmap = getDefaultBitmap(ctx, left);
        }

        return bitmap;
    }

    // default bitmap
    static Bitmap getDefaultBitmap(Context ctx, boolean left) {
        return BitmapFactory.decodeResource(ctx.getResources(),
                left ? R.drawable.course_image_story_content_left_default : R.drawable.course_image_story_content_right_default);
    }

    // functions to handle bitmap
    public static Bitmap decodeSampled(String imagePath, int reqHeight, int reqWidth) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image dimensions into options; the second decodes pixels
        // with the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inSampleSize = calSampleSize(reqHeight, reqWidth, options);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    private static int calSampleSize(int reqHeight, int reqWidth, BitmapFactory.Options options) {
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;

        // Integer division per axis, keeping the larger ratio: a 2000-high, 1600-wide image gives
        // 2000/909 = 2 and 1600/744 = 2, so 2. An image smaller than both bounds gives 0, which
        // BitmapFactory treats as 1.
        int sampleSizeHeight = outHeight / reqHeight;
        int sampleSizeWidth = outWidth / reqWidth;

        return sampleSizeWidth > sampleSizeHeight ? sampleSizeWidth : sampleSizeHeight;
    }
}
