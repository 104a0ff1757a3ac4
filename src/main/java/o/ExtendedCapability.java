package o;

public interface ExtendedCapability extends Capability {

}
