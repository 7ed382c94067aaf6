/*
 * Takes the result of a public service profile lookup and passes a successful profile to the
 * anonymous conversation fragment, which uses it to update its menu.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationAnonymousFragment;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.PublicServiceProfile;

public class AnonymousPublicServiceCallback extends RongIMClient.ResultCallback<PublicServiceProfile> {
    public final ConversationAnonymousFragment fragment;

    public AnonymousPublicServiceCallback(ConversationAnonymousFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(PublicServiceProfile publicServiceProfile) {
        fragment.updatePublicServiceMenu(publicServiceProfile);
    }

    /**
     * On an error nothing happens, so the menu stays as it was.
     */
    @Override
    public void onError(RongIMClient.ErrorCode errorCode) {
    }
}
