/*
 * Shows a searchable, scrollable list of areas and returns the one the user picks to the caller.
 * onCreate inflates the layout, binds views and reads the current "area_code" extra before calling
 * initView2. initView2 wires the back button, the search watcher, the list and the adapter, shows
 * a loading animation and asks BTMarket.fetchAreas for data through an AreaListCallback. The
 * listener classes receive this activity and reach its state through the static accessors. A tap
 * on an item ends in onAreaClicked, which sets the result and finishes.
 */
package com.dortavio.prinerix.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dortavio.prinerix.trans.BTAccount;
import com.dortavio.prinerix.trans.BTMarket;
import com.dortavio.prinerix.trans.data.AreaData;
import com.dortavio.prinerix.ui.adapter.AreaAdapter;
import com.dortavio.prinerix.uilogic.LogicLanguage;
import com.dortavio.prinerix.uilogic.LogicLoadAnimation;
import com.tlink.prinerix.R;

import app.ui.listener.AreaSearchWatcher;
import app.ui.listener.AreaBackClickListener;
import app.ui.listener.AreaScrollListener;
import app.ui.listener.AreaListCallback;

import java.util.ArrayList;
import java.util.List;

public class AreaActivity extends SwipeBaseActivity implements AreaAdapter.OnAreaClickedListener {

    @BindView(R.id.iv_back)
    public ImageView mBackIv;
    @BindView(R.id.et_search)
    public EditText mSearchEt;

    public RecyclerView recyclerView;
    public List<AreaData> allAreas = new ArrayList<>();
    public List<AreaData> matchedAreas = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public AreaAdapter adapter;
    public String areaCode;
    public int selectedIndex;
    public LogicLoadAnimation loadAnimation = new LogicLoadAnimation();

    public TextWatcher searchWatcher = new AreaSearchWatcher(this);

    // Accessors used by the listener classes.
    public static List<AreaData> getMatchedAreas(AreaActivity activity) {
        return activity.matchedAreas;
    }

    public static List<AreaData> getAllAreas(AreaActivity activity) {
        return activity.allAreas;
    }

    public static AreaAdapter getAdapter(AreaActivity activity) {
        return activity.adapter;
    }

    public static String getAreaCode(AreaActivity activity) {
        return activity.areaCode;
    }

    public static LinearLayoutManager getLayoutManager(AreaActivity activity) {
        return activity.layoutManager;
    }

    public static LogicLoadAnimation getLoadAnimation(AreaActivity activity) {
        return activity.loadAnimation;
    }

    /**
     * Stores the adapter on the activity and returns the same instance, so a caller can assign and
     * use it in one expression.
     */
    public static AreaAdapter setAdapter(AreaActivity activity, AreaAdapter adapter) {
        activity.adapter = adapter;
        return adapter;
    }

    /**
     * Same pattern as setAdapter: stores the index and returns it unchanged.
     */
    public static int setSelectedIndex(AreaActivity activity, int selectedIndex) {
        activity.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    private void loadAreas() {
        BTMarket.getInstance().fetchAreas(new AreaListCallback(this));
    }

    @Override
    public void initView2() {
        super.initView2();
        // Runs after ButterKnife.bind in onCreate, because mBackIv and mSearchEt stay null until
        // the binding fills them.
        mBackIv.setOnClickListener(new AreaBackClickListener(this));
        mSearchEt.addTextChangedListener(searchWatcher);

        recyclerView = (RecyclerView)findViewById(R.id.rv_list);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setOnScrollListener(new AreaScrollListener(this));
        // An adapter already set through setAdapter is reused without setData, so it keeps
        // whatever data it holds; only a newly created adapter receives allAreas and the current
        // areaCode.
        if (adapter == null) {
            adapter = new AreaAdapter(this,this);
            adapter.setData(allAreas,areaCode);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setAdapter(adapter);
        }
        // The animation is shown in the RecyclerView's parent view before the fetch is started.
        loadAnimation.show(this,(ViewGroup) recyclerView.getParent());
        loadAreas();
    }

    public void refreshList() {
        // Empties allAreas, the same list object handed to the adapter, then passes it again with
        // the current areaCode and forces a full rebind.
        allAreas.clear();
        if (adapter == null) {
            adapter = new AreaAdapter(this,this);
        }
        adapter.setData(allAreas,areaCode);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        ButterKnife.bind(this);
        try {
            // Read before initView2 because a new adapter receives areaCode in setData; a missing
            // extra leaves it null.
            areaCode = getIntent().getStringExtra("area_code");
        } catch (Exception ex) {
        }
        initView2();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // Only stores the new code; the adapter keeps the value it was last given until
            // refreshList passes areaCode again.
            areaCode = intent.getStringExtra("area_code");
        } catch (Exception ex) {
        }
    }

    @Override
    public void onDestroy() {
        BTAccount.getInstance().fetchAccount(null);
        super.onDestroy();
    }

    @Override
    public void onAreaClicked(AreaData data) {
        Intent intent = new Intent();
        intent.putExtra("area_code",data.getCode());
        // The label comes from cn_name when LogicLanguage.isChinese reports true, and from us_name
        // otherwise; the caller gets result code 0 with both extras.
        if(LogicLanguage.isChinese(this)){
            intent.putExtra("area",data.getCn_name());
        } else {
            intent.putExtra("area",data.getUs_name());
        }
        setResult(0,intent);
        finish();
    }
}
