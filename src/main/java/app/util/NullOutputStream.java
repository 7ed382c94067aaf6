/*
 * Swallows every byte written; the inherited array writes also end in this empty write(int).
 */
package app.util;

import java.io.IOException;
import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    @Override
    public void write(int oneByte) throws IOException {
    }
}
