package unnamed;

/* Stand-in for kotlinx.coroutines' CompletionListener type (a child job / a completion handler). */
public interface CompletionListener {
}
