package unnamed;

/* Stand-in for kotlinx.coroutines' ChildJob type (a child job / a completion handler). */
public interface ChildJob {
}
