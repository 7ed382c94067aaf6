/*
 * Result callback for an instant-messaging client call on the answers page; both success and error
 * are ignored, and neither reads the stored activity.
 */
package app.ui.listener;

import com.dortavio.prinerix.ui.activity.SCAnswersActivity;

import io.rong.imlib.RongIMClient;

/** 在答题页面 融云操作结果回调，结果不做处理 */
public class SCAnswersImCallback extends RongIMClient.ResultCallback<Boolean> {
    public final SCAnswersActivity activity;

    public SCAnswersImCallback(SCAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean success) {
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
    }
}
