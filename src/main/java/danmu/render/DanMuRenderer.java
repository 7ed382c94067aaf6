/*
 * Abstract base for drawing one danmaku item in its channel on a Canvas, with hooks to pause,
 * hide, set speed and release resources.
 */
package danmu.render;

import android.graphics.Canvas;

import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.model.channel.DanMuChannel;

public abstract class DanMuRenderer {
    public abstract void setSuspended(boolean paused);

    public abstract void draw(Canvas canvas, DanMuModel danMu, DanMuChannel channel);

    public abstract void setSpeed(int normalTraslateSpeed);

    public abstract void setHidden(boolean hidden);

    public abstract void release();
}
