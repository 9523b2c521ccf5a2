package unnamed;

/* Stand-in for kotlinx.coroutines' internal Symbol: a named marker compared by identity. */
public final class StateMarker {
    public final String symbol;
    public final byte kind;

    public StateMarker(String symbol, byte kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
