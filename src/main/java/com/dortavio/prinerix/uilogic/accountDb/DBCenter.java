package com.dortavio.prinerix.uilogic.accountDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.TextUtils;

import com.dortavio.prinerix.trans.data.Account;

import app.chat.db.PrinerixDbHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DBCenter {
    public static DBCenter instance;
    public Context context;
    public PrinerixDbHelper dbHelper;
    public static final int MAX_ACCOUNTS = 10;

    public static DBCenter getInstance() {
        if(instance == null) {
            instance = new DBCenter();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        dbHelper = new PrinerixDbHelper(context, 0);
    }

    public AccountInfo findAccount(String email) {
        if(TextUtils.isEmpty(email)) return null;
        File dir = context.getFilesDir();
        if (dir == null) return null;
        AccountInfo retInfo = null;
        Cursor cursor = queryAccounts(DBCommonDef.TABLE_ACCOUNT, new String[]{"*"}, DBCommonDef.COLUMN_EMAIL + "=?", new String[]{email}, null);
        if (cursor != null && cursor.moveToFirst()) {
            String dbEmail = cursor.getString(cursor.getColumnIndex(DBCommonDef.COLUMN_EMAIL));
            int status = cursor.getInt(cursor.getColumnIndex(DBCommonDef.COLUMN_STATUS));
            long lastLoginTime = cursor.getLong(cursor.getColumnIndex(DBCommonDef.COLUMN_LAST_LOGIN_TIME));
            String extra = cursor.getString(cursor.getColumnIndex(DBCommonDef.COLUMN_EXTRA));
            if(!TextUtils.isEmpty(dbEmail) || !TextUtils.isEmpty(extra)) {
                retInfo = new AccountInfo(dbEmail, status, lastLoginTime);
                retInfo.setExtra(extra);
            }
            cursor.close();
        } else {
            if (cursor != null) cursor.close();
            cursor = queryAccounts(DBCommonDef.TABLE_ACCOUNT, new String[]{"*"}, DBCommonDef.COLUMN_EXTRA + " like ?", new String[]{"%" + email + "%"}, null);
            if (cursor != null && cursor.moveToFirst()) {
                String dbEmail = cursor.getString(cursor.getColumnIndex(DBCommonDef.COLUMN_EMAIL));
                int status = cursor.getInt(cursor.getColumnIndex(DBCommonDef.COLUMN_STATUS));
                long lastLoginTime = cursor.getLong(cursor.getColumnIndex(DBCommonDef.COLUMN_LAST_LOGIN_TIME));
                String extra = cursor.getString(cursor.getColumnIndex(DBCommonDef.COLUMN_EXTRA));
                if(!TextUtils.isEmpty(dbEmail) || !TextUtils.isEmpty(extra)) {
                    retInfo = new AccountInfo(dbEmail, status, lastLoginTime);
                    retInfo.setExtra(extra);
                }
            }
            if (cursor != null) cursor.close();
        }
        return retInfo;
    }

    public AccountInfo getLatestAccount() {
        File dir = context.getFilesDir();
        if (dir == null) return null;
        AccountInfo retInfo = null;
        Cursor cursor = queryAccounts(DBCommonDef.TABLE_ACCOUNT, new String[]{"*"}, null, null, DBCommonDef.COLUMN_LAST_LOGIN_TIME + " DESC");
        if (cursor != null && cursor.moveToFirst()) {
            String dbEmail = cursor.getString(cursor.getColumnIndex(DBCommonDef.COLUMN_EMAIL));
            int status = cursor.getInt(cursor.getColumnIndex(DBCommonDef.COLUMN_STATUS));
            long lastLoginTime = cursor.getLong(cursor.getColumnIndex(DBCommonDef.COLUMN_LAST_LOGIN_TIME));
            String extra = cursor.getString(cursor.getColumnIndex(DBCommonDef.COLUMN_EXTRA));
            if(!TextUtils.isEmpty(dbEmail) || !TextUtils.isEmpty(extra)) {
                retInfo = new AccountInfo(dbEmail, status, lastLoginTime);
                retInfo.setExtra(extra);
            }
        }
        if (cursor != null) cursor.close();
        return retInfo;
    }

    public List<AccountInfo> getAccountList() {
        List<AccountInfo> list = new ArrayList<>();
        File dir = context.getFilesDir();
        if (dir == null) return list;
        Cursor cursor = queryAccounts(DBCommonDef.TABLE_ACCOUNT, new String[]{"*"}, null, null, DBCommonDef.COLUMN_LAST_LOGIN_TIME + " DESC");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String dbEmail = cursor.getString(cursor.getColumnIndex(DBCommonDef.COLUMN_EMAIL));
                int status = cursor.getInt(cursor.getColumnIndex(DBCommonDef.COLUMN_STATUS));
                long lastLoginTime = cursor.getLong(cursor.getColumnIndex(DBCommonDef.COLUMN_LAST_LOGIN_TIME));
                String extra = cursor.getString(cursor.getColumnIndex(DBCommonDef.COLUMN_EXTRA));
                if(!TextUtils.isEmpty(dbEmail) || !TextUtils.isEmpty(extra)) {
                    AccountInfo info = new AccountInfo(dbEmail, status, lastLoginTime);
                    info.setExtra(extra);
                    list.add(info);
                }
            } while (cursor.moveToNext() && list.size() < MAX_ACCOUNTS);
        }
        if (cursor != null) cursor.close();
        return list;
    }

    /** 删除 email 或 extra 匹配的账号记录，有记录被删除时返回 true */
    public boolean hasAccount(String email) {
        if(TextUtils.isEmpty(email)) return false;
        File dir = context.getFilesDir();
        if (dir == null) return false;
        return deleteAccounts(DBCommonDef.TABLE_ACCOUNT, DBCommonDef.COLUMN_EMAIL + "=?", new String[]{email}) +
                deleteAccounts(DBCommonDef.TABLE_ACCOUNT, DBCommonDef.COLUMN_EXTRA + " like ?", new String[]{"%" + email + "%"}) != 0;
    }

    public boolean saveAccount(AccountInfo info) {
        if(TextUtils.isEmpty(info.getEmail()) && TextUtils.isEmpty(info.getExtra())) return false;
        File dir = context.getFilesDir();
        if (dir == null) return false;
        ContentValues values = new ContentValues();
        values.put(DBCommonDef.COLUMN_EMAIL, info.getEmail());
        values.put(DBCommonDef.COLUMN_STATUS, info.getStatus());
        values.put(DBCommonDef.COLUMN_LAST_LOGIN_TIME, info.getLastLoginTime());
        values.put(DBCommonDef.COLUMN_EXTRA, info.getExtra());
        Cursor cursor = TextUtils.isEmpty(info.getEmail()) ? null : queryAccounts(DBCommonDef.TABLE_ACCOUNT, new String[]{"*"}, DBCommonDef.COLUMN_EMAIL + "=?", new String[]{info.getEmail()}, null);
        if (cursor != null && cursor.moveToFirst()) {
            updateAccounts(DBCommonDef.TABLE_ACCOUNT, values, DBCommonDef.COLUMN_EMAIL + "=?", new String[]{info.getEmail()});
            cursor.close();
        } else {
            if (cursor != null) cursor.close();
            cursor = TextUtils.isEmpty(info.getEmail()) ? null : queryAccounts(DBCommonDef.TABLE_ACCOUNT, new String[]{"*"}, DBCommonDef.COLUMN_EXTRA + " like ?", new String[]{"%" + info.getEmail() + "%"}, null);
            if (cursor != null && cursor.moveToFirst()) {
                String oldExtra = cursor.getString(cursor.getColumnIndex(DBCommonDef.COLUMN_EXTRA));
                updateAccounts(DBCommonDef.TABLE_ACCOUNT, values, DBCommonDef.COLUMN_EXTRA + "=?", new String[]{oldExtra});
                cursor.close();
            } else {
                if (cursor != null) cursor.close();
                cursor = null;
                String newEmail = "";
                if (!TextUtils.isEmpty(info.getExtra())) {
                    Account account = new Account();
                    account.fromLocalJson(info.getExtra());
                    if(!TextUtils.isEmpty(account.getPhone())) {
                        newEmail = account.getPhone();
                        if (TextUtils.isEmpty(info.getEmail())) values.put(DBCommonDef.COLUMN_EMAIL, newEmail);
                        cursor = queryAccounts(DBCommonDef.TABLE_ACCOUNT, new String[]{"*"}, DBCommonDef.COLUMN_EMAIL + "=?", new String[]{account.getPhone()}, null);
                    }
                }
                if (cursor != null && cursor.moveToFirst()) {
                    updateAccounts(DBCommonDef.TABLE_ACCOUNT, values, DBCommonDef.COLUMN_EMAIL + "=?", new String[]{newEmail});
                    cursor.close();
                } else {
                    if (cursor != null) cursor.close();
                    insertAccount(DBCommonDef.TABLE_ACCOUNT, values);
                }
            }
        }
        return true;
    }

    private long insertAccount(String tableName, ContentValues values) {
        File dir = context.getFilesDir();
        if (dir == null) return 0;
        long ret = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db != null) {
            ret =  db.insert(tableName, null, values);
        }
        return ret;
    }

    private int updateAccounts(String tableName, ContentValues values, String where, String[] args) {
        File dir = context.getFilesDir();
        if (dir == null) return 0;
        int ret = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if(db != null) {
            ret = db.update(tableName, values, where, args);
        }
        return ret;
    }

    private int deleteAccounts(String tableName, String where, String[] args) {
        File dir = context.getFilesDir();
        if (dir == null) return 0;
        int ret = 0;
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if(db != null) {
            ret = db.delete(tableName, where, args);
        }

        return ret;
    }

    private Cursor queryAccounts(String tableName, String[] projection, String selection, String[] args,
                                 String sortOrder) {
        File dir = context.getFilesDir();
        if (dir == null) return null;
        SQLiteQueryBuilder sqliteQueryBuilder = new SQLiteQueryBuilder();
        sqliteQueryBuilder.setTables(tableName);
        Cursor cursor = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if(db != null) {
            cursor = sqliteQueryBuilder.query(db, projection, selection, args, null, null, sortOrder);
        }
        return cursor;
    }
}
