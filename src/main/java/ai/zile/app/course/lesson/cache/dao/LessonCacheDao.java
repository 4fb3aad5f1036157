/*
 * Room access contract for the cached lesson event rows in update_process.
 */
package ai.zile.app.course.lesson.cache.dao;

import ai.zile.app.course.lesson.cache.entity.LessonUpdateProcessCacheBean;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LessonCacheDao {

    /**
     * A row whose primary key already exists is overwritten instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LessonUpdateProcessCacheBean cacheBean);

    @Delete
    void delete(LessonUpdateProcessCacheBean cacheBean);

    /**
     * Returns every cached row for one kid, in no stated order.
     */
    @Query("SELECT * FROM update_process WHERE kid_id = :kidId ")
    List<LessonUpdateProcessCacheBean> queryByKidId(String kidId);

}
