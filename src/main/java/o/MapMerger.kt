/*
 * Combines the KeySource and EntrySource contracts over one comparable key type K.
 */
package o

interface MapMerger<K : Comparable<K>> : KeySource<K>, EntrySource<KeyValue<*, out K>>
