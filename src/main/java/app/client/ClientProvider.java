package app.client;

import android.content.Context;

import w6.e_2;

public final class ClientProvider {

    public static final ClientProvider INSTANCE = new ClientProvider();

    public e_2 client = null;

    /**
     * Gets or constructs a client with the same lifecycle as the Application
     *
     * @param context Current Context
     * @return Client for the application
     */
    public static e_2 getInstance(Context context) {
        // Locking INSTANCE ensures that concurrent callers create the client at most once.
        synchronized (INSTANCE) {
            if (INSTANCE.client == null) {
                // The application context is preferred so the client does not hold an Activity.
                // The given context is used only if it returns null.
                Context appContext = (context.getApplicationContext() != null) ?
                        context.getApplicationContext() : context;
                INSTANCE.client = new e_2(appContext, 0);
            }
            return INSTANCE.client;
        }
    }
}
