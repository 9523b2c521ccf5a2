package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A zip entry's stream that fails with an IOException once more than maxBytes have been read, so
 * a part that inflates without end cannot fill the memory.
 */
public final class EntryStream extends FilterInputStream {
    public final long maxBytes;
    public long bytesRead;

    public EntryStream(InputStream in, long maxBytes) {
        super(in);
        this.maxBytes = maxBytes;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b >= 0) {
            count(1);
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        if (n > 0) {
            count(n);
        }
        return n;
    }

    private void count(int n) throws IOException {
        bytesRead += n;
        if (bytesRead > maxBytes) {
            throw new IOException("Part too large");
        }
    }
}
