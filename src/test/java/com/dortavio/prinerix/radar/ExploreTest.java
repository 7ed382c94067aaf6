package com.dortavio.prinerix.radar;

import com.dortavio.prinerix.MainActivity;
import com.dortavio.prinerix.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imkit.RongIM;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() throws Exception {
        StubServer server = TestServer.start();
        long uid = RadarSupport.signIn(server, "alice");
        MainActivity main = RadarSupport.openMain(MainActivity.PAGE_RADAR);
        Thread.sleep(2000);
        TestServer.waitFor(() -> true);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("IM status " + RongIM.getInstance().getCurrentConnectionStatus() + " user " + io.rong.imlib.RongIMClient.getInstance().getCurrentUserId());
        com.dortavio.prinerix.ui.fragment.RadarFragment rf = (com.dortavio.prinerix.ui.fragment.RadarFragment) main.fragments.get(1);
        System.out.println("labels " + rf.lables + " frags " + rf.fragments);
    }
}
