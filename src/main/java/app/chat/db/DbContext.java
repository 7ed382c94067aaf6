/*
 * Context wrapper that redirects SQLite database files into a chosen directory. getDatabasePath
 * joins that directory with the name and creates missing parent folders, and both
 * openOrCreateDatabase overloads open the file at the resulting path.
 */
package app.chat.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * sqlite保存到指定路径中
 *
 */
public class DbContext extends ContextWrapper {

    public String dbDirectory;

    /**
     * This constructor leaves dbDirectory unset, so it must be assigned before any database path
     * is resolved.
     */
    public DbContext(Context base) {
        super(base);
    }

    public DbContext(Context base, String dbDirectory) {
        super(base);
        this.dbDirectory = dbDirectory;
    }

    @Override
    public File getDatabasePath(String name) {
        name = dbDirectory + File.separator + name;
        File file = new File(name);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file;
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // The mode and errorHandler arguments are not passed on; only the resolved file and the
        // cursor factory are used.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), factory);
    }
}
