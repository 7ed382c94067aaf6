// Stand-in for danmuku's IDanMuDispatcher: picks the lane for a new danmaku.
package com.anbetter.danmuku.control.dispatcher;

public interface IDanMuDispatcher {
}
