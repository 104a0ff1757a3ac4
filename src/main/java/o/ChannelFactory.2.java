package o;

/**
 * Each call returns a new channel instance; nothing is shared.
 */
public abstract class ChannelFactory
{
    static Channel createPrimary() {
        return new PrimaryChannel();
    }
    
    static Channel createFallback() {
        return new FallbackChannel();
    }
}
