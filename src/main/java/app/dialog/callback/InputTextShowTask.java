package app.dialog.callback;

/**
 * Runnable that calls createChatDiscussion(0) on the owner's dialog.
 */
public class InputTextShowTask implements Runnable
{
    public final PostChatDiscussionCallback owner;

    public InputTextShowTask(PostChatDiscussionCallback owner)
    {
        this.owner=owner;
    }

    @Override
    public void run()
    {
        owner.dialog.createChatDiscussion(0);
    }
}
