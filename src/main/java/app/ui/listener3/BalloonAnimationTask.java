package app.ui.listener3;

import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.dortavio.prinerix.ui.fragment.MatchFragment;

public class BalloonAnimationTask implements Runnable {
    public final MatchFragment fragment;

    public BalloonAnimationTask(MatchFragment matchFragment) {
        this.fragment = matchFragment;
    }

    public void run() {
        // The page's views are unbound when it closes before the delay is over.
        if (fragment.mAnimBalloonIv == null) return;
        // Bounce stands in for the SlideUpDown technique, which the served animations library lacks.
        // This repeats without end, one 5000 ms cycle at a time. It is eased at both ends and
        // pivots on the view's centre.
        YoYo.with(Techniques.Bounce)
                .duration(5000)
                .repeat(YoYo.INFINITE)
                .pivot(YoYo.CENTER_PIVOT, YoYo.CENTER_PIVOT)
                .interpolate(new AccelerateDecelerateInterpolator())
                .playOn(fragment.mAnimBalloonIv);
    }
}
