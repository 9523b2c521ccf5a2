package unnamed;

/**
 * Lambdas of the .xlsx parser, merged into one class by the minifier; kind selects the lambda.
 * Kind 21 turns an _xHHHH_ escape (a MatchHolder whose group 1 holds the four hex digits) into
 * the character it stands for.
 */
public final class LambdaDispatcher implements Converter {
    public final byte kind;

    public LambdaDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object convert(Object value) {
        if (kind == 21) {
            String hex = (String) ((MatchHolder) value).groupValues().get(1);
            return String.valueOf((char) Integer.parseInt(hex, 16));
        }
        throw new IllegalStateException("No lambda of kind " + kind);
    }
}
