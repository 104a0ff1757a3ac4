/*
 * Waits in a Netty pipeline for the TLS handshake result, checks the hostname against the TLS
 * session when a verifier is given, and reports the outcome through one of two callbacks. The
 * completed flag, set through tryComplete, lets only the first of a handshake event or an
 * exception reach a callback. The handler takes itself out of the pipeline when it acts.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.ssl.SslHandler;
import io.netty.handler.ssl.SslHandshakeCompletionEvent;

import java.util.function.BiConsumer;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLHandshakeException;

/**
 * Channel handler that verifies the hostname once the SSL/TLS handshake has completed and
 * reports success or failure exactly once.
 */
class SslHostnameVerificationHandler extends ChannelInboundHandlerAdapter {

  private final String hostname;
  private final HostnameVerifier hostnameVerifier;
  private final java.util.function.Consumer<Channel> successCallback;
  private final BiConsumer<Channel, Throwable> failureCallback;
  private final SslHandler sslHandler;
  /**
   * Intrinsics the callbacks so success or failure is reported at most once, whichever event comes
   * first.
   */
  private boolean completed = false;

  public SslHostnameVerificationHandler(SslHandler sslHandler, String hostname,
      HostnameVerifier hostnameVerifier, java.util.function.Consumer<Channel> successCallback,
      BiConsumer<Channel, Throwable> failureCallback) {
    this.sslHandler = sslHandler;
    this.hostname = hostname;
    this.hostnameVerifier = hostnameVerifier;
    this.successCallback = successCallback;
    this.failureCallback = failureCallback;
  }

  @Override
  public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
    if (evt instanceof SslHandshakeCompletionEvent) {
      handleHandshakeCompleted(ctx, (SslHandshakeCompletionEvent) evt);
    } else {
      // Only the handshake completion event is consumed here; every other user event continues
      // down the pipeline.
      ctx.fireUserEventTriggered(evt);
    }
  }

  private void handleHandshakeCompleted(
      final ChannelHandlerContext ctx, SslHandshakeCompletionEvent handshakeCompletion) {
    if (tryComplete()) {
      if (handshakeCompletion.isSuccess()) {
        // Removed before any callback runs, so it takes no further events from this channel.
        ctx.pipeline().remove(this);
        // With no verifier, a successful handshake is reported as success without a hostname
        // check.
        if (hostnameVerifier != null) {
          // Checks the hostname against the session of the engine inside the SslHandler given to
          // the constructor.
          if (!hostnameVerifier.verify(hostname, sslHandler.engine().getSession())) {
            failureCallback.accept(
                ctx.channel(), new SSLHandshakeException("Hostname verification failed"));
            return;
          }
        }
        successCallback.accept(ctx.channel());
      } else {
        // A failed handshake is reported with the handshake's own cause.
        failureCallback.accept(ctx.channel(), handshakeCompletion.cause());
      }
    }
  }

  @Override
  public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
    ctx.pipeline().remove(this);
    // An exception arriving after a result was already reported reaches no callback and is not
    // passed further down the pipeline.
    if (tryComplete()) {
      failureCallback.accept(ctx.channel(), cause);
    }
  }

  /**
   * Returns true only on the first call; every later call returns false and changes nothing.
   */
  private boolean tryComplete() {
    if (!completed) {
      completed = true;
      return true;
    }
    return false;
  }

  @Override
  public boolean isSharable() {
    // The completed flag belongs to a single channel, so one instance must not sit in several
    // pipelines.
    return false;
  }
}
