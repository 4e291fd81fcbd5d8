/*
 * Sign-in options with nothing set, shared through one instance. Equality and hashing depend only
 * on the class, never on fields, so any two instances hash alike and compare by the same constant
 * tests.
 */
package app.signin;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

import app.common.Equality;

/**
 * Sign-in options with every setting left unset.
 */
public final class DefaultSignInOptions implements Api.ApiOptions.Optional {
  public static final DefaultSignInOptions INSTANCE = new DefaultSignInOptions();

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof DefaultSignInOptions)) {
      return false;
    }

    // Every pair compared is two nulls, so this result is the same for all instances.
    return 
           Equality.equal(null, null)
        && Equality.equal(null, null)
        && Equality.equal(null, null)
        && Equality.equal(null, null)
        && Equality.equal(null, null);
  }

  @Override
  public final int hashCode() {
    // The array never changes, so the hash is one constant.
    return 
        Arrays.hashCode(
            new Object[] {
                
                false,
                false,
                null,
                false,
                false,
                null,
                null,
                null,
                null
            });
  }
}
