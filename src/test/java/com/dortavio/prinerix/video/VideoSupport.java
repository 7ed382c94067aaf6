package com.dortavio.prinerix.video;

import com.dortavio.prinerix.TestServer;

import java.util.LinkedHashMap;
import java.util.Map;

import server.StubServer;

/** Signs the app in as a server account and stores published videos on the stub server. */
final class VideoSupport {
    private VideoSupport() {
    }

    /** Creates an account on the server and gives the app its session, as a login would. */
    static long signIn(StubServer server, String phone, int realauth) throws Exception {
        long uid = server.addAccount(phone, "secret123", 1, "me" + phone);
        server.setRealauth(uid, realauth);
        TestServer.signIn(server, uid);
        return uid;
    }

    /** A published video of the given author, as the server keeps it; returns its id. */
    static String addVideo(StubServer server, long author, String title) {
        String id = "v" + author + title.hashCode();
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("video_id", id);
        v.put("account_id", author);
        v.put("title", title);
        v.put("desc", title);
        v.put("play_url", "http://127.0.0.1/vod/" + id);
        v.put("status", 1);
        v.put("created_at", "2026-01-01 10:00:00");
        server.table("videos").add(v);
        return id;
    }
}
