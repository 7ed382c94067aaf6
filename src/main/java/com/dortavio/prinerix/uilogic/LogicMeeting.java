package com.dortavio.prinerix.uilogic;

import com.dortavio.prinerix.trans.data.MeetingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Relays meeting events to the meeting lists. Adding one already present by equals does nothing,
 * and removing drops the first match.
 */
public class LogicMeeting {

    public static LogicMeeting instance;

    public List<IMeetingListener> listeners = new ArrayList<>();

    public static LogicMeeting getInstance() {
        if (instance == null) {
            instance = new LogicMeeting();
        }
        return instance;
    }

    public void addListener(IMeetingListener listener) {
        if (listener == null)
            return;
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IMeetingListener listener) {
        if (listener == null)
            return;
        listeners.remove(listener);
    }

    public interface IMeetingListener {
        void onMeetingListRefresh();

        void onMeetingUpdated(MeetingInfo meetingInfo);
    }
}
