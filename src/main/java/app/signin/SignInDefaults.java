package app.signin;

import com.google.android.gms.common.api.Scope;

import app.api.ClientBuilder;

/**
 * Holds a shared client builder, created once when the class loads.
 */
public abstract class SignInDefaults {
  public static final ClientBuilder config = new ClientBuilder(6);

  static {
    new ClientBuilder(7);
    new Scope(1, "profile");
    new Scope(1, "email");
  }
}
