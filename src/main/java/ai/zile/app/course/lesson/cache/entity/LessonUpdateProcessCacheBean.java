/*
 * Row of the update_process table holding one level report for a child and a section, with a
 * creation time and its JSON payload. The four-argument constructor fills the time and assigns a
 * process-unique primary key. The no-argument constructor leaves every field at its default for
 * Room to fill.
 */
package ai.zile.app.course.lesson.cache.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.util.concurrent.atomic.AtomicLong;

@Entity(tableName = "update_process", primaryKeys = {"_id"})
public class LessonUpdateProcessCacheBean {

    @ColumnInfo(name = "_id")
    public long recordId;

    /**
     * 用户id
     */
    @ColumnInfo(name = "kid_id")
    public String kidId;

    /**
     * 课节id
     */
    @ColumnInfo(name = "section_id")
    public int sectionId;

    /**
     * 关卡上报类型
     */
    @ColumnInfo(name = "level_event_type")
    public String levelEventType;

    /**
     * 创建时间
     */
    @ColumnInfo(name = "time")
    public long time;

    /**
     * 上报内容json
     */
    @ColumnInfo(name = "report_json")
    public String reportJson;

    /**
     * 备注信息
     */
    @ColumnInfo(name = "remark")
    public String remark;

    private static final AtomicLong LAST_RECORD_ID = new AtomicLong();

    // Lock-free: reads the last id, proposes max(now, last + 1) and retries if another thread
    // changed the counter meanwhile. With last 1000 and now 1000 it returns 1001; with now 1500 it
    // returns 1500. The counter starts at 0 in each process, so uniqueness holds only within one
    // process.
    private static long nextRecordId(long now) {
        long last;
        long next;
        do {
            last = LAST_RECORD_ID.get();
            next = Math.max(now, last + 1);
        } while (!LAST_RECORD_ID.compareAndSet(last, next));
        return next;
    }

    public LessonUpdateProcessCacheBean() {
    }

    public LessonUpdateProcessCacheBean(String kidId,
                                        int sectionId,
                                        String levelEventType,
                                        String reportJson) {
        this.kidId = kidId;
        this.sectionId = sectionId;
        this.levelEventType = levelEventType;
        this.reportJson = reportJson;
        // recordId starts from the same millisecond value as time, moved forward when needed so
        // that no two beans built in this process share a key.
        this.time = System.currentTimeMillis();
        this.recordId = nextRecordId(this.time);
    }
}
