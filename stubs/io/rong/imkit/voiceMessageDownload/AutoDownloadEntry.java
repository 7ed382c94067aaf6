// Stand-in for the RongIM kit's AutoDownloadEntry: a message queued for voice download, with its priority.
package io.rong.imkit.voiceMessageDownload;

import io.rong.imlib.model.Message;

public class AutoDownloadEntry {
    public enum DownloadPriority { HIGH }

    private final Message message;
    private final DownloadPriority priority;

    public AutoDownloadEntry(Message message, DownloadPriority priority) {
        this.message = message;
        this.priority = priority;
    }

    public Message getMessage() { return message; }
}
