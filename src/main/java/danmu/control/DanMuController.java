/*
 * Declares what a danmaku controller must offer: callers feed timed items in singly or in bulk,
 * plug in how items are dispatched and how fast they move, size the area, and pause, hide or reset
 * playback.
 */
package danmu.control;

import com.anbetter.danmuku.control.dispatcher.IDanMuDispatcher;
import com.anbetter.danmuku.control.speed.SpeedController;
import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.view.OnDanMuCompleteListener;

import java.util.List;

public interface DanMuController {

    void addDanMu(int time, DanMuModel danMuModel);

    void setDispatcher(IDanMuDispatcher danMuDispatcher);

    void setSpeedController(SpeedController speedController);

    void setSize(int sw, int sh);

    void setCompleteListener(OnDanMuCompleteListener completeListener);

    void reset();

    void addDanMus(List<DanMuModel> danMuModels);

    void setPaused(boolean paused);

    void setVisible(boolean visible);
}
