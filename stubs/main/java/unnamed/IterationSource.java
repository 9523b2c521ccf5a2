package unnamed;

/* Stand-in for kotlin.sequences.Sequence (renamed IterationSource). */
public interface IterationSource extends kotlin.sequences.Sequence {
}
