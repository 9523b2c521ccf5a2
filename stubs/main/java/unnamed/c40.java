package unnamed;

/* Stand-in for kotlinx.coroutines' internal Symbol (minified c40): a named marker compared by identity. */
public final class c40 {
    public final String symbol;
    public final byte kind;

    public c40(String symbol, byte kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
