// Stand-in for the Aliyun Player SDK's AliListPlayer: a player over a list of URLs keyed by uid;
// moveTo(uid) switches to one and prepares it (see AliPlayer for what the stand-in renders).
package com.aliyun.player;

import android.content.Context;

import com.aliyun.player.source.UrlSource;

import java.util.LinkedHashMap;
import java.util.Map;

public class AliListPlayer extends AliPlayer {

    private final Map<String, String> urls = new LinkedHashMap<>();
    private String currentUid;

    AliListPlayer(Context context) {
        super(context);
    }

    public void addUrl(String url, String uid) {
        urls.put(uid, url);
    }

    public void clear() {
        urls.clear();
        currentUid = null;
    }

    public String getCurrentUid() {
        return currentUid;
    }

    public boolean moveTo(String uid) {
        if (!urls.containsKey(uid)) {
            return false;
        }
        currentUid = uid;
        stop();
        UrlSource source = new UrlSource();
        source.setUri(urls.get(uid));
        setDataSource(source);
        prepare();
        return true;
    }
}
