/*
 * Stores and reads coin records in the local SQLite table. One instance, built on first access
 * through a holder class, reuses the shared CoinDatabaseHelper. Public calls delegate to private
 * helpers that wrap writes in a transaction, convert beans to and from rows, and log any failure
 * instead of throwing, returning 0 or an empty list.
 */
package ai.zile.app.incentive.coin.db;

import ai.zile.app.base.BaseApp;
import ai.zile.app.base.utils.Logger;
import ai.zile.app.incentive.coin.bean.CoinRecordBean;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class CoinRecordDao {
    private static final String TAG = "b";

    private CoinDatabaseHelper dbHelper;

    /**
     * The holder class is loaded on the first getInstance call, so the DAO and its database helper
     * are created lazily and only once.
     */
    private static class InstanceHolder {
        private static CoinRecordDao INSTANCE = new CoinRecordDao();
    }

    public static CoinRecordDao getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private CoinRecordDao() {
        dbHelper = CoinDatabaseHelper.getInstance(BaseApp.getInstance());
    }

    public List<CoinRecordBean> getAll() {
        return queryRecent();
    }


    public long insert(@NonNull CoinRecordBean bean) {
        return insertRecord(bean);
    }

    public long deleteById(int _id) {
        return deleteWhere(" _id = ? ", new String[]{String.valueOf(_id)});
    }

    /**
     * Runs outside a transaction and removes every row; AUTOINCREMENT ids are not reused
     * afterwards.
     */
    public void clearAll() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("delete from " + dbHelper.getTableName());
    }

    private long insertRecord(@NonNull CoinRecordBean bean) {
        // Stays 0 if an exception is thrown, whereas db.insert itself returns -1 on failure and
        // the new row id on success.
        long ret = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The transaction commits only if setTransactionSuccessful is reached; otherwise
        // endTransaction in finally rolls it back.
        db.beginTransaction();
        try {
            ContentValues cv = toValues(bean);
            ret = db.insert(dbHelper.getTableName(), null, cv);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logErrorTagged(TAG, "insert error : " + e.getMessage());
        } finally {
            db.endTransaction();
        }

        return ret;
    }

    private List<CoinRecordBean> queryRecent() {
        Cursor cursor = null;
        List<CoinRecordBean> list = new ArrayList<>();

        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();

            // No orderBy is given, so SQLite decides which ten rows come back, not their age.
            String limit = "10";        //  截取前10条记录
            cursor = db.query(dbHelper.getTableName(), null, null,
                    null, null, null, null, limit);

            if (cursor != null && cursor.moveToFirst()) {
                while (true) {
                    // fromCursor returns null for a row it cannot read, so the list may hold null
                    // entries.
                    list.add(fromCursor(cursor));
                    if (!cursor.moveToNext()) break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logErrorTagged(TAG, "query error:" + e.getMessage());
        } finally {     //  关闭游标，防止内存泄漏
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }


    private long deleteWhere(String whereClause, String[] whereArgs) {
        long ret = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // Returns the number of rows removed, or 0 when no row matches or an exception is
            // caught.
            ret = db.delete(dbHelper.getTableName(), whereClause, whereArgs);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logErrorTagged(TAG, "delete error : " + e.getMessage());
        } finally {
            db.endTransaction();
        }

        return ret;
    }


    private ContentValues toValues(@NonNull CoinRecordBean bean) {
        ContentValues cv = new ContentValues();

        cv.put("coinNumber", bean.getCoinNumber());
        cv.put("memo", bean.getMemo());
        // The long is saved as its decimal string, so 1500 becomes "1500", matching the text
        // column.
        cv.put("ts", String.valueOf(bean.getTs()));

        return cv;
    }

    private CoinRecordBean fromCursor(@NonNull Cursor cursor) {
        try {
            CoinRecordBean bean = new CoinRecordBean();
            bean.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
            bean.setCoinNumber(cursor.getInt(cursor.getColumnIndex("coinNumber")));
            bean.setMemo(cursor.getString(cursor.getColumnIndex("memo")));
            // Long.parseLong throws on a null or non-numeric ts, which sends this row down the
            // null path.
            bean.setTs(Long.parseLong(cursor.getString(cursor.getColumnIndex("ts"))));
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
