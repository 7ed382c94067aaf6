// Stand-in for the RongIM kit's DraftHelper: a saved draft is either plain text or JSON {"content": ...}.
package io.rong.imkit.mention;

import org.json.JSONObject;

public class DraftHelper {
    private final String draft;

    public DraftHelper(String draft) {
        this.draft = draft;
    }

    public String decode() {
        if (draft == null) return null;
        try {
            JSONObject o = new JSONObject(draft);
            return o.optString("content");
        } catch (Exception e) {
            return draft;
        }
    }

    /** Mentions are not kept in drafts by the stand-in. */
    public void restoreMentionInfo() {
    }
}
