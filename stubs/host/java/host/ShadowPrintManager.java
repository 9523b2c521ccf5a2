/*
 * Host stand-in (test scope) for android.print.PrintManager: a Robolectric shadow, because Robolectric
 * has no print service. print() does at once what the system's print spooler does with a new job: it
 * starts the app's adapter, lays it out, has it write all pages into a file of its own, and finishes
 * it. The jobs are kept, so a run can read what was printed.
 */
package host;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(PrintManager.class)
public class ShadowPrintManager {
    private static final List<Job> jobs = new ArrayList<>();

    /** One print job: its name, what the adapter's layout said, and the file its pages went to once written. */
    public static final class Job {
        public final String name;
        public final File output;
        public PrintDocumentInfo info;
        public boolean written;
        public String failure;

        Job(String name, File output) {
            this.name = name;
            this.output = output;
        }
    }

    /** The jobs printed so far, oldest first. */
    public static List<Job> getJobs() {
        return jobs;
    }

    @Resetter
    public static void reset() {
        jobs.clear();
    }

    /** Spools the job; like the platform's answer without a print service, it returns no PrintJob. */
    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter adapter, PrintAttributes attributes) {
        Job job;
        try {
            File output = File.createTempFile("print-job", ".pdf");
            output.deleteOnExit();
            job = new Job(printJobName, output);
        } catch (IOException exception) {
            throw new IllegalStateException(exception);
        }
        jobs.add(job);
        adapter.onStart();
        adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                job.info = info;
                write(adapter, job);
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                job.failure = String.valueOf(error);
                adapter.onFinish();
            }

            @Override
            public void onLayoutCancelled() {
                job.failure = "cancelled";
                adapter.onFinish();
            }
        }, new Bundle());
        return null;
    }

    private static void write(PrintDocumentAdapter adapter, Job job) {
        ParcelFileDescriptor destination;
        try {
            destination = ParcelFileDescriptor.open(job.output, ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_TRUNCATE);
        } catch (IOException exception) {
            throw new IllegalStateException(exception);
        }
        adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, destination, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
            @Override
            public void onWriteFinished(PageRange[] pages) {
                job.written = true;
                finish();
            }

            @Override
            public void onWriteFailed(CharSequence error) {
                job.failure = String.valueOf(error);
                finish();
            }

            @Override
            public void onWriteCancelled() {
                job.failure = "cancelled";
                finish();
            }

            private void finish() {
                try {
                    destination.close();
                } catch (IOException exception) {
                    throw new IllegalStateException(exception);
                }
                adapter.onFinish();
            }
        });
    }
}
