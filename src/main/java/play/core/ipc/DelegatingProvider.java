package play.core.ipc;

/**
 * Provider implementation that delegates to another provider, set after construction.
 */
public final class DelegatingProvider implements Provider2 {

  public Provider2 delegate;

  public DelegatingProvider() {}

  @Override
  public final Object get() {
    // The delegate must be set before the first get().
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.get();
  }
}
