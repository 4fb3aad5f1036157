/*
 * Opens the local coin.db SQLite file at schema version 1 and creates the coin_record table on
 * first use. getInstance keeps one shared helper, which CoinRecordDao uses for every read and
 * write.
 */
package ai.zile.app.incentive.coin.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class CoinDatabaseHelper extends SQLiteOpenHelper {
    //数据库名称
    private static final String DB_NAME = "coin.db";
    /**
     * Set lazily by getInstance, which is synchronized so that concurrent first calls build only
     * one helper.
     */
    private static CoinDatabaseHelper instance;

    public CoinDatabaseHelper(@Nullable Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ts is stored as text, so the DAO converts the long timestamp to a string and parses it
        // back.
        String sql = "create table if not exists " + getTableName() + " ( _id " + "integer primary key AUTOINCREMENT, "
                + "coinNumber integer, " + "memo text, " + "ts text, "
                + "remark text " + ")";
        db.execSQL(sql);
    }

    public static synchronized CoinDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CoinDatabaseHelper(context);
        }
        return instance;
    }

    /******************************************************************************
     *
     *  获取表名
     *
     ******************************************************************************/
    public String getTableName() {return "coin_record";}

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
