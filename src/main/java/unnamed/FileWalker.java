/*
 * Walks one directory level. The first next() call lists the root, later calls hand out children
 * by index, and then the root itself follows.
 */
package unnamed;

import java.io.File;

public final class FileWalker extends DirectoryWalkState {
   public File[] children;
   public int childIndex;
   public boolean listed;
   public boolean rootVisited;

   public FileWalker(File root) {
      super(root);
   }

   // Yields every child of the root, then the root itself, then null
   @Override
   public final File next() {
      boolean listed = this.listed;
      File root = this.root;
      // listFiles gives null for a non-directory or an I/O error. Setting listed then stops
      // further attempts, so only the root is returned.
      if (!listed && this.children == null) {
         this.children = root.listFiles();
         if (this.children == null) {
            this.listed = true;
         }
      }

      File[] children = this.children;
      if (children != null && this.childIndex < children.length) {
         return children[this.childIndex++];
      }

      if (!this.rootVisited) {
         this.rootVisited = true;
         return root;
      }

      return null;
   }
}
