/*
 * Drives a complaint against a second account through ComplaintActivity, then checks what the stub
 * server stored. setUp starts the server and creates the signed-in account and the target. The
 * test opens the screen with the target's id as a string extra and waits for the reasons to load.
 * It then picks a reason from the popup, attaches a picture, types a text and submits. The stored
 * row must carry all four values, and the picture name must also exist as an object in the
 * server's bucket.
 */
package com.dortavio.prinerix.account;

import android.content.Intent;
import android.widget.ListView;

import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.activity.ComplaintActivity;
import com.tlink.prinerix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A report on a user, as the user page's menu opens it: reason, picture and text reach the server. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {
    private StubServer server;
    private long me;
    private long other;

    @Before
    public void setUp() throws Exception {
        server = AccountSupport.start();
        me = server.addAccount(AccountSupport.PHONE, AccountSupport.PASSWORD, 1, "Ann");
        other = server.addAccount("+86 13600000002", "other1234", 2, "Bea");
    }

    @Test
    public void reportWithReasonPictureAndTextIsStored() throws Exception {
        AccountSupport.startSignedIn(server, me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplaintActivity.class)
                .putExtra("source_id", Long.toString(other)).putExtra("cat", 4);
        ComplaintActivity report = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
        // The reason popup is only opened once reasons have arrived, so that position 1 exists in
        // its list.
        TestServer.waitFor(() -> ComplaintActivity.getReasons(report).size() > 0);

        report.mReasonRl.performClick();
        ListView reasons = AccountSupport.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        // Position and id 1 pick the second reason; the assertion pins the label that choice must
        // show.
        reasons.performItemClick(null, 1, 1);
        assertEquals("广告骚扰", report.mReasonTv.getText().toString());

        report.mUIDRl.performClick();
        AccountSupport.pickPicture(report);
        // The tag is later required to equal the stored pic_name, so waiting for it to be non-null
        // waits for the picture to have its name.
        TestServer.waitFor(() -> report.mUIDIv.getTag() != null);

        report.mExplainEt.setText("sends ads all day");
        report.findViewById(R.id.tv_submit).performClick();
        List<Map<String, Object>> stored = server.table("complaints");
        // The submit is asynchronous, so the same list reference is polled until exactly one row
        // has appeared.
        TestServer.waitFor(() -> stored.size() == 1);
        Map<String, Object> row = stored.get(0);
        assertEquals("广告骚扰", row.get("reason"));
        assertEquals("sends ads all day", row.get("desc"));
        // String.valueOf lets the comparison hold whether the server kept source_id as a number or
        // as a string.
        assertEquals(Long.toString(other), String.valueOf(row.get("source_id")));
        assertEquals(report.mUIDIv.getTag(), row.get("pic_name"));
        // Object keys are the bucket name, a slash, then the picture name, so this proves the
        // picture itself was uploaded.
        assertTrue(server.objects.containsKey(StubServer.BUCKET + "/" + row.get("pic_name")));
    }
}
