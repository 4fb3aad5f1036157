/*
 * Room implementation of LessonUpdateProcessCacheDatabase: it builds the SQLite open helper that
 * creates, opens and validates the update_process table, ties an invalidation tracker to that
 * table, and lazily hands out one LessonCacheDao. Room calls createOpenHelper and
 * createInvalidationTracker while the database is built. The open callback then stores the
 * connection and starts invalidation tracking before any user callbacks run. The columns in
 * createAllTables must stay in step with validateMigration and with the fields of
 * LessonUpdateProcessCacheBean, or opening after a migration throws.
 */
package ai.zile.app.course.lesson.cache.db;

import ai.zile.app.course.lesson.cache.dao.LessonCacheDao;
import ai.zile.app.course.lesson.cache.dao.LessonCacheDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LessonUpdateProcessCacheDatabase_Impl extends LessonUpdateProcessCacheDatabase {
    // Volatile so that the double-checked creation in getLessonUpdateProcessDao publishes a fully
    // built DAO to other threads.
    private volatile LessonCacheDao _lessonCacheDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 matches the @Database version. The first string after the delegate is
        // the same value that createAllTables writes into room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Columns mirror the entity: primitive fields are NOT NULL and String fields
                // nullable. _id is the sole primary key with no autoincrement, so callers must
                // supply unique ids.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `update_process` (`_id` INTEGER NOT NULL, `kid_id` TEXT, `section_id` INTEGER NOT NULL, `level_event_type` TEXT, `time` INTEGER NOT NULL, `report_json` TEXT, `remark` TEXT, PRIMARY KEY(`_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"0c37eb5367917074864479564e845710\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `update_process`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored and invalidation tracking is initialised before the
                // user callbacks run, so they see a database that is already tracked.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Expected shape of update_process. A Column's last argument is its position in
                // the primary key: 1 for _id and 0 for every other column.
                final HashMap<String, TableInfo.Column> _columnsUpdateProcess = new HashMap<String, TableInfo.Column>(7);
                _columnsUpdateProcess.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
                _columnsUpdateProcess.put("kid_id", new TableInfo.Column("kid_id", "TEXT", false, 0));
                _columnsUpdateProcess.put("section_id", new TableInfo.Column("section_id", "INTEGER", true, 0));
                _columnsUpdateProcess.put("level_event_type", new TableInfo.Column("level_event_type", "TEXT", false, 0));
                _columnsUpdateProcess.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
                _columnsUpdateProcess.put("report_json", new TableInfo.Column("report_json", "TEXT", false, 0));
                _columnsUpdateProcess.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateProcess = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUpdateProcess = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUpdateProcess = new TableInfo("update_process", _columnsUpdateProcess, _foreignKeysUpdateProcess, _indicesUpdateProcess);
                final TableInfo _existingUpdateProcess = TableInfo.read(_db, "update_process");
                // Any difference in columns, types, nullability, keys or indices between the
                // expected table and the one on disk aborts the open, with both descriptions in
                // the message.
                if (!_infoUpdateProcess.equals(_existingUpdateProcess)) {
                    throw new IllegalStateException("Migration didn't properly handle update_process(ai.zile.app.course.lesson.cache.entity.LessonUpdateProcessCacheBean).\n"
                            + " Expected:\n" + _infoUpdateProcess + "\n"
                            + " Found:\n" + _existingUpdateProcess);
                }
            }
        }, "0c37eb5367917074864479564e845710", "8da2b1b27d934ca75ae3576b040d37d8");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views, so only update_process is watched for changes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "update_process");
    }

    @Override
    public void clearAllTables() {
        // Must run off the main thread. The delete runs in a transaction that is always ended in
        // finally, even when the DELETE throws.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `update_process`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The WAL checkpoint flushes the deletion into the main file. VACUUM runs only when no
            // outer transaction is still open, since SQLite refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LessonCacheDao getLessonUpdateProcessDao() {
        // Double-checked locking: once the DAO is built the fast path skips synchronization, and
        // the re-check under the lock stops two threads from each creating a LessonCacheDaoImpl.
        if (_lessonCacheDao != null) {
            return _lessonCacheDao;
        } else {
            synchronized (this) {
                if (_lessonCacheDao == null) {
                    _lessonCacheDao = new LessonCacheDaoImpl(this);
                }
                return _lessonCacheDao;
            }
        }
    }
}
