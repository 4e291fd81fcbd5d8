// Stand-in for Crashlytics' internal clock interface (com.google.firebase.crashlytics.internal.common),
// which no registry serves. The app only names the type (settings.SettingsParser); no member is called.
package com.google.firebase.crashlytics.internal.common;

public interface CurrentTimeProvider {
}
