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
        fragment.mHeadAnimFl.startAnim(true);
    }
}
