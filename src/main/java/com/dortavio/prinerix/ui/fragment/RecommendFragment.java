/*
 * Plays a feed of nearby videos in one video view, fetched with the last known location. The id of
 * the last viewed video is saved in preferences under "RecommendLastView", read back in
 * onCreateView and sent with each fetch. lazyLoad and refreshFeed call loadFeed, and
 * reloadFeedPage lets the listener classes call loadFeedPage for more. Playback pauses on onPause
 * and when hidden, and resumes when visible.
 */
package com.dortavio.prinerix.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.ui.alivideo.video.AlivcVideoPlayView;
import com.dortavio.prinerix.utils.GPSUtils;
import com.dortavio.prinerix.utils.PreferenceManager;
import com.tlink.prinerix.R;

import app.ui.listener3.RecommendPageListener;
import app.ui.listener3.RecommendVideoListResponse;
import app.ui.listener3.RecommendVideoResponse;

public class RecommendFragment extends BaseFragment {


    @BindView(R.id.video_play)
    public AlivcVideoPlayView mVideoPlayView;
    public int pageIndex;
    public static String TAG = "RecommendFragment";

    public String lastViewId;
    public Unbinder unbinder;
    public View rootView;
    /**
     * loadFeedPage returns early while this is true.
     */
    public boolean loading = false;
    public int pageSize = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recommend, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Empty string when nothing was saved; read before any fetch so the first request carries
        // it.
        lastViewId = PreferenceManager.getInstance(getActivity()).getString2("RecommendLastView", "");
        setRefreshListener();
        // Empty here; it runs after the refresh listener is set and before the view is returned.
        onInitialize();
        return rootView;
    }

    @Override
    public void lazyLoad() {
        loadFeed();
    }

    public void onInitialize(){}

    public void refreshFeed() {
        // The list is cleared before reloading, so the new results replace the old ones.
        mVideoPlayView.resetList();
        loadFeed();
    }

    public void loadFeed() {
        AMapLocation location = GPSUtils.getInstance().getLastLocation();
        // Without a last known fix both coordinates stay 0.0, and the request is still sent.
        double latitude = 0.0;
        double longitude = 0.0;
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }

        // loadFeed and loadFeedPage differ only in the third argument, 1 here and 0 there, and in
        // the response handler.
        BTMarket.getInstance().fetchNearbyVideos(longitude, latitude, 1, lastViewId, new RecommendVideoResponse(this));
    }

    private void setRefreshListener() {
        mVideoPlayView.setOnRefreshDataListener(new RecommendPageListener(this));
    }

    private void loadFeedPage() {

        if (loading) return;
        AMapLocation location = GPSUtils.getInstance().getLastLocation();
        double latitude = 0.0;
        double longitude = 0.0;
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        BTMarket.getInstance().fetchNearbyVideos(longitude, latitude, 0, lastViewId, new RecommendVideoListResponse(this));

    }

    public void saveLastViewId(String id) {
        lastViewId = id;
        // Also persisted, so the next onCreateView continues from this id.
        PreferenceManager.getInstance(getActivity()).putString2("RecommendLastView", id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayView != null) {
            // destroy runs before unbind nulls mVideoPlayView.
            mVideoPlayView.destroy();
        }
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoPlayView.pausePlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts playback only when the fragment is actually visible, not just resumed.
        if (isUserVisibleInHierarchy()) {
            mVideoPlayView.resumePlay();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility changes before pageStarted are ignored.
        if (!pageStarted) return;
        if (isVisibleToUser) {
            mVideoPlayView.resumePlay();
        } else {
            mVideoPlayView.pausePlay();
        }
    }

    // Accessors used by the listener classes.
    public static String getLastViewId(RecommendFragment fragment) {
        return fragment.lastViewId;
    }

    public static int getPageIndex(RecommendFragment fragment) {
        return fragment.pageIndex;
    }

    public static int setPageIndex(RecommendFragment fragment, int value) {
        fragment.pageIndex = value;
        return value;
    }

    // Accessors used by the listener classes.
    public static void reloadFeedPage(RecommendFragment fragment) {
        fragment.loadFeedPage();
    }
}
