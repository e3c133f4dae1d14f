package th.co.zaltefen.aisapp.privilege.ui.redeem.electronic.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The address database (table AddressTB) shipped in the app's assets under the given name. It is
 * copied once into the app's database folder (the given path names that folder on the device) and
 * opened read-only from there.
 */
public class Databasehelper implements DatabaseMethods {
    private final Context context;
    private final String dbName;
    private final File dbFile;
    private SQLiteDatabase database;

    public Databasehelper(Context context, String dbName, String dbPath, int version) {
        this.context = context;
        this.dbName = dbName;
        this.dbFile = context.getDatabasePath(dbName);
    }

    @Override
    public void createDatabase() throws IOException {
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(dbName);
             OutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
        }
    }

    @Override
    public void closeDatabase() throws SQLException {
        if (database != null) {
            database.close();
            database = null;
        }
    }

    @Override
    public void openDatabase() throws SQLException {
        database = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public SQLiteDatabase getSQLiteDatabase() {
        return database;
    }

    @Override
    public List<String> getProviceList() {
        List<String> provinces = new ArrayList<>();
        Cursor c = database.rawQuery("SELECT PROVINCE_NAME FROM AddressTB GROUP BY PROVINCE_NAME ORDER BY PROVINCE_NAME", null);
        while (c.moveToNext()) {
            provinces.add(c.getString(0));
        }
        c.close();
        return provinces;
    }
}
