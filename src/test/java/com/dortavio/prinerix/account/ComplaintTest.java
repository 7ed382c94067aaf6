package com.dortavio.prinerix.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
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
        TestServer.waitFor(() -> ComplaintActivity.getReasons(report).size() > 0);

        report.mReasonRl.performClick();
        ListView reasons = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        reasons.performItemClick(null, 1, 1);
        assertEquals("广告骚扰", report.mReasonTv.getText().toString());

        report.mUIDRl.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        ViewGroup items = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        items.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        File picture = new File(report.getCacheDir(), "shot.jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestServer.waitFor(() -> report.mUIDIv.getTag() != null);

        report.mExplainEt.setText("sends ads all day");
        report.findViewById(R.id.tv_submit).performClick();
        List<Map<String, Object>> stored = server.table("complaints");
        TestServer.waitFor(() -> stored.size() == 1);
        Map<String, Object> row = stored.get(0);
        assertEquals("广告骚扰", row.get("reason"));
        assertEquals("sends ads all day", row.get("desc"));
        assertEquals(Long.toString(other), String.valueOf(row.get("source_id")));
        assertEquals(report.mUIDIv.getTag(), row.get("pic_name"));
        assertTrue(server.objects.containsKey(StubServer.BUCKET + "/" + row.get("pic_name")));
    }

    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
