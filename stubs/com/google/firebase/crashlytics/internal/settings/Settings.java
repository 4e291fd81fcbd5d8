// Stand-in for Crashlytics' internal parsed-settings class (com.google.firebase.crashlytics.internal.settings),
// which no registry serves. The app only names the type (settings.SettingsParser); no member is called.
package com.google.firebase.crashlytics.internal.settings;

public class Settings {
}
