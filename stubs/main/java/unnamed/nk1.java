/* Stand-in for kotlinx.coroutines' Job under its minified name nk1 (b = isActive, a = cancel): hands the work on to a real Job. */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;

public final class nk1 {
    private final Job job;

    public nk1(Job job) {
        this.job = job;
    }

    public final boolean b() {
        return job.isActive();
    }

    public final void a(CancellationException cause) {
        job.cancel(cause);
    }
}
