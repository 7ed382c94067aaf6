/*
 * A Runnable that calls startAnim(false) on the head animation view each time it runs. It holds
 * only that view.
 */
package app.widget.listener;

import com.dortavio.prinerix.ui.view.HeadAnimView;

public class HeadAnimDelayHideTask implements Runnable {
    private final HeadAnimView headAnim;

    public HeadAnimDelayHideTask(HeadAnimView headAnim) {
        this.headAnim = headAnim;
    }

    @Override
    public void run() {
        headAnim.startAnim(false);
    }
}
