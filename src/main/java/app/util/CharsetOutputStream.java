/*
 * Collects bytes in memory and decodes them with the charset LineReader.getCharset picks for the
 * config, leaving off one final carriage return.
 */
package app.util;

import com.al.LineReader;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class CharsetOutputStream extends ByteArrayOutputStream {

    public final LineReader config;

    public CharsetOutputStream(LineReader config, int size) {
        super(size);
        this.config = config;
    }

    @Override
    public String toString() {
        // Only a single trailing \r is cut: bytes a b \r give count 3 and decode 2 bytes, while a
        // b \r \n is kept whole because its last byte is \n.
        int lengthToUse = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
        try {
            return new String(buf, 0, lengthToUse, LineReader.getCharset(config).name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
