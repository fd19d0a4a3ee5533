package app.util;

import I3.g_2;
import com.google.common.base.Preconditions;

public abstract class BitReader {
    /**
     * Reads a value that uses escape codes. An all-ones code adds an escape field, and an all-ones
     * escape adds an extra field. Returns -1 if the stream runs short at any stage. With widths 5,
     * 8 and 16, the largest result is 31 + 255 + 65535.
     */
    public static int readEscapedValue(
        g_2 bitStream, int codeBitCount, int escapeBitCount, int extraBitCount) {
        // Widths of at most 31 keep 1 << n positive in an int.
        Preconditions.checkArgument(Math.max(Math.max(codeBitCount, escapeBitCount), extraBitCount) <= 31);
        int maxCode = (1 << codeBitCount) - 1;
        int maxEscape = (1 << escapeBitCount) - 1;
        MathUtils.checkSum(MathUtils.checkSum(maxCode, maxEscape), 1 << extraBitCount);
        if (bitStream.available() < codeBitCount) {
            return -1;
        } else {
            int value = bitStream.readBits(codeBitCount);
            if (value == maxCode) {
                if (bitStream.available() < escapeBitCount) {
                    return -1;
                }

                int escape = bitStream.readBits(escapeBitCount);
                value += escape;
                if (escape == maxEscape) {
                    if (bitStream.available() < extraBitCount) {
                        return -1;
                    }

                    value += bitStream.readBits(extraBitCount);
                }
            }

            return value;
        }
    }

    /**
     * Both flags are read before either optional field, so this order must match the stream.
     */
    public static void skipBlockHeader(g_2 bitStream) {
        bitStream.skipBits(3);
        bitStream.skipBits(8);
        boolean isExtLen = bitStream.readBit();
        boolean isReserveDataExist = bitStream.readBit();
        if (isExtLen) {
            bitStream.skipBits(5);
        }

        if (isReserveDataExist) {
            bitStream.skipBits(6);
        }

    }

    /**
     * A 2-bit code selects the layout; code 3 consumes only those 2 bits.
     */
    public static void skipCodeBlockData(g_2 bitStream) {
        int infoBlkDatCde = bitStream.readBits(2);
        if (infoBlkDatCde == 0) {
            bitStream.skipBits(6);
        } else {
            // If the stream runs short, readEscapedValue returns -1, the count becomes 0, and no
            // entries are skipped.
            int cbDatCnt = readEscapedValue(bitStream, 5, 8, 16) + 1;
            int multi;
            int offLenLen;
            int offInitMin;
            boolean fillAngles;
            if (infoBlkDatCde == 1) {
                bitStream.skipBits(cbDatCnt * 7);
            } else {
                if (infoBlkDatCde != 2) {
                    return;
                }

                // The flag selects multiplier 1 with 7- and 8-bit fields, or multiplier 5 with 5-
                // and 6-bit fields.
                fillAngles = bitStream.readBit();
                if (fillAngles) {
                    multi = 1;
                } else {
                    multi = 5;
                }

                if (fillAngles) {
                    offLenLen = 7;
                } else {
                    offLenLen = 5;
                }

                if (fillAngles) {
                    offInitMin = 8;
                } else {
                    offInitMin = 6;
                }

                for (int i = 0; i < cbDatCnt; ++i) {
                    boolean codeBlkChanExist = bitStream.readBit();
                    int cbVal;
                    if (codeBlkChanExist) {
                        bitStream.skipBits(7);
                        cbVal = 0;
                    } else {
                        int codeBlkChanNo = bitStream.readBits(2);
                        if (codeBlkChanNo == 3 && bitStream.readBits(offLenLen) * multi != 0) {
                            bitStream.skipBit();
                        }

                        cbVal = bitStream.readBits(offInitMin) * multi;
                        // Values other than 0 and 180 carry one extra bit.
                        if (cbVal != 0 && cbVal != 180) {
                            bitStream.skipBit();
                        }

                        bitStream.skipBit();
                    }

                    // A set bit here also skips the next entry, because i advances twice.
                    if (cbVal != 0 && cbVal != 180 && bitStream.readBit()) {
                        ++i;
                    }
                }

            }
        }
    }
}
