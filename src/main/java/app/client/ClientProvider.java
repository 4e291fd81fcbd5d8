package app.client;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public final class ClientProvider {

    public static final ClientProvider INSTANCE = new ClientProvider();

    public AppUpdateManager client = null;

    /**
     * Gets or constructs a client with the same lifecycle as the Application
     *
     * @param context Current Context
     * @return Client for the application
     */
    public static AppUpdateManager getInstance(Context context) {
        // Locking INSTANCE ensures that concurrent callers create the client at most once.
        synchronized (INSTANCE) {
            if (INSTANCE.client == null) {
                // The application context is preferred so the client does not hold an Activity.
                // The given context is used only if it returns null.
                Context appContext = (context.getApplicationContext() != null) ?
                        context.getApplicationContext() : context;
                INSTANCE.client = AppUpdateManagerFactory.create(appContext);
            }
            return INSTANCE.client;
        }
    }
}
