package unnamed;

import java.util.List;

/* Compile-only stand-in for the app's file info dialog content (the file and document sections); not in the first commit. */
public final class ls {
    public final List fileInfo;
    public final List documentInfo;
    public final byte kind;

    public ls(List fileInfo, List documentInfo, byte kind) {
        this.fileInfo = fileInfo;
        this.documentInfo = documentInfo;
        this.kind = kind;
    }
}
