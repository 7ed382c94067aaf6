/*
 * Updates the conversation list once the conversation for a newly created discussion has been
 * fetched. The conversation is titled with the event's discussion name. It is then inserted as a
 * new item at the fragment's computed position, or it refreshes the matching item and its
 * on-screen view. When discussions are gathered, the single gathered item is the target instead of
 * a per-target entry, and a null conversation or an error leaves the list unchanged.
 */
package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.ConversationListFragmentEx;

import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class DiscussionConversationCallback extends RongIMClient.ResultCallback<Conversation>
{
    public final ConversationListFragmentEx fragment;
    public final String targetId;
    public final Event.CreateDiscussionEvent event;

    public DiscussionConversationCallback(ConversationListFragmentEx fragment, String targetId, Event.CreateDiscussionEvent event)
    {
        this.fragment = fragment;
        this.targetId = targetId;
        this.event = event;
    }

    @Override
    public void onSuccess(Conversation conversation)
    {
        if (conversation != null)
        {
            int position;
            if (this.fragment.getGatherState(Conversation.ConversationType.DISCUSSION))
            {
                position = ConversationListFragmentEx.getAdapter(this.fragment).findGatheredItem(Conversation.ConversationType.DISCUSSION);
            }
            else
            {
                position = ConversationListFragmentEx.getAdapter(this.fragment).findPosition(Conversation.ConversationType.DISCUSSION, this.targetId);
            }

            conversation.setConversationTitle(this.event.getDiscussionName());
            // A negative position means no matching item exists yet, so a new item is built.
            if (position < 0)
            {
                UIConversation uiConversation = UIConversation.obtain(this.fragment.getActivity(), conversation, this.fragment.getGatherState(Conversation.ConversationType.DISCUSSION));
                // The fragment hook runs before getInsertPosition reads the new item.
                this.fragment.onUIConversationCreated(uiConversation);
                int newPosition = ConversationListFragmentEx.getInsertPosition(this.fragment, uiConversation);
                ConversationListFragmentEx.getAdapter(this.fragment).add(uiConversation, newPosition);
                ConversationListFragmentEx.getAdapter(this.fragment).notifyDataSetChanged();
            }
            else
            {
                ConversationListFragmentEx.getAdapter(this.fragment).getItem(position).updateConversation(conversation, this.fragment.getGatherState(Conversation.ConversationType.DISCUSSION));
                // Rebinds the existing child view in place. Its child index is the adapter
                // position minus the first visible position plus the header count, so position 5
                // with first visible 3 and one header gives child 3.
                ConversationListFragmentEx.getAdapter(this.fragment).getView(position, ConversationListFragmentEx.getListView(this.fragment).getChildAt(position - ConversationListFragmentEx.getListView(this.fragment).getFirstVisiblePosition() + ConversationListFragmentEx.getListView(this.fragment).getHeaderViewsCount()), ConversationListFragmentEx.getListView(this.fragment));
            }
        }
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorCode)
    {
    }
}
