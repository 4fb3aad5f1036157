/*
 * Room database at schema version 1 with a single entity table, update_process, whose DAO is
 * reached through the abstract getter.
 */
package ai.zile.app.course.lesson.cache.db;

import ai.zile.app.course.lesson.cache.dao.LessonCacheDao;
import ai.zile.app.course.lesson.cache.entity.LessonUpdateProcessCacheBean;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {LessonUpdateProcessCacheBean.class}, version = 1)
public abstract class LessonUpdateProcessCacheDatabase extends RoomDatabase {

    public abstract LessonCacheDao getLessonUpdateProcessDao();

}
