// Stand-in for appupdate's DownloadService: the download's listeners (a(s), obfuscated) and its
// clean-up when the download ends (b(s): the service stops). The stand-in's DownloadManager
// downloads in-process, so this service is only reached by code that binds it itself.
package com.azhon.appupdate.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.azhon.appupdate.listener.OnDownloadListener;

import java.util.ArrayList;
import java.util.List;

public class DownloadService extends Service {
    private final List<OnDownloadListener> listeners = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static List<OnDownloadListener> a(DownloadService service) {
        return service.listeners;
    }

    public static void b(DownloadService service) {
        service.listeners.clear();
        service.stopSelf();
    }
}
