// Stand-in for the RongCloud call SDK's RongCallClient: calls are a device, so this only keeps the
// listeners and the current call session (no media engine).
package io.rong.calllib;

public class RongCallClient {
    private static final RongCallClient INSTANCE = new RongCallClient();
    private static RongCallMissedListener missedListener;
    private static IRongReceivedCallListener receivedListener;
    private RongCallSession callSession;

    public static RongCallClient getInstance() { return INSTANCE; }

    public static void setMissedCallListener(RongCallMissedListener listener) { missedListener = listener; }

    public static void setReceivedCallListener(IRongReceivedCallListener listener) { receivedListener = listener; }

    public RongCallSession getCallSession() { return callSession; }

    public void setCallSession(RongCallSession session) { callSession = session; }

    public void changeCallMediaType(RongCallCommon.CallMediaType mediaType) {
        if (callSession != null) callSession.setMediaType(mediaType);
    }
}
