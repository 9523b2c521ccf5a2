package unnamed;

/* Stand-in for kotlinx.coroutines' Incomplete job state marker under its minified name ft0. */
public interface ft0 {
}
