package com.dortavio.prinerix.uilogic.accountDb;

public class AccountInfo {
    public String email;
    public int status;
    public long lastLoginTime;
    public String extra;

    public AccountInfo() {}
    public AccountInfo(String email, int status, long lastLoginTime) {
        this.email = email;
        this.status = status;
        this.lastLoginTime = lastLoginTime;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }
}
