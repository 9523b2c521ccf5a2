package unnamed;

/* Stand-in for kotlin.sequences.Sequence. */
public interface IterationSource extends kotlin.sequences.Sequence {
}
