package telemetry;

import android.content.Context;

import androidx.appcompat.widget.m_2;

import b5.d_2;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.w_2;
import com.google.android.gms.common.api.k_2;
import com.google.android.gms.common.api.l_2;
import com.google.android.gms.common.internal.u_2;
import com.google.android.gms.common.internal.v_2;
import com.google.android.gms.internal.base.zaf;
import com.google.android.gms.tasks.Task;

import r4.g_2;

/**
 * Client for the ClientTelemetry API. Each record call is submitted as a best-effort write.
 */
public final class TelemetryClient
    extends l_2
{
    /**
     * Built once in the static initializer and shared by every client instance.
     */
    public static final i_2 API;

    static
    {
        h_2 clientKey = new h_2();
        g_2 clientBuilder = new g_2(5);
        API = new i_2("ClientTelemetry.API", clientBuilder, clientKey);
    }

    public TelemetryClient(Context context)
    {
        super(context, API, v_2.b, k_2.c);
    }

    /**
     * Wraps the telemetry data in a single write call and hands it to the best-effort path.
     */
    public final Task recordTelemetry(u_2 telemetryData)
    {
        com.google.android.gms.common.api.internal.v_2 builder = w_2.a();
        builder.e = new d_2[] { zaf.zaa };
        builder.c = false;
        builder.d = new m_2(telemetryData, 26);
        return doBestEffortWrite(builder.a());
    }
}
