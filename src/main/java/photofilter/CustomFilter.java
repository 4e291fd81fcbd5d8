package photofilter;

import java.util.HashMap;
import java.util.Map;

/**
 * A filter given by the caller: an android.media.effect effect name and its parameters.
 */
public final class CustomFilter {
    public final String effectName;
    public final Map<String, Object> parameters = new HashMap<>();

    public CustomFilter(String effectName) {
        this.effectName = effectName;
    }
}
