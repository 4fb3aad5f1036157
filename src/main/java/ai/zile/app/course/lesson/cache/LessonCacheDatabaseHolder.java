/*
 * Lazily creates one process-wide Room database, file lesson_cache.db, and hands out its DAO.
 * getInstance is synchronized, so concurrent first calls still build only one holder.
 */
package ai.zile.app.course.lesson.cache;

import ai.zile.app.course.lesson.cache.dao.LessonCacheDao;
import ai.zile.app.course.lesson.cache.db.LessonUpdateProcessCacheDatabase;

import android.content.Context;

import androidx.room.Room;

public class LessonCacheDatabaseHolder {

    private static LessonCacheDatabaseHolder instance;

    public static synchronized LessonCacheDatabaseHolder getInstance(Context context) {
        if (instance == null) {
            instance = new LessonCacheDatabaseHolder(context);
        }
        return instance;
    }


    private LessonUpdateProcessCacheDatabase database;

    private LessonCacheDatabaseHolder(Context context) {
        // allowMainThreadQueries lets the DAO be called on the main thread. Only the context from
        // the very first getInstance call is used; later contexts are ignored.
        database = Room.databaseBuilder(context, LessonUpdateProcessCacheDatabase.class, "lesson_cache.db")
                .allowMainThreadQueries()
                .build();

    }

    public LessonCacheDao getDao() {
        return database.getLessonUpdateProcessDao();
    }

}
