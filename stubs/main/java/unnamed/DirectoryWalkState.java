package unnamed;

import java.io.File;

/* Stand-in for kotlin.io's FileTreeWalk.WalkState: one directory's place in a walk. */
public abstract class DirectoryWalkState {
    public final File root;

    public DirectoryWalkState(File root) {
        this.root = root;
    }

    /** The next file of this directory, or null when it has none left. */
    public abstract File next();
}
