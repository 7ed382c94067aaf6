// Stand-in for lockpattern's LockPatternUtil: patternToHash(List<Cell>) is the pattern's SHA-1
// hash (of the cell positions 0..8 in order); checkPattern(List<Cell>, byte[]) checks a pattern
// against a stored hash.
package com.star.lockpattern.util;

import com.star.lockpattern.widget.LockPatternView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

public class LockPatternUtil {
    public static byte[] patternToHash(List<LockPatternView.Cell> pattern) {
        if (pattern == null) {
            return null;
        }
        byte[] res = new byte[pattern.size()];
        for (int i = 0; i < pattern.size(); i++) {
            res[i] = (byte) pattern.get(i).getIndex();
        }
        try {
            return MessageDigest.getInstance("SHA-1").digest(res);
        } catch (NoSuchAlgorithmException e) {
            return res;
        }
    }

    public static boolean checkPattern(List<LockPatternView.Cell> pattern, byte[] storedHash) {
        if (pattern == null || storedHash == null) {
            return false;
        }
        return Arrays.equals(storedHash, patternToHash(pattern));
    }
}
