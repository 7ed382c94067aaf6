/*
 * Runnable that reloads the bottle list on the fragment reached through its SubmitCallback owner
 * and that callback's own owner.
 */
package app.ui.listener3;

public class DelayedRefreshTask implements Runnable
{
    public final SubmitCallback owner;
    public DelayedRefreshTask(SubmitCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.fragment.loadBottles();
    }
}
