// Stand-in for the measurement SDK's internal operation-name enum
// (com.google.android.gms.internal.measurement), which no registry serves. Callers only read a
// constant's name(); the app names no constant.
package com.google.android.gms.internal.measurement;

public enum zzbl {
}
