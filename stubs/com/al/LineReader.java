// Stand-in for an AMap location SDK internal (a line reader over a stream, readable name): reads
// lines in its charset.
package com.al;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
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

    /** The next line without its end ("\n" or "\r\n"). */
    public String readLine() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(80);
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            out.write(b);
        }
        if (b == -1 && out.size() == 0) {
            throw new EOFException();
        }
        String line = new String(out.toByteArray(), charset);
        return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
    }
}
