/*
 * Value object for one logged event that extends the datatransport cct LogEvent, with seven fields
 * set in the constructor and returned by the getters. equals accepts any cct LogEvent, reads one
 * of another class through its getters, and compares the fields in declaration order, with the
 * byte array compared by content. hashCode combines the same seven fields in the same order with
 * the multiplier 1000003, folding each long into an int, so equal events hash alike.
 */
package app.model;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

import java.util.Arrays;

public final class LogEvent extends com.google.android.datatransport.cct.internal.LogEvent {

    public final long eventTimeMs;
    public final Integer eventCode;
    public final long eventUptimeMs;
    /**
     * Stored and returned as the same array reference, so a caller that changes the array after
     * construction changes this event's value and hash.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;

    public final NetworkConnectionInfo networkConnectionInfo;

    public LogEvent(long eventTimeMs, Integer eventCode, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
    }

    @Override
    public long getEventTimeMs() {
        return eventTimeMs;
    }

    @Override
    public Integer getEventCode() {
        return eventCode;
    }

    @Override
    public long getEventUptimeMs() {
        return eventUptimeMs;
    }

    @Override
    public byte[] getSourceExtension() {
        return sourceExtension;
    }

    @Override
    public String getSourceExtensionJsonProto3() {
        return sourceExtensionJsonProto3;
    }

    @Override
    public long getTimezoneOffsetSeconds() {
        return timezoneOffsetSeconds;
    }

    @Override
    public NetworkConnectionInfo getNetworkConnectionInfo() {
        return networkConnectionInfo;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any cct LogEvent is accepted here; null and other types fall to the last return false.
        if (o instanceof com.google.android.datatransport.cct.internal.LogEvent) {
            com.google.android.datatransport.cct.internal.LogEvent other = (com.google.android.datatransport.cct.internal.LogEvent) o;
            // A cct LogEvent of another subclass is read through its getters into a LogEvent for
            // comparison.
            LogEvent that = other instanceof LogEvent ? (LogEvent) other : new LogEvent(other.getEventTimeMs(), other.getEventCode(), other.getEventUptimeMs(), other.getSourceExtension(), other.getSourceExtensionJsonProto3(), other.getTimezoneOffsetSeconds(), other.getNetworkConnectionInfo());
            if (this.eventTimeMs == that.eventTimeMs) {
                Integer eventCode = this.eventCode;
                if (eventCode != null ? eventCode.equals(that.eventCode) : that.eventCode == null) {
                    if (this.eventUptimeMs == that.eventUptimeMs) {
                        // Both branches read the same array, because that is either other itself
                        // or a copy built from other.getSourceExtension().
                        byte[] otherExtension = other instanceof LogEvent ? ((LogEvent) other).sourceExtension : that.sourceExtension;
                        // Arrays.equals compares contents and treats two nulls as equal, so {1, 2}
                        // matches a separate {1, 2} array.
                        if (Arrays.equals(this.sourceExtension, otherExtension)) {
                            String otherJson = that.sourceExtensionJsonProto3;
                            String json = this.sourceExtensionJsonProto3;
                            if (json != null ? json.equals(otherJson) : otherJson == null) {
                                if (this.timezoneOffsetSeconds == that.timezoneOffsetSeconds) {
                                    NetworkConnectionInfo otherInfo = that.networkConnectionInfo;
                                    NetworkConnectionInfo info = this.networkConnectionInfo;
                                    if (info != null ? info.equals(otherInfo) : otherInfo == null) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when some field differs; the checks stop at the first mismatch.
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long eventTimeMs = this.eventTimeMs;
        int infoHash = 0;
        // A long is folded as (int)(x ^ (x >>> 32)), the same as Long.hashCode. For example,
        // 4294967296 folds to 1, the same as an eventTimeMs of 1.
        int timeHash = (((((int) (eventTimeMs ^ (eventTimeMs >>> 32))) ^ 1000003) * 1000003) ^ (this.eventCode == null ? 0 : this.eventCode.hashCode())) * 1000003;


        long eventUptimeMs = this.eventUptimeMs;
        // Arrays.hashCode is content-based, matching Arrays.equals in equals, and a null array
        // hashes to 0.
        int extensionHash = (((((timeHash ^ ((int) (eventUptimeMs ^ (eventUptimeMs >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003) ^ (this.sourceExtensionJsonProto3 == null ? 0 : this.sourceExtensionJsonProto3.hashCode())) * 1000003;
        long timezoneOffsetSeconds = this.timezoneOffsetSeconds;
        int offsetHash = (extensionHash ^ ((int) (timezoneOffsetSeconds ^ (timezoneOffsetSeconds >>> 32)))) * 1000003;
        NetworkConnectionInfo info = this.networkConnectionInfo;
        if (info != null) {
            infoHash = info.hashCode();
        }
        // The network info hash is XORed last without a further multiply; a null value contributes
        // 0.
        return offsetHash ^ infoHash;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes, for example [1, 2], or null for a missing array.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + "}";
    }
}
