/*
 * Implements LessonCacheDao directly over the RoomDatabase. insert and delete go through prepared
 * statement adapters inside a transaction, and queryByKidId builds beans from a cursor by column
 * name. The seven columns of update_process are bound and read in the same order as the bean
 * fields recordId, kidId, sectionId, levelEventType, time, reportJson and remark.
 */
package ai.zile.app.course.lesson.cache.dao;

import ai.zile.app.course.lesson.cache.entity.LessonUpdateProcessCacheBean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonCacheDaoImpl implements LessonCacheDao {
    private final RoomDatabase __db;

    // Builds and binds the INSERT OR REPLACE statement for one bean; used by insert.
    private final EntityInsertionAdapter __insertionAdapterOfLessonUpdateProcessCacheBean;

    // Binds only the primary key for DELETE; used by delete.
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLessonUpdateProcessCacheBean;

    public LessonCacheDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfLessonUpdateProcessCacheBean = new EntityInsertionAdapter<LessonUpdateProcessCacheBean>(db) {
            @Override
            public String createQuery() {
                // Placeholder positions 1 to 7 match the bind calls below, so changing the column
                // list means renumbering them.
                return "INSERT OR REPLACE INTO `update_process`(`_id`,`kid_id`,`section_id`,`level_event_type`,`time`,`report_json`,`remark`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LessonUpdateProcessCacheBean value) {
                // recordId is bound as given, so inserting a bean whose id matches an existing row
                // replaces that row.
                stmt.bindLong(1, value.recordId);
                // Nullable string fields are bound as SQL NULL rather than passing null to
                // bindString.
                if (value.kidId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.kidId);
                }
                stmt.bindLong(3, value.sectionId);
                if (value.levelEventType == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.levelEventType);
                }
                stmt.bindLong(5, value.time);
                if (value.reportJson == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.reportJson);
                }
                if (value.remark == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.remark);
                }
            }
        };
        this.__deletionAdapterOfLessonUpdateProcessCacheBean = new EntityDeletionOrUpdateAdapter<LessonUpdateProcessCacheBean>(db) {
            @Override
            public String createQuery() {
                // Only _id decides which row goes, so a bean read back from queryByKidId deletes
                // its own row even if its other fields changed.
                return "DELETE FROM `update_process` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LessonUpdateProcessCacheBean value) {
                stmt.bindLong(1, value.recordId);
            }
        };
    }

    @Override
    public void insert(LessonUpdateProcessCacheBean lessonUpdateProcessCacheBean) {
        __db.assertNotSuspendingTransaction();
        // endTransaction in the finally block commits only if setTransactionSuccessful ran. If
        // insert throws, the write is rolled back and the exception propagates.
        __db.beginTransaction();
        try {
            __insertionAdapterOfLessonUpdateProcessCacheBean.insert(lessonUpdateProcessCacheBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(LessonUpdateProcessCacheBean lessonUpdateProcessCacheBean) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the DELETE for this bean; a bean with no matching _id changes nothing.
            __deletionAdapterOfLessonUpdateProcessCacheBean.handle(lessonUpdateProcessCacheBean);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<LessonUpdateProcessCacheBean> queryByKidId(String kidId) {
        final String _sql = "SELECT * FROM update_process WHERE kid_id = ? ";
        // Takes a pooled query with one argument slot; it is released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null kidId binds NULL, and kid_id = NULL matches no row in SQL, so the result is an
        // empty list.
        if (kidId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, kidId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
            // Column indexes are looked up by name once, before the loop. A missing column throws
            // instead of reading the wrong data.
            final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfKidId = CursorUtil.getColumnIndexOrThrow(_cursor, "kid_id");
            final int _cursorIndexOfSectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "section_id");
            final int _cursorIndexOfLevelEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "level_event_type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfReportJson = CursorUtil.getColumnIndexOrThrow(_cursor, "report_json");
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
            // The list is presized to the row count; zero rows give an empty list, never null.
            final List<LessonUpdateProcessCacheBean> _result = new ArrayList<LessonUpdateProcessCacheBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LessonUpdateProcessCacheBean _item;
                _item = new LessonUpdateProcessCacheBean();
                _item.recordId = _cursor.getLong(_cursorIndexOfRecordId);
                _item.kidId = _cursor.getString(_cursorIndexOfKidId);
                _item.sectionId = _cursor.getInt(_cursorIndexOfSectionId);
                _item.levelEventType = _cursor.getString(_cursorIndexOfLevelEventType);
                _item.time = _cursor.getLong(_cursorIndexOfTime);
                // NULL values in report_json or remark come back as null fields.
                _item.reportJson = _cursor.getString(_cursorIndexOfReportJson);
                _item.remark = _cursor.getString(_cursorIndexOfRemark);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement returned to the pool even when mapping
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
