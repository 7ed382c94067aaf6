/*
 * Parses a reply whose "data" is an array of tasks into a List of Task and passes it on with errno
 * and message. If "data" is missing or is not an array, the caller gets null data. JSON failures
 * report "ERROR" and transport failures report "NONETWORK", using the account's Context for the
 * message.
 */
package app.trans.callback;

import android.content.Context;
import android.util.Log;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.IResponse;
import com.dortavio.prinerix.trans.data.Task;
import com.dortavio.prinerix.utils.HttpUtils;
import com.tlink.prinerix.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskListCallback extends HttpUtils.HttpCallback {
    public final IResponse response;
    public final BTAccount account;

    public TaskListCallback(BTAccount account, IResponse response) {
        this.account = account;
        this.response = response;
    }

    @Override
    public void onSuccess(Headers headers, String responseString) {
        try {
            JSONObject object = new JSONObject(responseString);
            String errno = object.optString("errno");
            String message = object.optString("message");
            JSONArray dataArray = object.optJSONArray("data");
            // The server's errno and message are still forwarded without an array, so server
            // errors are not hidden.
            if (dataArray == null) {
                response.onResponse(errno, message, null);
                return;
            }
            // An empty "data" array gives an empty list here, not null.
            List<Task> tasks = new ArrayList<>();
            // Tasks keep the array's order. For example, [{..},{..}] under "data" gives two Task
            // objects. A non-object element makes getJSONObject throw, and the whole reply becomes
            // "ERROR".
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject oneObject = dataArray.getJSONObject(i);
                if (oneObject == null) continue;
                Task task = new Task();
                task.fromJson(oneObject);
                tasks.add(task);
            }
            response.onResponse(errno, message, tasks);
        } catch (JSONException e) {
            // Unparseable JSON, or a non-object element, gives "ERROR" and the exception text.
            Log.e("BTAccount", "getTaskList : " + e.toString());
            response.onResponse("ERROR", e.toString(), null);
        }
    }

    @Override
    public void onError(String e) {
        Log.e("BTAccount", "getTaskList : " + e);
        // The Context from the account is used only for the localized no-network string.
        Context context = BTAccount.getContext(account);
        response.onResponse("NONETWORK", context.getString(R.string.str_no_network), null);
    }
}
