// Stand-in for the RongIM kit's IUnReadMessageObserver: the unread total of some conversation types changed.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
