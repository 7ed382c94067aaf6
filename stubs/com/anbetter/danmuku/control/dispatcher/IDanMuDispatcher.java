// Stand-in for danmuku's IDanMuDispatcher: picks the lane for a new danmaku.
package com.anbetter.danmuku.control.dispatcher;

import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.model.channel.DanMuChannel;

public interface IDanMuDispatcher {
    void dispatch(DanMuModel danMuView, DanMuChannel[] danMuChannels);
}
