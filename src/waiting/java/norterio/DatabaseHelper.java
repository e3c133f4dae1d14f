/*
 * SQLite open helper at schema version 1 for a MeasurementHost, which supplies the context and the
 * logger. getWritableDatabase recovers from a failed open by deleting a database file and retrying
 * once. onCreate builds the schema, and onOpen checks one table through SchemaUtils every time the
 * database is opened.
 */
package norterio;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import app.strings.NativeStringDecoder;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public final MeasurementHost owner;

    public DatabaseHelper(MeasurementHost measurementHost, Context context, String databaseName) {
        super(context, databaseName, null, 1);
        owner = measurementHost;
    }

    // 获取可写数据库，处理异常逻辑
    @Override
    public final SQLiteDatabase getWritableDatabase() {
        try {
            return super.getWritableDatabase();
        } catch (SQLiteDatabaseLockedException locked) {
            // A locked database is rethrown so that a lock never sends the file down the
            // delete-and-retry path below.
            throw locked;
        } catch (SQLiteException e) {
            this.owner.getLogger().getError().log(NativeStringDecoder.decrypt("H2ui6"));
        }
        // This point is reached only after a SQLiteException that is not a lock. The file named
        // here is deleted before the single retry.
        MeasurementHost measurementHost = this.owner;
        Context context = measurementHost.getContext();
        String databaseFileName = NativeStringDecoder.decrypt("H2ui1");
        boolean deleted = context.getDatabasePath(databaseFileName).delete();
        // A failed delete is only logged, and the retry still runs.
        if (!deleted) {
            this.owner.getLogger().getError().log(NativeStringDecoder.decrypt("H2uiy"), databaseFileName);
        }
        try {
            return super.getWritableDatabase();
        } catch (SQLiteException retryException) {
            this.owner.getLogger().getError().log(NativeStringDecoder.decrypt("H2uin"), retryException);
            // Callers must handle null when the retry also fails.
            return null;
        }
    }

    // 创建数据库回调
    @Override
    public final void onCreate(SQLiteDatabase database) {
        SchemaUtils.createDatabase(this.owner.getLogger(), database);
    }

    // 降级回调，空实现
    @Override
    public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    // 打开数据库回调
    @Override
    public final void onOpen(SQLiteDatabase database) {
        // This runs on every open, including right after onCreate on a new file, so the table
        // check covers both fresh and existing databases.
        String tableName = NativeStringDecoder.decrypt("H2ui7");
        String columns = NativeStringDecoder.decrypt("H2uip");
        SchemaUtils.validateTable(this.owner.getLogger(), database, tableName, columns, NativeStringDecoder.decrypt("H2uiG"), null);
    }

    // 升级回调，空实现
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

}
