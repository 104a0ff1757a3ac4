/*
 * Exposes a BufferedReader as a lazy Kotlin sequence of lines, reading a line only when the
 * iterator advances. Every call to iterator makes a new iterator over the same reader, so lines
 * one iterator consumes are not seen by another.
 */
package o;

import kotlin.sequences.Sequence;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.Intrinsics;
import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class LineSequence implements Sequence<String> {
   private final BufferedReader reader;

   public LineSequence(BufferedReader reader) {
      Intrinsics.checkNotNullParameter(reader, "reader");
      this.reader = reader;
   }

   /**
    * Static accessor the local iterator class uses to reach the reader.
    */
   public static final BufferedReader reader(LineSequence sequence) {
      return sequence.reader;
   }

   @Override
   public Iterator<String> iterator() {
      class LineIterator implements Iterator<String>, KMappedMarker {
         private String nextLine;
         private boolean done;
         final LineSequence sequence;

         LineIterator(LineSequence sequence) {
            this.sequence = sequence;
         }

         @Override
         public boolean hasNext() {
            try {
               // At most one line is buffered; once readLine returns null, the done flag stops
               // further reads, so end of stream stays reached.
               if (this.nextLine == null && !this.done) {
                  this.nextLine = LineSequence.reader(this.sequence).readLine();
                  if (this.nextLine == null) {
                     this.done = true;
                  }
               }

               return this.nextLine != null;
            } catch (Throwable thrown) {
               // Checked IOExceptions from readLine escape unwrapped.
               throw sneakyThrow(thrown);
            }
         }

         @Override
         public String next() {
            if (!this.hasNext()) {
               throw new NoSuchElementException();
            } else {
               String line = this.nextLine;
               // Clearing the buffer makes the next hasNext read a new line; repeated hasNext
               // calls without next read nothing extra.
               this.nextLine = null;
               Intrinsics.checkNotNull((Object)line);
               return line;
            }
         }

         @Override
         public void remove() {
            // The sequence is read-only, so remove always throws.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }

         // Rethrows checked exceptions from readLine without declaring them.
         private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      }

      return (Iterator)(new LineIterator(this));
   }
}
