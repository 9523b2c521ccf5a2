package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/* Stand-in for kotlinx.coroutines.Job as the launch helpers return it: it carries the real job. */
public final class TaskJob {
    public final Job job;

    public TaskJob(Job job) {
        this.job = job;
    }

    public final void cancel(CancellationException cause) {
        job.cancel(cause);
    }

    public final boolean isActive() {
        return job.isActive();
    }
}
