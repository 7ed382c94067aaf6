package com.dortavio.prinerix.uilogic.accountDb;

import android.net.Uri;

public class DBCommonDef {
    // DB文件前缀名
    public static final String DB_NAME_PREFIX = "prinerix";
    public static final String DB_SUFFIX = "db";
    // DB文件名
    public static final String DB_FILE_NAME = DB_NAME_PREFIX + "." + DB_SUFFIX;
    public static final int DB_VERSION = 1;

    public static final String AUTHORITY = "com.dortavio.prinerix";

    public static final String TABLE_ACCOUNT = "account";

    public static final String COLUMN_EMAIL = "email";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_LAST_LOGIN_TIME = "last_login_time";
    public static final String COLUMN_EXTRA = "extra";

    public static final Uri ACCOUNT_URI = Uri.parse("content://"+AUTHORITY+"/"+TABLE_ACCOUNT);

    public static final int MATCH_NONE = 0;
    public static final int MATCH_ACCOUNT_LIST = 1;
    public static final int MATCH_ACCOUNT_ITEM = 1;
    public static final int MATCH_ACCOUNT_INSERT = 2;
    public static final int MATCH_ACCOUNT_UPDATE = 3;
    public static final int MATCH_ACCOUNT_DELETE = 4;
}
