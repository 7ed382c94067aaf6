/*
 * Signs in through WalletSupport, opens RewardCenterActivity and waits for the five task rows from
 * the server. The first row must offer "go complete" and the second show completed. Clicking the
 * first row's action opens MediaActivity for the signed-in uid and finishes the reward screen.
 */
package com.dortavio.prinerix.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.activity.MediaActivity;
import com.dortavio.prinerix.ui.activity.RewardCenterActivity;
import com.tlink.prinerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reward tasks: each row shows whether the server counts it done, and leads to its screen. */
@RunWith(RobolectricTestRunner.class)
public class RewardCenterTest {
    @Test
    public void tasksShowServerStateAndLeadToTheirScreen() throws Exception {
        long uid = WalletSupport.signIn(TestServer.start());
        RewardCenterActivity activity = Robolectric.buildActivity(RewardCenterActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Waiting for all five rows also ensures rows 0 and 1 are laid out for getChildAt.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 5);

        View uploadPhoto = list.getChildAt(0);
        View completeProfile = list.getChildAt(1);
        assertEquals(activity.getString(R.string.str_go_complete), action(uploadPhoto).getText().toString());
        assertEquals(activity.getString(R.string.str_completed), action(completeProfile).getText().toString());

        TestServer.click(action(uploadPhoto));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), next.getComponent().getClassName());
        // The uid travels as a string extra.
        assertEquals(String.valueOf(uid), next.getStringExtra("uid"));
        assertTrue(activity.isFinishing());
    }

    private static TextView action(View row) {
        return row.findViewById(R.id.tv_action);
    }
}
