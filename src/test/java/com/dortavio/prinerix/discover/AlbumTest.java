/*
 * Walks the album screen end to end for a woman signed in against a stub server. The upload menu's
 * second item starts a gallery pick, which the test answers with a content URI backed by four
 * registered bytes. It then waits for the upload to appear in the server's media table and checks
 * that the list shows that row's image URL. Finally it selects the photo in edit mode and sets it
 * private through the drop menu.
 */
package com.dortavio.prinerix.discover;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.dortavio.prinerix.TestServer;
import com.dortavio.prinerix.ui.activity.MediaActivity;
import com.dortavio.prinerix.uilogic.LogicDropMenu;
import com.tlink.prinerix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

    /**
     * The album as the Me tab opens it: a photo picked from the gallery is uploaded, stored and
     * shown; selecting it in edit mode and choosing "private" stores the flag.
     */
    @Test
    public void uploadedPhotoShowsAndCanBeMadePrivate() throws Exception {
        StubServer server = TestServer.start();
        long her = DiscoverSupport.add(server, "13800000711", 2);
        DiscoverSupport.signIn(server, her);
        MediaActivity album = Robolectric.buildActivity(MediaActivity.class,
                new Intent().putExtra("uid", String.valueOf(her))).setup().get();

        TestServer.click(album.mUploadTv);
        Dialog menu = ShadowDialog.getLatestDialog();
        // The dialog's content view wraps one container whose children are the menu items. Index 1
        // is the item whose click must start the activity-for-result read on the next lines.
        ViewGroup items = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        items.getChildAt(1).performClick();
        Intent pick = shadowOf(album).getNextStartedActivityForResult().intent;
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Registers the bytes so that opening the picked URI through the content resolver yields
        // them.
        shadowOf(album.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3, 4}));
        // Delivers a successful pick to the very request the activity started, as the gallery
        // would.
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        TestServer.waitFor(() -> photoOf(server, her) != null);
        Map<String, Object> photo = photoOf(server, her);
        TestServer.row(album.pictureFragment.mMediaRv, 0);
        assertEquals(1, album.pictureFragment.adapter.getItemCount());
        assertEquals(photo.get("image_url"), album.pictureFragment.adapter.mediaList.get(0).getImage_url());

        TestServer.click(album.mEditTv);
        View row = TestServer.row(album.pictureFragment.mMediaRv, 0);
        row.findViewById(R.id.radio).performClick();
        TestServer.click(album.mAuthTv);
        // Position 1 of the drop menu is the entry that must set the flag. The map being polled is
        // the server's stored row, so the wait sees the stored value.
        LogicDropMenu.getInstance().listView.performItemClick(null, 1, 1);
        TestServer.waitFor(() -> Boolean.TRUE.equals(photo.get("is_private")));
    }

    /**
     * Returns the first media row of the account, or null until an upload has been stored.
     */
    private static Map<String, Object> photoOf(StubServer server, long uid) {
        for (Map<String, Object> m : server.table("media")) {
            if (((Number) m.get("account_id")).longValue() == uid) return m;
        }
        return null;
    }
}
