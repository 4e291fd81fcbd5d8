package r4;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zap;

/**
 * The client builder of telemetry.TelemetryClient's API (R8 merged several gms client builders into
 * this class; kind 5 is the ClientTelemetry one): builds play-services-base's telemetry service
 * client.
 */
public final class g_2 extends Api.AbstractClientBuilder<zap, TelemetryLoggingOptions> {
    public final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public zap buildClient(Context context, Looper looper, ClientSettings clientSettings, TelemetryLoggingOptions options,
                           ConnectionCallbacks connectedListener, OnConnectionFailedListener connectionFailedListener) {
        return new zap(context, looper, clientSettings, options, connectedListener, connectionFailedListener);
    }
}
