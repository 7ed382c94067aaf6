package com.dortavio.prinerix.wallet;

import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dortavio.prinerix.TestServer;
import com.tlink.prinerix.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Signs an account of the stub server in, as login leaves it, and loads its profile. */
final class WalletSupport {
    private WalletSupport() {
    }

    private static int accounts;

    /** A new account (the server is shared by every test of the run), signed in. */
    static long signIn(StubServer server) throws Exception {
        String phone = "1390000" + String.format("%04d", ++accounts);
        long uid = server.addAccount(phone, "secret1", 1, "w4" + phone);
        TestServer.signIn(server, uid);
        return uid;
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The text of the last XToast shown. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.xtoast_text)).getText().toString();
    }

    /** The server's records of a table that belong to an account. */
    static List<Map<String, Object>> rowsOf(StubServer server, String table, long uid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : server.table(table)) {
            if (((Number) row.get("account_id")).longValue() == uid) rows.add(row);
        }
        return rows;
    }
}
