/*
 * Interface with three callbacks that take no arguments and return nothing.
 */
package o;

public interface ArchTaskExecutor {
  void getInfo();

  void onStop();

  void onStart();
}
