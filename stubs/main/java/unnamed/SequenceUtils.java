package unnamed;

import java.util.List;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/* Stand-in for Kotlin's sequence helpers (SequencesKt). */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static Object firstOrNull(Sequence sequence) {
        return SequencesKt.firstOrNull(sequence);
    }

    public static List toList(Sequence sequence) {
        return SequencesKt.toList(sequence);
    }
}
