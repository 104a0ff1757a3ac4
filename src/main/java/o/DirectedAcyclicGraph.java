/*
 * Buffers JSON output as characters and hands it to a Writer. Every write method appends into
 * outputBuffer at bufferPos and calls flushBuffer when room runs out. flushBuffer sends the span
 * from flushedOffset to bufferPos to the writer and rewinds both to zero. endArray and endObject
 * write the closing bracket, or let the pretty printer do it, and then pop writeContext to its
 * parent. close auto-closes open scopes and flushes, then closes or flushes the writer as resource
 * ownership and the features decide, and only afterwards returns the buffers to the BufferContext.
 */
package o;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.io.Writer;
import com.fasterxml.jackson.core.json.JsonWriteContext;

public class DirectedAcyclicGraph extends JsonWriterBase
{
  static {
    CharEscapes.init();
  }
  
  final protected Writer writer;
  
  /**
   * Taken from the BufferContext in the constructor and set to null once releaseBuffers has handed
   * it back.
   */
  protected char[] outputBuffer;
  
  /**
   * Start of the region not yet handed to the writer; flushBuffer writes from here up to
   * bufferPos.
   */
  protected int flushedOffset;
  
  protected int bufferPos;
  
  protected int bufferLength;
  

  protected char[] spareBuffer;
  

  public DirectedAcyclicGraph(BufferContext cat, int feat, GeneratorCodec p, Writer w, char rootSep)
  {
    super(cat, feat, p);
    writer = w;
    outputBuffer = cat.allocCharBuffer();
    bufferLength = outputBuffer.length;
    if (rootSep != '"')
      CharEscapes.forQuoteChar(rootSep);
  }
  


  public void endArray()
    throws IOException
  {
    if (!writeContext.inArray()) {
      reportError(new StringBuilder().append("Current context not Array but ").append(writeContext.typeDesc()).toString());
    }
    // The pretty printer receives the entry count of the array being closed; without one a single
    // ']' is appended.
    if (prettyPrinter != null) {
      prettyPrinter.writeEndArray(this, writeContext.entryCount());
    } else {
      if (bufferPos >= bufferLength)
        flushBuffer();
      outputBuffer[(bufferPos++)] = ']';
    }
    // Popped only after the bracket is written, so writeContext still refers to the array while it
    // is closed.
    writeContext = writeContext.parent();
  }
  

  public void endObject()
    throws IOException
  {
    if (!writeContext.inObject()) {
      reportError(new StringBuilder().append("Current context not Object but ").append(writeContext.typeDesc()).toString());
    }
    if (prettyPrinter != null) {
      prettyPrinter.writeEndObject(this, writeContext.entryCount());
    } else {
      if (bufferPos >= bufferLength)
        flushBuffer();
      outputBuffer[(bufferPos++)] = '}';
    }
    writeContext = writeContext.parent();
  }
  


  @Override
  public void writeRaw(String text)
    throws IOException
  {
    int len = text.length();
    int room = bufferLength - bufferPos;
    // A full buffer is flushed first, so a short string does not take the segmented path just
    // because no room was left.
    if (room == 0) {
      flushBuffer();
      room = bufferLength - bufferPos;
    }
    
    if (room >= len) {
      text.getChars(0, len, outputBuffer, bufferPos);
      bufferPos += len;
    } else {
      writeSegmented(text);
    }
  }
  

  @Override
  public void writeRaw(EncodedText raw)
    throws IOException
  {
    // A negative length means the encoded text did not fit at bufferPos, so it is written through
    // the String overload, which flushes or segments as needed.
    int len = raw.appendUnquoted(outputBuffer, bufferPos);
    if (len < 0) {
      writeRaw(raw.getValue());
      return;
    }
    bufferPos += len;
  }
  


  @Override
  public void writeRaw(char ch)
    throws IOException
  {
    if (bufferPos >= bufferLength)
      flushBuffer();
    outputBuffer[(bufferPos++)] = ch;
  }
  
