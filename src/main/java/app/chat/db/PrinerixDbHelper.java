/*
 * SQLiteOpenHelper for prinerix.db at schema version 1, whose file lives in a directory chosen by
 * getDbPath and reached through DbContext. On first creation it builds the account table;
 * onUpgrade does nothing.
 */
package app.chat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import java.io.File;

public class PrinerixDbHelper extends SQLiteOpenHelper {

    public PrinerixDbHelper(Context context) {
        // Uses the internal private location, the same as passing 0.
        super(new DbContext(context, getDbPath(context, 0)), "prinerix.db", null, 1);
    }

    /**
     * @param path 0/1
     */
    public PrinerixDbHelper(Context context, int path) {
        super(new DbContext(context, getDbPath(context, path)), "prinerix.db", null, 1);
    }

    /**
     * @param path 0/内部私有路径，1/外部公开路径
     */
    public static String getDbPath(Context context, int path) {
        // For 0 the result is the app's private prinerix directory from getDir plus /db; for 1 it
        // is external storage plus /prinerix/db; any other value returns an empty string.
        String dbDir = "db";
        if (path == 0) {
            //使用内部私有私有路径
            return context.getDir("prinerix", Context.MODE_PRIVATE).getAbsolutePath() + File.separator + dbDir;
        } else if (path == 1) {
            return Environment.getExternalStorageDirectory().getPath() + File.separator + "prinerix" + File.separator + dbDir;
        }
        return "";

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void createTables(SQLiteDatabase db) {
        // IF NOT EXISTS keeps the statement harmless when the table is already present.
        String sql = "CREATE TABLE IF NOT EXISTS account (";
        sql += "email TEXT,";
        sql += "last_login_time LONG,";
        sql += "status INTEGER,";
        sql += "extra TEXT";
        sql += ")";
        db.execSQL(sql);
    }
}
