// Stand-in for an AMap location SDK internal (a line reader over a stream, readable name): keeps
// the stream's charset.
package com.al;

import java.io.InputStream;
import java.nio.charset.Charset;

public class LineReader {
    private final InputStream in;
    private final Charset charset;

    public LineReader(InputStream in, Charset charset) {
        this.in = in;
        this.charset = charset;
    }

    public static Charset getCharset(LineReader reader) {
        return reader.charset;
    }
}
