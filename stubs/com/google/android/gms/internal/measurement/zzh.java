// Stand-in for the measurement SDK's internal argument check (com.google.android.gms.internal.
// measurement), which no registry serves: zzh(name, count, args) fails unless the operation got
// exactly count arguments.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {
    }

    public static void zzh(String name, int count, List<?> args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(name + " operation requires " + count + " parameters found " + args.size());
        }
    }
}
