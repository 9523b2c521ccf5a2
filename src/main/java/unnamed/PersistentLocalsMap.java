/*
 * An immutable hash-trie map from SnapshotStateBase keys to LocalValueHolder values. put returns a
 * new map wrapping the updated root node, or this map when nothing changed. builder and toBuilder
 * both hand out a LocalsMapBuilder seeded with this map. Lookups with a key of any other type
 * return absent without reaching the trie.
 */
package unnamed;

import java.util.Map;

public final class PersistentLocalsMap extends TrieHashMap
   implements Map,
   LocalValueMap,
   PersistentLocalValueMap {
   /**
    * Shared empty instance, with an empty root node and size zero.
    */
   public static final PersistentLocalsMap EMPTY =
     new PersistentLocalsMap(TrieMapNode.EMPTY, 0);

   @Override
   public final TrieMapBuilder builder() {
      LocalsMapBuilder builder = new LocalsMapBuilder(this);
      builder.source = this;
      return builder;
   }

   @Override
   public final TrieMapBuilder toBuilder() {
      LocalsMapBuilder builder = new LocalsMapBuilder(this);
      builder.source = this;
      return builder;
   }

   @Override
   public final boolean containsKey(Object key) {
      return !(key instanceof SnapshotStateBase) ?
        false : super.containsKey((SnapshotStateBase) key);
   }

   @Override
   public final boolean containsValue(Object value) {
      return !(value instanceof LocalValueHolder) ?
        false : super.containsValue((LocalValueHolder) value);
   }

   @Override
   public final Object read(SnapshotStateBase key) {
      return LocalMapReads.read(this, key);
   }

   public final PersistentLocalsMap put(SnapshotStateBase key, LocalValueHolder value) {
      int hash = key.hashCode();
      // A null update means the trie is unchanged, so this instance is reused. Size grows only
      // when update.added reports a new key, not when a value is replaced.
      TrieUpdate update = node.put(hash, 0, key, value);
      return update == null ? this : new PersistentLocalsMap((TrieMapNode) update.node,
        size + (update.added ? 1 : 0));
   }

   @Override
   public final Object get(Object key) {
      return !(key instanceof SnapshotStateBase) ?
        null : super.get((SnapshotStateBase) key);
   }

   @Override
   public final Object getOrDefault(Object key, Object defaultValue) {
      // For a key of another type, the default is returned as is. Otherwise the Map default method
      // runs, after defaultValue is cast to LocalValueHolder.
      return !(key instanceof SnapshotStateBase) ?
        defaultValue : Map.super.getOrDefault((SnapshotStateBase) key, (LocalValueHolder) defaultValue);
   }

   public PersistentLocalsMap(TrieMapNode node, int size) {
      super(node, size);
   }
}
