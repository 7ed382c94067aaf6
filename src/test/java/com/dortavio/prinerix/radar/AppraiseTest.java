/*
 * Checks, under Robolectric against a stub server, that an appraisal made through the user detail
 * screen's overflow menu raises the per-tag counts stored for the viewed account. The test seeds
 * an account with one existing tag count and signs a second account in. It then opens the detail
 * screen and waits for its user info before driving the menu, the appraise dialog and the server
 * table, in that order. A second appraisal shows that a reopened dialog starts with no tag
 * checked.
 */
package com.dortavio.prinerix.radar;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.activity.UserDetailActivity;
import com.tlink.prinerix.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Issue 13: an appraisal made from the user detail screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class AppraiseTest {
    @After
    public void tearDown() {
        // Destroys every screen opened through RadarSupport, so listeners they registered on app
        // singletons don't carry into the next test.
        RadarSupport.closeAll();
    }

    @Test
    public void appraisalFromUserDetailMenuIsStored() throws Exception {
        StubServer server = TestServer.start();
        RadarSupport.freshApp();
        long dave = server.addAccount("+86 13988111111", "pw123456", 1, "dave");
        // The seeded row starts the tag at a count of 2 to be incremented; it is a mutable HashMap
        // because the server updates rows in place.
        server.table("appraisals").add(new HashMap<>(Map.of("account_id", dave, "appraise_name", "funny", "count", 2L)));
        RadarSupport.signIn(server, "erin");
        UserDetailActivity detail = RadarSupport.open(UserDetailActivity.class, new Intent().putExtra("uid", Long.toString(dave)));
        // The menu acts on the loaded user info, so clicking before this point would act on
        // nothing.
        TestServer.waitFor(() -> UserDetailActivity.getUserInfo(detail) != null);

        detail.findViewById(R.id.iv_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = menu.getContentView().findViewById(R.id.lv_list);
        // Position 2 of the popup list is the appraise entry of this menu.
        items.performItemClick(null, 2, 2);
        Dialog appraise = ShadowDialog.getLatestDialog();
        RecyclerView tags = appraise.findViewById(R.id.rv_appraise_2ta);
        // Robolectric runs no layout pass here, so the RecyclerView is measured and laid out by
        // hand; without that, getChildAt(0) would return null.
        tags.measure(0, 0);
        tags.layout(0, 0, 1000, 1000);
        // Checks the first tag, the seeded one, so its stored count goes up instead of a new row
        // being added.
        tags.getChildAt(0).findViewById(R.id.radio).performClick();
        ((EditText) appraise.findViewById(R.id.et_appraise)).setText("kind");
        appraise.findViewById(R.id.btn_ok).performClick();

        // The typed tag adds a new row, so the table grows from 1 row to 2 once the server has
        // handled the submission.
        TestServer.waitFor(() -> server.table("appraisals").size() >= 2);
        Map<Object, Object> counts = server.table("appraisals").stream().filter(a -> ((Number) a.get("account_id")).longValue() == dave)
                .collect(Collectors.toMap(a -> a.get("appraise_name"), a -> ((Number) a.get("count")).longValue()));
        // Worked numbers: the checked tag goes from 2 to 3, and the typed tag is new at 1.
        assertEquals(Map.of("funny", 3L, "kind", 1L), counts);

        // A second appraisal starts with no tag checked: only the typed one is counted.
        detail.findViewById(R.id.iv_more).performClick();
        ListView again = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_list);
        again.performItemClick(null, 2, 2);
        Dialog second = ShadowDialog.getLatestDialog();
        ((EditText) second.findViewById(R.id.et_appraise)).setText("calm");
        second.findViewById(R.id.btn_ok).performClick();
        TestServer.waitFor(() -> server.table("appraisals").size() >= 3);
        // The new typed tag is at 1 while the seeded tag stays at 3, so no tag check was carried
        // over; no account filter is needed because only this account has rows.
        assertEquals(Map.of("funny", 3L, "kind", 1L, "calm", 1L), server.table("appraisals").stream()
                .collect(Collectors.toMap(a -> a.get("appraise_name"), a -> ((Number) a.get("count")).longValue())));
    }
}
