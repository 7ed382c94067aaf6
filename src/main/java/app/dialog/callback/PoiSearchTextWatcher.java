/*
 * Text watcher for the POISearchDialog input that, after each edit, either falls back to the
 * dialog's own searchPoi when the box is empty or runs an asynchronous AMap keyword search in the
 * dialog's current city, with the dialog receiving results as listener.
 */
package app.dialog.callback;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.amap.api.services.poisearch.PoiSearch;
import com.dortavio.prinerix.ui.dialog.POISearchDialog;

/**
 * 设置输入框监听
 */
public class PoiSearchTextWatcher implements TextWatcher {
    private final POISearchDialog dialog;

    public PoiSearchTextWatcher(final POISearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the text reverts to the dialog's default search instead of querying an empty
        // keyword.
        if(TextUtils.isEmpty(s.toString())){
            dialog.searchPoi();
        } else {
            PoiSearch.Query query = new PoiSearch.Query(s.toString(), "", dialog.city);
            query.setPageSize(30);// 设置每页最多返回多少条poiitem
            // Page 0 with size 30 fetches only the first 30 matches; every edit starts a new
            // search.
            query.setPageNum(0);// 设置查第一页
            PoiSearch search = new PoiSearch(POISearchDialog.getContextRef(dialog).get(), query);
            search.setOnPoiSearchListener(dialog);
            search.searchPOIAsyn();
        }
    }
}
