package datamatrix;

import datamatrix.encoder.SymbolInfo;

/**
 * The state of one Data Matrix high-level encoding: the message, the position reached, the
 * codewords written so far, the symbol chosen for them and the encodation to switch to (-1: none).
 */
public final class EncoderContext {
    public final String message;
    public final StringBuilder codewords;
    public int pos;
    public int newEncoding = -1;
    public SymbolInfo symbolInfo;

    public EncoderContext(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    public boolean hasMoreCharacters() {
        return pos < message.length();
    }

    public char currentChar() {
        return message.charAt(pos);
    }

    public void writeChar(char codeword) {
        codewords.append(codeword);
    }

    /** Picks the smallest symbol that holds len codewords when the current one is too small. */
    public void updateSymbolInfo(int len) {
        if (symbolInfo != null && len <= symbolInfo.dataCapacity) {
            return;
        }
        for (SymbolInfo symbol : SymbolInfo.SYMBOLS) {
            if (len <= symbol.dataCapacity) {
                symbolInfo = symbol;
                return;
            }
        }
        throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message. Data codewords: " + len);
    }
}
