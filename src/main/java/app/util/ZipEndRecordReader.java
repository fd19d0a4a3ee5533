/*
 * Finds a zip file's end-of-central-directory record by scanning backward from the end, and
 * returns the central directory's size and offset.
 */
package app.util;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

import zip.ZipEndRecord;

public abstract class ZipEndRecordReader {
    public static ZipEndRecord findEndOfCentralDirectory(RandomAccessFile randomAccessFile) throws IOException {
        long length = randomAccessFile.length();
        // The end record takes at least 22 bytes, so shorter files are rejected.
        long jLength = length - 22;
        long j = 0;
        if (jLength < 0) {
            throw new ZipException("File too short to be a zip file: " + randomAccessFile.length());
        }
        // The search stops 65558 bytes from the end, which covers the record plus the longest
        // allowed comment. A 70000-byte file is scanned from 69978 down to 4442.
        long jLength2 = length - 65558;
        if (jLength2 >= 0) {
            j = jLength2;
        }
        int jReverseBytes = Integer.reverseBytes(101010256);
        // scan backwards for the little-endian end record signature
        do {
            randomAccessFile.seek(jLength);
            if (randomAccessFile.readInt() == jReverseBytes) {
                // Skips the four 2-byte disk and entry-count fields.
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                ZipEndRecord zipEndRecord = new ZipEndRecord();
                // Both values are little-endian and unsigned, hence the byte reversal and the mask
                // into a long.
                zipEndRecord.centralDirectorySize = Integer.reverseBytes(randomAccessFile.readInt()) & 4294967295L;
                zipEndRecord.centralDirectoryOffset = Integer.reverseBytes(randomAccessFile.readInt()) & 4294967295L;
                return zipEndRecord;
            }
            jLength--;
        } while (jLength >= j);
        throw new ZipException("End Of Central Directory signature not found");
    }
}
