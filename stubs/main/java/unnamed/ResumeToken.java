package unnamed;

/* Stand-in for a kotlinx.coroutines internal type named in CancellableContinuation's members (ResumeToken). */
public class ResumeToken {
}
