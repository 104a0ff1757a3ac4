/*
 * Marker interface joining Instrument and its Extension under one type, adding no members.
 */
package o;

public interface postAtTime$default extends HandlerCompat$Api29Impl.Instrument, HandlerCompat$Api29Impl.Instrument.Extension {

}
