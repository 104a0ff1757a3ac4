/*
 * Immutable record that holds an event's id, generation, submenu, order, payload, time and value.
 * The constructor sets every field once.
 */
package o;

public final class EventRecord {
   public final int id;
   public final int generation;
   public final Submenu submenu;
   public final int order;
   public final Object payload;
   public final long time;
   public final long value;

   public EventRecord(int id, int generation, Submenu submenu, int order, Object payload, long time, long value) {
      this.id = id;
      this.generation = generation;
      this.submenu = submenu;
      this.order = order;
      this.payload = payload;
      this.time = time;
      this.value = value;
   }
}
