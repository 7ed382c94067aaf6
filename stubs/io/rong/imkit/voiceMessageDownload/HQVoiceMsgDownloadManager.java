// Stand-in for the RongIM kit's HQVoiceMsgDownloadManager: voice files are already local in the
// stand-in, so queued entries are only remembered (newest kept per message UId).
package io.rong.imkit.voiceMessageDownload;

import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.message.HQVoiceMessage;

public class HQVoiceMsgDownloadManager {
    private static final HQVoiceMsgDownloadManager INSTANCE = new HQVoiceMsgDownloadManager();
    private final Map<String, AutoDownloadEntry> queue = new LinkedHashMap<>();

    public static HQVoiceMsgDownloadManager getInstance() { return INSTANCE; }

    /** Only high-quality voice messages are queued; the owner (a fragment) is not kept. */
    public void enqueue(Object owner, AutoDownloadEntry entry) {
        if (entry == null || entry.getMessage() == null) return;
        if (!(entry.getMessage().getContent() instanceof HQVoiceMessage)) return;
        queue.put(entry.getMessage().getUId(), entry);
    }
}
