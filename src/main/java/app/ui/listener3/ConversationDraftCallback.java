/*
 * Restores a saved conversation draft into the chat input once the IM client returns it. On
 * success the content is decoded and stored on the fragment. If the input extension exists and the
 * draft is non-empty, the text goes into the edit text, mention data is restored, and the cursor
 * moves to the end with focus. Success and error both end by setting the fragment as the
 * extension's click listener, when the extension exists.
 */
package app.ui.listener3;

import android.text.TextUtils;
import android.widget.EditText;

import com.dortavio.prinerix.ui.fragment.ConversationFragmentEx;

import io.rong.imkit.mention.DraftHelper;
import io.rong.imlib.RongIMClient;

public class ConversationDraftCallback extends RongIMClient.ResultCallback<String> {
    private final ConversationFragmentEx fragment;

    public ConversationDraftCallback(ConversationFragmentEx fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(RongIMClient.ErrorCode e) {
        if (ConversationFragmentEx.getRongExtension(fragment) != null) {
            ConversationFragmentEx.getRongExtension(fragment).setExtensionClickListener(fragment);
        }
    }

    @Override
    public void onSuccess(String content) {
        DraftHelper draftHelper = new DraftHelper(content);
        ConversationFragmentEx.setDraft(fragment,draftHelper.decode());
        if (ConversationFragmentEx.getRongExtension(fragment) != null) {
            if (!TextUtils.isEmpty(ConversationFragmentEx.getDraft(fragment))) {
                EditText editText = ConversationFragmentEx.getRongExtension(fragment).getInputEditText();
                editText.setText(ConversationFragmentEx.getDraft(fragment));
                draftHelper.restoreMentionInfo();
                // A selection at length() puts the cursor after the last restored character.
                editText.setSelection(editText.length());
                editText.requestFocus();
            }
            ConversationFragmentEx.getRongExtension(fragment).setExtensionClickListener(fragment);
        }
    }

}
