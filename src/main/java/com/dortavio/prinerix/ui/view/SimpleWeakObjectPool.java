package com.dortavio.prinerix.ui.view;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Pool of reusable objects held weakly, so pooled views can still be collected. get() gives one
 * back or null when none is left.
 */
public class SimpleWeakObjectPool<T> {

    public final List<WeakReference<T>> pool = new ArrayList<>();

    public synchronized T get() {
        while (!pool.isEmpty()) {
            T t = pool.remove(pool.size() - 1).get();
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    public synchronized void put(T t) {
        if (t != null) {
            pool.add(new WeakReference<>(t));
        }
    }
}
