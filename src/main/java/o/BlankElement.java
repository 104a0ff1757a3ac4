/*
 * jsoup element that keeps its tag, base URI and attributes but writes no opening or closing
 * markup of its own when serialized.
 */
package o;

import java.io.IOException;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Attributes;
import org.jsoup.parser.Tag;

/**
 * Element whose output methods write nothing.
 */
public class BlankElement extends Element
{
  public BlankElement(Tag glyph, String value, Attributes callback)
  {
    super(glyph, value, callback);
  }
  
  /**
   * Both overrides are empty, so any change to serialized output must be made here.
   */
  @Override
  public void outerHtmlHead(Appendable appendable, int level, Document.OutputSettings settings)
    throws IOException
  {}
  
  @Override
  public void outerHtmlTail(Appendable appendable, int level, Document.OutputSettings settings)
    throws IOException
  {}
}
