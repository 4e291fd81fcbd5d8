/*
 * Google Play services client that sends TelemetryData to the ClientTelemetry API as a best-effort
 * write. All instances share the API object built once in the static initializer from a new client
 * key and a g_2 instance.
 */
package telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.internal.base.zad;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import r4.g_2;

public final class TelemetryClient
    extends GoogleApi
{
    public static final Api API;

    static
    {
        Api.ClientKey clientKey = new Api.ClientKey();
        g_2 clientBuilder = new g_2(5);
        API = new Api("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryClient(Context context)
    {
        super(context, API, TelemetryLoggingOptions.zaa, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    /**
     * Builds a call that needs the zad.zaa features without resolving missing ones automatically,
     * hands the data to the service, completes the task with null, and submits it through
     * doBestEffortWrite.
     */
    public final Task recordTelemetry(TelemetryData telemetryData)
    {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(zad.zaa);
        builder.setAutoResolveMissingFeatures(false);
        // The remote call: hand the data to the telemetry service and complete the task.
        builder.run((client, taskSource) -> {
            ((zai) ((zap) client).getService()).zae(telemetryData);
            ((TaskCompletionSource) taskSource).setResult(null);
        });
        return doBestEffortWrite(builder.build());
    }
}