  @Override
  public void writeRaw(char[] cbuf, int offset, int len)
    throws IOException
  {
    // Arrays under 32 chars are copied into the buffer after at most one flush. Longer ones bypass
    // it: pending chars are flushed first to keep output order, then the array goes straight to
    // the writer.
    if (len < 32) {
      if (len > bufferLength - bufferPos) {
        flushBuffer();
      }
      System.arraycopy(cbuf, offset, outputBuffer, bufferPos, len);
      bufferPos += len;
      return;
    }
    flushBuffer();
    writer.write(cbuf, offset, len);
  }
  


  // Writes text that does not fit into the free buffer space, one full buffer at a time
  private void writeSegmented(String text)
    throws IOException
  {
    int room = bufferLength - bufferPos;
    text.getChars(0, room, outputBuffer, bufferPos);
    bufferPos += room;
    flushBuffer();
    int offset = room;
    int len;
    int needed = text.length() - room;
    // Loops while more than one buffer's worth remains. With bufferLength 8, bufferPos 6 and 20
    // chars, 2 chars fill the buffer, two chunks of 8 are flushed, and the last 2 stay buffered
    // with bufferPos 2. A remainder of exactly bufferLength stays in the buffer unflushed.
    for (; needed > (len = bufferLength); needed -= len) {
      text.getChars(offset, offset + len, outputBuffer, 0);
      flushedOffset = 0;
      bufferPos = len;
      flushBuffer();
      offset += len;
    }
    text.getChars(offset, offset + needed, outputBuffer, 0);
    flushedOffset = 0;
    bufferPos = needed;
  }
  
  @Override
  public void flush()
    throws IOException
  {
    flushBuffer();
    if ((writer != null) && 
      (isFeatureEnabled(JsonGenerator.Feature.FLUSH_PASSED_TO_STREAM))) {
      writer.flush();
    }
  }
  

  @Override
  public void close()
    throws IOException
  {
    super.close();
    // A null outputBuffer means the buffers were already released, so no closing brackets are
    // written.
    if ((outputBuffer != null) && (isFeatureEnabled(JsonGenerator.Feature.AUTO_CLOSE_JSON_CONTENT))) {
      // Close every array and object that is still open
      for (;;)
      {
        JsonWriteContext ctxt = currentContext();
        if (ctxt.inArray()) {
          endArray();
        } else {
          if (!ctxt.inObject())
            break;
          endObject();
        }
      }
    }
    flushBuffer();
    flushedOffset = 0;
    bufferPos = 0;
    if (writer != null) {
      // The writer is closed only when the context manages it or AUTO_CLOSE_TARGET is on;
      // otherwise it is at most flushed.
      if ((ioContext.isResourceManaged()) || (isFeatureEnabled(JsonGenerator.Feature.AUTO_CLOSE_TARGET))) {
        writer.close();
      }
      else if (isFeatureEnabled(JsonGenerator.Feature.FLUSH_PASSED_TO_STREAM)) {
        writer.flush();
      }
    }
    

    // Runs last because the auto-close and flush steps above still write into outputBuffer.
    releaseBuffers();
  }
  
  @Override
  protected void releaseBuffers()
  {
    char[] buf = outputBuffer;
    if (buf != null) {
      outputBuffer = null;
      ioContext.releaseCharBuffer(buf);
    }
    buf = spareBuffer;
    if (buf != null) {
      spareBuffer = null;
      ioContext.releaseSpareBuffer(buf);
    }
  }
  
  protected void flushBuffer() throws IOException
  {
    int len = bufferPos - flushedOffset;
    if (len > 0) {
      int offset = flushedOffset;
      // Both offsets are reset before the write call, so a write that throws still leaves the
      // buffer empty.
      flushedOffset = 0;
      bufferPos = 0;
      writer.write(outputBuffer, offset, len);
    }
  }
}
