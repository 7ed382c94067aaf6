/*
 * Filename filter that accepts only names ending in ".cr"; neither the directory argument nor the
 * stored CrashHandler affects the decision.
 */
package app.callbacks;

import com.dortavio.prinerix.utils.CrashHandler;

import java.io.File;
import java.io.FilenameFilter;

public class CrashFileFilter implements FilenameFilter {

    public final CrashHandler handler;

    public CrashFileFilter(CrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".cr");
    }

}
