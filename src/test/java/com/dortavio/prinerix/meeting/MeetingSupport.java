package com.dortavio.prinerix.meeting;

import android.content.Intent;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.fragment.MeetingFragment;
import com.dortavio.prinerix.utils.NoDoubleClickUtils;
import com.tlink.prinerix.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import server.StubServer;

/** Stores meetings on the stub server, signs an account in and opens the meetings page of the main screen. */
final class MeetingSupport {
    private MeetingSupport() {
    }

    /** A meeting stored on the server as publishing leaves it: in progress, topic 吃饭. */
    static long meeting(StubServer server, long owner, String detail) {
        Map<String, Object> mt = new LinkedHashMap<>();
        long id = 9000 + server.table("meetings").size();
        mt.put("meet_id", id);
        mt.put("account_id", owner);
        mt.put("status", 1);
        mt.put("day", "2026-12-20");
        mt.put("slot", 2);
        mt.put("position", "王府井步行街");
        mt.put("detail", detail);
        mt.put("topic", Arrays.asList(Map.of("name", "吃饭", "code", 1L)));
        server.table("meetings").add(mt);
        return id;
    }

    /** Signs uid in, starts the main screen and opens its meetings page by its tab. */
    static ActivityController<MainActivity> open(StubServer server, long uid) throws Exception {
        NoDoubleClickUtils.lastClickTime = Long.MIN_VALUE / 2;
        TestServer.signIn(server, uid);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        TestServer.click(main.get().findViewById(R.id.tv_tab_meeting));
        return main;
    }

    static MeetingFragment page(MainActivity main) {
        return (MeetingFragment) main.fragments.get(MainActivity.PAGE_MEETING);
    }
}
