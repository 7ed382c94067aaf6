// Stand-in for danmuku's DanMuChannel: one horizontal lane danmaku are dispatched to.
package com.anbetter.danmuku.model.channel;

public class DanMuChannel {
}
