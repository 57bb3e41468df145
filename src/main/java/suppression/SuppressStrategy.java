package suppression;

import java.lang.reflect.Method;

import strategy.DefaultStrategy;
import strategy.Strategy;

/**
 * Defines a strategy for suppressing errors on the JVM.
 */
public class SuppressStrategy {

  /**
   * Adds [exception] as a suppressed exception to [cause] when the platform offers addSuppressed;
   * otherwise does nothing.
   */
  public void addSuppressed(Throwable cause, Throwable exception) {
    // Any failure is rethrown as is, so an exception from addSuppressed itself arrives wrapped in
    // InvocationTargetException.
    try {
      Method method = SuppressedMethodHolder.addSuppressedMethod;
      if (method != null) {
        method.invoke(cause, exception);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public Strategy createStrategy() {
    return new DefaultStrategy();
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
