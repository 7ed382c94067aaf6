// Stand-in for the Matisse fork's selection listener: onSelected is told the picked items, their
// uris and their paths.
package com.zhihu.matisse.listener;

import android.net.Uri;

import com.zhihu.matisse.internal.entity.Item;

import java.util.List;

public interface OnSelectedListener {
    void onSelected(List<Item> items, List<Uri> uris, List<String> paths);
}
