package ai.zile.app.course.lesson.version;

import ai.zile.app.course.lesson.version.dao.LessonVersionDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the resource version of each downloaded lesson in its own database, so the level map
 * downloads a lesson again only when the server has a newer version.
 */
public class LessonVersionManager {
    private static LessonVersionManager instance;
    private final LessonVersionDao lessonVersionDao;

    private LessonVersionManager(Context context) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context, "lesson_version.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(LessonVersionDao.CREATE);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        lessonVersionDao = new LessonVersionDao(helper);
    }

    public static synchronized LessonVersionManager getInstance(Context context) {
        if (instance == null) {
            instance = new LessonVersionManager(context.getApplicationContext());
        }
        return instance;
    }

    public LessonVersionDao getLessonVersionDao() {
        return lessonVersionDao;
    }
}
