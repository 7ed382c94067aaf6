// Stand-in for the RongIM SDK's CustomServiceConfig: customer-service session settings (no customer service here).
package io.rong.imlib;

public class CustomServiceConfig {
    public enum CSEvaEntryPoint { EVA_LEAVE, EVA_EXTENSION, EVA_END }

    public enum CSQuitSuspendType { NONE, SUSPEND }

    public boolean isBlack;
    public String announceMsg;
    public String announceClickUrl;
    public boolean isDisableLocation;
    public boolean robotSessionNoEva;
    public boolean isReportResolveStatus;
    public int userTipTime;
    public String userTipWord;
    public int adminTipTime;
    public String adminTipWord;
    public CSEvaEntryPoint evaEntryPoint = CSEvaEntryPoint.EVA_LEAVE;
    public CSQuitSuspendType quitSuspendType = CSQuitSuspendType.NONE;
}
