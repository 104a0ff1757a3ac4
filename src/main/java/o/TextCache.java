/*
 * A lazily created, process-wide single instance that holds one TextContent.
 */
package o;

public class TextCache
{
    private static TextCache instance;
    private TextContent text;
    
    private TextCache() {
    }
    
    public static TextCache getInstance() {
        TextCache result;
        synchronized (TextCache.class) {
            // The first call creates the instance under the class lock; later calls return that
            // same instance.
            if (TextCache.instance == null) {
                TextCache.instance = new TextCache();
            }
            result = TextCache.instance;
        }
        return result;
    }
    
    public TextContent getText() {
        return this.text;
    }
    
    public void setText(final TextContent text) {
        this.text = text;
    }
}
