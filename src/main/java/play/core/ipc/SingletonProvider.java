/*
 * Wraps a provider so that its first result is computed once, cached and returned on every later
 * call, whether it is requested as a provider or as a lazy value.
 */
package play.core.ipc;

import dagger.Lazy;

import java.util.Objects;

/**
 * Caching provider that ensures that the backing provider is invoked only once and keeps
 * the result.
 */
public final class SingletonProvider implements Provider2, Lazy {

  /**
   * A private sentinel, so a provider that returns null still counts as initialized.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider2 provider;
  public volatile Object instance = UNINITIALIZED;

  /**
   * A provider that already caches is returned as is, which avoids a second layer of wrapping.
   */
  public static Provider2 scoped(Provider2 provider) {
    return provider instanceof SingletonProvider
            ? provider
            : new SingletonProvider(provider);
  }

  public static Lazy lazy(Provider2 provider) {
    return provider instanceof Lazy
            ? (Lazy) provider
            : new SingletonProvider(Objects.requireNonNull(provider));
  }

  public SingletonProvider(Provider2 provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();

          // The lock is reentrant, so a provider that calls back into get on the same thread can
          // set instance before this point. A matching result is accepted and a different one
          // fails.
          final Object currentValue = instance;
          if (currentValue != UNINITIALIZED && currentValue != result) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + currentValue
                            + " & "
                            + result
                            + ". This is likely due to a "
                            + "circular dependency.");
          }

          instance = result;
          // The backing provider is released once the instance is cached.
          provider = null;
        }
      }
    }
    return result;
  }


}
