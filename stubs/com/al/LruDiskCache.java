// Stand-in for an AMap location SDK internal (its disk LRU cache, readable names): files in a
// directory up to a size limit, oldest dropped first, with a journal of operations.
package com.al;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruDiskCache {
    private static final int REBUILD_THRESHOLD = 2000;
    private final File directory;
    private final long maxSize;
    /**
     * Nothing in this stub adds to entries or size, and the constructor does not read an existing
     * journal, so trimToSize removes nothing and rebuildJournal writes an empty journal, whereas
     * the SDK's cache holds the files it stores.
     */
    private final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);
    private long size;
    private int opCount;
    private Writer journalWriter;

    public LruDiskCache(File directory, long maxSize) throws IOException {
        this.directory = directory;
        this.maxSize = maxSize;
        directory.mkdirs();
        journalWriter = new FileWriter(new File(directory, "journal"), true);
    }

    public static Writer getWriter(LruDiskCache cache) {
        return cache.journalWriter;
    }

    public static void trimToSize(LruDiskCache cache) throws IOException {
        Iterator<Map.Entry<String, Long>> it = cache.entries.entrySet().iterator();
        while (cache.size > cache.maxSize && it.hasNext()) {
            Map.Entry<String, Long> eldest = it.next();
            new File(cache.directory, eldest.getKey()).delete();
            cache.size -= eldest.getValue();
            it.remove();
            cache.opCount++;
            cache.journalWriter.write("REMOVE " + eldest.getKey() + "\n");
        }
        cache.journalWriter.flush();
    }

    public static boolean needsRebuild(LruDiskCache cache) {
        return cache.opCount >= REBUILD_THRESHOLD && cache.opCount >= cache.entries.size();
    }

    public static void rebuildJournal(LruDiskCache cache) throws IOException {
        cache.journalWriter.close();
        File journal = new File(cache.directory, "journal");
        try (Writer writer = new FileWriter(journal, false)) {
            for (Map.Entry<String, Long> entry : cache.entries.entrySet()) {
                writer.write("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
            }
        }
        cache.journalWriter = new FileWriter(journal, true);
    }

    public static void setOpCount(LruDiskCache cache, int opCount) {
        cache.opCount = opCount;
    }
}
