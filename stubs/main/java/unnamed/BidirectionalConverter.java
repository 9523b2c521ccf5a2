package unnamed;

/* Stand-in for Compose animation's TwoWayConverter; TwoWayConverter is one. */
public interface BidirectionalConverter {
}
