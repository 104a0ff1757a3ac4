package o;

public interface Sized<R> extends TypedFunction<R> {
  int getArity();
}
