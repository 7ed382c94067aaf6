// Stand-in for the RongIM kit's AudioStateMessage: an event for the voice recorder's state machine.
package io.rong.imkit.manager;

public class AudioStateMessage {
    public int what;
    public Object obj;

    public static AudioStateMessage obtain() { return new AudioStateMessage(); }
}
