package unnamed;

/* Stand-in for Compose's OperationArgContainer: an operation's object arguments. */
public final class ArgumentList {
    private final Object[] values;

    public ArgumentList(int size) {
        this.values = new Object[Math.max(size, 1)];
    }

    public final Object get(int index) {
        return values[index];
    }

    final void set(int index, Object value) {
        values[index] = value;
    }
}
