/*
 * Holds the sign-in client builder; loading the class also builds profile and email scopes,
 * keeping neither.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.signin.zad;

public abstract class SignInDefaults {
  public static final Api.AbstractClientBuilder config = zad.zac;

  static {
    new Scope("profile");
    new Scope("email");
  }
}
