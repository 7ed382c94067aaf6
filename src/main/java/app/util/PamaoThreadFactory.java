/*
 * Builds threads named pamao#1, pamao#2 and so on, numbered from 1 in creation order, with an
 * atomic counter keeping numbers distinct across concurrent calls.
 */
package app.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class PamaoThreadFactory implements ThreadFactory {

    public final AtomicInteger counter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, new StringBuilder().append("pamao#")
                    .append(counter.getAndIncrement()).toString());
        return thread;
    }
}
