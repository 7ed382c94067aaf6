/*
 * Shows a city video feed in an AlivcVideoPlayView. The first fetch runs in lazyLoad, and another
 * runs whenever setCity is called after the page has started. Each request sends the city, the
 * last GPS fix (0,0 without one) and lastView. lastView is saved in preferences under
 * LocalLastView and restored in onCreateView. The player gets a refresh listener holding this
 * fragment, and accessLoadVideos lets outside code run the guarded load.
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

import app.ui.listener3.LocalPageChangeListener;
import app.ui.listener3.LocalVideoPlayCallback;
import app.ui.listener3.LocalVideoCallback;

public class LocalFragment extends BaseFragment {

    public static String   TAG = "LocalFragment";

    public View           rootView;
    public Unbinder       unbinder;
    /**
     * In this class, page changes only through the static setPage.
     */
    public int            page;
    public int            pageSize = 10;
    public String         city;
    /**
     * Marker sent with every fetch; saveLastView stores it in preferences so later sessions start
     * from it.
     */
    public String         lastView;
    /**
     * While this is true, loadVideos returns at once without fetching.
     */
    public boolean        loading = false;

    @BindView(R.id.video_play)
    public AlivcVideoPlayView mVideoPlayView;

    public static void accessLoadVideos(LocalFragment fragment) {
        fragment.loadVideos();
    }

    public static int getPage(LocalFragment fragment) {
        return fragment.page;
    }

    public static String getLastView(LocalFragment fragment) {
        return fragment.lastView;
    }

    public static int setPage(LocalFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static String getFragmentTag() {
        return TAG;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_local, null);
        unbinder = ButterKnife.bind(this, rootView);
        lastView = PreferenceManager.getInstance(getActivity()).getString2("LocalLastView", "");

        initRefreshListener();

        onInitialized();

        return rootView;
    }

    public void onInitialized() {

    }

    @Override
    public void lazyLoad() {
        fetchVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only when the page is really visible, so the hidden tab in the home
        // pager stays silent.
        if (isUserVisibleInHierarchy()) {
            mVideoPlayView.resumePlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mVideoPlayView.pausePlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is null-checked before destroy, and unbind runs afterwards so the field is
        // cleared last.
        if (mVideoPlayView != null) {
            mVideoPlayView.destroy();
        }
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!pageStarted) {
            return;
        }

        if (isVisibleToUser) {
            mVideoPlayView.resumePlay();
        } else {
            mVideoPlayView.pausePlay();
        }
    }

    public void setCity(String city) {
        this.city = city;
        // Before the page starts, the city is only stored, and the first fetch from lazyLoad uses
        // it.
        if (pageStarted) {
            fetchVideos();
        }
    }

    public void saveLastView(String lastView) {
        this.lastView = lastView;
        PreferenceManager.getInstance(getActivity()).putString2("LocalLastView", lastView);
    }

    public void resetAndFetch() {
        // The player list is cleared before the new fetch so old items are not mixed with the
        // results.
        mVideoPlayView.resetList();
        fetchVideos();
    }

    public void fetchVideos() {
        // Coordinates stay 0,0 while GPS has no fix yet.
        double latitude = 0;
        double longitude = 0;
        AMapLocation location = GPSUtils.getInstance().getLastLocation();
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }

        // This fetch passes 1 and LocalVideoPlayCallback, while loadVideos passes 0 and
        // LocalVideoCallback.
        BTMarket.getInstance().fetchCityVideos(city, longitude, latitude, 1, lastView, new LocalVideoPlayCallback(this));
    }

    private void initRefreshListener() {
        mVideoPlayView.setOnRefreshDataListener(new LocalPageChangeListener(this));
    }

    private void loadVideos() {
        if (loading) {
            return;
        }

        double latitude = 0;
        double longitude = 0;
        AMapLocation location = GPSUtils.getInstance().getLastLocation();
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }

        BTMarket.getInstance().fetchCityVideos(city, longitude, latitude, 0, lastView, new LocalVideoCallback(this));
    }
}
