package unnamed;

/* Stand-in for the result callback that CancelDispatcher (kind 0) tells of a cancel with a null result. */
public interface ResultCallback {
    void onResult(Object result);
}
