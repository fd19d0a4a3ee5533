package symbols;

/**
 * kotlinx.coroutines' Symbol (a named marker value) under its shrunk name, with the merged
 * class's kind: the name is handed on to a real kotlinx Symbol, whose text it gives.
 */
public final class Symbol {
    public final int kind;
    public final kotlinx.coroutines.internal.Symbol symbol;

    public Symbol(int kind, String name) {
        this.kind = kind;
        this.symbol = new kotlinx.coroutines.internal.Symbol(name);
    }

    @Override
    public String toString() {
        return symbol.toString();
    }
}
