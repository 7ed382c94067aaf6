// Stand-in for the RongIM kit's IRealTimeLocationStateListener: live location-sharing participants.
package io.rong.imkit.plugin.location;

import java.util.List;

public interface IRealTimeLocationStateListener {
    void onParticipantChanged(List<String> userIdList);

    void onErrorException();
}
