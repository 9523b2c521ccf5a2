/*
 * Converter that passes source.current() to its argument, which must be a ValueSink, and returns
 * kotlin.Unit. Every kind value takes the same path, so kind has no effect on the result.
 */
package unnamed;

public final class ValueWriter implements Converter {
    public final byte kind;
    public final ValueSource source;

    public ValueWriter(ValueSource source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object convert(Object bag) {
        switch (kind) {
            case 0:
                ((ValueSink) bag).accept(source.current());
                return kotlin.Unit.INSTANCE;
            case 1:
                ((ValueSink) bag).accept(source.current());
                return kotlin.Unit.INSTANCE;
            default:
                ((ValueSink) bag).accept(source.current());
                return kotlin.Unit.INSTANCE;
        }
    }
}
