/*
 * Builds threads named disklrucache#1, disklrucache#2 and so on, numbered from 1 in creation
 * order.
 */
package app.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DiskCacheThreadFactory implements ThreadFactory {

    /**
     * getAndIncrement is atomic, so threads made by concurrent callers still get distinct numbers.
     */
    public final AtomicInteger counter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, new StringBuilder().append("disklrucache#").
                append(counter.getAndIncrement()).toString());
        return thread;
    }
}
