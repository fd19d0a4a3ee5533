package ui.password;

/**
 * Shows every character of the wrapped text as an asterisk.
 */
public final class MaskedText implements CharSequence {
    public CharSequence text;
    /**
     * Every index maps to an asterisk, so the real characters are never exposed through charAt.
     */
    @Override public char charAt(int i) { return '*';  }
    @Override public int length() { return text.length(); }
    @Override public CharSequence subSequence(int i, int i1) { MaskedText m = new MaskedText(); m.text = text.subSequence(i, i1); return m; }
}
