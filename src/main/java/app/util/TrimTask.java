/*
 * Trims a disk cache to its size limit and rebuilds its journal when the cache reports that one is
 * needed; call lets an executor run this as a Callable.
 */
package app.util;

import com.al.LruDiskCache;

import java.util.concurrent.Callable;

public class TrimTask implements Callable<Void> {

    public final LruDiskCache cache;

    public TrimTask(LruDiskCache cache) {
        this.cache = cache;
    }

    public Void runTrim() throws Exception {
        // Holding the cache's monitor keeps other code that locks the same cache out between the
        // trim and the rebuild.
        synchronized (cache) {
            // nothing to do once the cache has no writer
            if (LruDiskCache.getWriter(cache) == null) {
                return null;
            }
            LruDiskCache.trimToSize(cache);
            if (LruDiskCache.needsRebuild(cache)) {
                LruDiskCache.rebuildJournal(cache);
                // The op count restarts at 0 only after a rebuild.
                LruDiskCache.setOpCount(cache, 0);
            }
        }
        return null;
    }

    @Override
    public Void call()
            throws Exception {
        return  runTrim();
    }
}
