package unnamed;

/* Stand-in for Compose animation's TwoWayConverter: to and from an AnimationVector. */
public final class TwoWayConverter implements BidirectionalConverter {
    public final Object convertToVector;
    public final Object convertFromVector;

    public TwoWayConverter(Object convertToVector, Object convertFromVector) {
        this.convertToVector = convertToVector;
        this.convertFromVector = convertFromVector;
    }
}
