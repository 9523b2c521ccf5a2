package unnamed;

/**
 * Called by the parsers every so often while they work. The loader hands in one whose tick throws
 * (a CancellationException) once the load is cancelled, which ends the conversion there.
 */
public interface ProgressListener {
    void tick();
}
