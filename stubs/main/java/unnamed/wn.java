package unnamed;

/* Stand-in for kotlin.coroutines.Continuation under its minified name wn. */
public interface wn extends kotlin.coroutines.Continuation<Object> {
}
