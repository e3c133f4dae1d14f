/*
 * Declares how to create, open and close an SQLite database, plus access to the open handle and a
 * query that returns a list of strings.
 */
package th.co.zaltefen.aisapp.privilege.ui.redeem.electronic.database;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.List;

public interface DatabaseMethods {

    public void createDatabase() throws IOException;
    public void closeDatabase() throws SQLException;
    public void openDatabase() throws SQLException;
    public SQLiteDatabase getSQLiteDatabase();


    public List<String> getProviceList();



}
