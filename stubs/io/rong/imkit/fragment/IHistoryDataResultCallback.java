// Stand-in for the RongIM kit's IHistoryDataResultCallback: result of a history/list load.
package io.rong.imkit.fragment;

public interface IHistoryDataResultCallback<T> {
    void onResult(T data);

    void onError();
}
