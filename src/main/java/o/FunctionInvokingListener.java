package o;

public final class FunctionInvokingListener implements CompletionListener {
  public final ChannelCompletionHandler function;
  public final AuthData authData;
  public final CompletionContext argument;

  public FunctionInvokingListener(ChannelCompletionHandler function, AuthData authData, CompletionContext argument) {
    this.function = function;
    this.authData = authData;
    this.argument = argument;
  }

  @Override
  public final void operationComplete(Future2 future) throws Exception {
    function.handle(authData, argument);
  }
}
