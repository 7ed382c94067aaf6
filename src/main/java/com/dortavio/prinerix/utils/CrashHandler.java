/*
 * Records uncaught exceptions. init installs this handler as the process default and keeps the
 * previous one. uncaughtException starts a toast thread, writes a report with the time, device
 * model, SDK level and stack trace, then passes the exception on. Failures while reporting are
 * swallowed, so the previous handler still runs.
 */
package com.dortavio.prinerix.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import app.callbacks.ToastErrorThread;

/**
 * Uncaught-exception handler: writes each crash to files/crash/<time>.cr, shows a toast, then
 * hands the exception on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String CRASH_DIR = "crash";
    public static final String CRASH_SUFFIX = ".cr";

    public static CrashHandler instance;

    public Context context;
    /**
     * Handler that was the default before init; when it is null, the exception goes no further.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public static Context getContext(CrashHandler handler) {
        return handler.context;
    }

    public void init(Context context) {
        // The application context is kept, so the handler does not hold on to the Activity or
        // Service that called init.
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // A second init keeps the original chain instead of pointing the handler at itself.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            ToastErrorThread toast = new ToastErrorThread(this, String.valueOf(ex.getMessage()));
            // The thread is a daemon, so the toast thread alone does not keep the process running.
            toast.setDaemon(true);
            toast.start();
            saveCrashInfo(ex);
        } catch (Throwable ignored) {
            // Reporting must never hide the original crash.
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    public File getCrashDir() {
        File dir = new File(context.getFilesDir(), CRASH_DIR);
        if (!dir.exists()) {
            // The folder is created on first use, so the first crash also makes it.
            dir.mkdirs();
        }
        return dir;
    }

    public File saveCrashInfo(Throwable ex) throws Exception {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        pw.println("time=" + System.currentTimeMillis());
        pw.println("model=" + Build.MODEL + " sdk=" + Build.VERSION.SDK_INT);
        ex.printStackTrace(pw);
        pw.flush();
        // Named by the millisecond clock plus .cr, as in <millis>.cr. The clock is read again
        // here, so the name can differ slightly from the time line in the report.
        File file = new File(getCrashDir(), System.currentTimeMillis() + CRASH_SUFFIX);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written as UTF-8 in one call. Try-with-resources closes the stream even if the write
            // throws, and the exception then reaches the catch in uncaughtException.
            out.write(sw.toString().getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }
}
