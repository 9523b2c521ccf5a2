/*
 * A key compared only by its integer id; for example, id 3 hashes to 93.
 */
package unnamed;

public final class IntIdKey extends KeyBase {
   public final int id;

   public IntIdKey(int id) {
      this.id = id;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof IntIdKey && ((IntIdKey) other).id == this.id;
   }

   @Override
   public final int hashCode() {
      return this.id * 31;
   }
}
