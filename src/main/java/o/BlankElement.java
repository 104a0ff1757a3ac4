package o;

import java.io.IOException;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Element whose output methods write nothing.
 */
public class BlankElement extends Element
{
  public BlankElement(EmojiMetadata$HasGlyph glyph, String value, EmojiCompat$InitCallback callback)
  {
    super(glyph, value, callback);
  }
  
  @Override
  public void $values(Appendable appendable, int level, Document.OutputSettings settings)
    throws IOException
  {}
  
  @Override
  public void CampaignStorageManager$storage$2(Appendable appendable, int level, Document.OutputSettings settings)
    throws IOException
  {}
}
