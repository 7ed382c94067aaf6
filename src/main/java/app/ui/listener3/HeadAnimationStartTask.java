package app.ui.listener3;

import com.dortavio.prinerix.ui.fragment.MatchFragment;

/**
 * This is a Runnable so the mHeadAnimFl call can be posted instead of run inline.
 */
public class HeadAnimationStartTask implements Runnable {
    public final MatchFragment fragment;

    public HeadAnimationStartTask(MatchFragment matchFragment) {
        this.fragment = matchFragment;
    }

    @Override
    public void run() {
        // The page's views are unbound when it closes before the delay is over.
        if (fragment.mHeadAnimFl == null) return;
        fragment.mHeadAnimFl.startAnim(true);
    }
}
