/*
 * Consumer that ignores its holder and text and does nothing in accept.
 */
package o;

public final class LayoutParamsConsumer implements Callbacks.Consumer {
  public LayoutParamsConsumer(Holders.Holder holder, String text) {
  }

  @Override
  public final void accept(Object value) {
  }
}
