/*
 * Delayed task that asks the callback's dialog to create the discussion again with the next
 * attempt number.
 */
package app.dialog.callback;

/**
 * 创建讨论组再次重试
 */
public class PostChatRetryRunnable implements Runnable {
    public final PostChatRetryCallback callback;

    public PostChatRetryRunnable(PostChatRetryCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // e.g. a failed attempt 2 leads to createChatDiscussion(3).
        callback.dialog.createChatDiscussion(callback.retryCount + 1);
    }
}
