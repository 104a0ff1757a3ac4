/*
 * Consumer that ignores its constructor arguments and does nothing in accept.
 */
package o;

public final class DefaultLayoutConsumer implements Callbacks.Consumer {
  public DefaultLayoutConsumer(Holders.Holder holder, boolean flag) {
  }

  @Override
  public final void accept(Object value) {
  }
}
