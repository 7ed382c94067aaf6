// Stand-in for the RongIM kit's DestructManager: burn-after-reading countdowns. A read burn message
// counts down its destruct time (seconds; 10 when unset), ticking the listeners keyed by its UId,
// then is deleted from the store and the listeners get onStop.
package io.rong.imkit.destruct;

import android.os.CountDownTimer;

import java.util.HashMap;
import java.util.Map;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class DestructManager {
    private static final DestructManager INSTANCE = new DestructManager();
    private final Map<String, Map<String, RongIMClient.DestructCountDownTimerListener>> listeners = new HashMap<>();
    private final Map<String, Long> left = new HashMap<>();
    private final Map<String, CountDownTimer> timers = new HashMap<>();

    public static DestructManager getInstance() { return INSTANCE; }

    /** One listener per (uid, tag): a rebind replaces the row's earlier listener. */
    public void addListener(String uid, RongIMClient.DestructCountDownTimerListener listener, String tag) {
        if (uid == null) return;
        Map<String, RongIMClient.DestructCountDownTimerListener> byTag = listeners.get(uid);
        if (byTag == null) {
            byTag = new HashMap<>();
            listeners.put(uid, byTag);
        }
        byTag.put(tag, listener);
    }

    /** Seconds left as text, or "" when no countdown runs for that message. */
    public String getUnFinishTime(String uid) {
        Long s = left.get(uid);
        return s == null ? "" : String.valueOf(s);
    }

    public void startDestruct(final Message message) {
        final String uid = message == null ? null : message.getUId();
        if (uid == null || timers.containsKey(uid)) return;
        long seconds = message.getContent() != null && message.getContent().getDestructTime() > 0
                ? message.getContent().getDestructTime() : 10;
        left.put(uid, seconds);
        CountDownTimer timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long s = (millisUntilFinished + 999) / 1000;
                left.put(uid, s);
                Map<String, RongIMClient.DestructCountDownTimerListener> byTag = listeners.get(uid);
                if (byTag != null) {
                    for (RongIMClient.DestructCountDownTimerListener l : byTag.values()) l.onTick(s, uid);
                }
            }

            @Override
            public void onFinish() {
                timers.remove(uid);
                left.remove(uid);
                RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
                Map<String, RongIMClient.DestructCountDownTimerListener> byTag = listeners.remove(uid);
                if (byTag != null) {
                    for (RongIMClient.DestructCountDownTimerListener l : byTag.values()) l.onStop(uid);
                }
            }
        };
        timers.put(uid, timer);
        timer.start();
    }
}
