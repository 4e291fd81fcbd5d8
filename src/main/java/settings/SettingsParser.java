/*
 * Contract for turning a settings JSON object into Settings with a supplied time source; parse
 * errors surface as JSONException.
 */
package settings;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;
import com.google.firebase.crashlytics.internal.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {

  Settings parseSettings(CurrentTimeProvider currentTimeProvider, JSONObject json)
      throws JSONException;
}
