/*
 * Builds maps from kotlin Pairs. Zero pairs gives the shared empty map and one pair gives a
 * singleton map. Otherwise the result is a LinkedHashMap in pair order.
 */
package collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import runtime.Intrinsics;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import util.BitmapUtils;

public abstract class MapBuilders {

    public static final Map mapOf(Pair... pairs) {
        // No pairs returns the shared empty map.
        if (pairs.length > 0) {
            // The capacity comes from the pair count through BitmapUtils.mapCapacity.
            LinkedHashMap map = new LinkedHashMap(BitmapUtils.mapCapacity(pairs.length));
            for (Pair pair : pairs) {
                // With a repeated key, the later value wins but the key keeps its first position.
                map.put(pair.getFirst(), pair.getSecond());
            }

            return map;
        } else return MapsKt.emptyMap();
    }

    public static final Map toMap(ArrayList $this$toMap) {
        int size = $this$toMap.size();
        switch (size) {
            case 0:
                return MapsKt.emptyMap();
            case 1:
                Pair pair = (Pair) $this$toMap.get(0);
                Intrinsics.checkNotNullParameter(pair, "pair");
                // The singleton map is immutable, unlike the LinkedHashMap returned for larger
                // lists.
                Map singleton = Collections.singletonMap(pair.getFirst(), pair.getSecond());
                Intrinsics.checkNotNullExpressionValue(singleton, "singletonMap(pair.first, pair.second)");
                return singleton;
            default:
                LinkedHashMap map = new LinkedHashMap(BitmapUtils.mapCapacity($this$toMap.size()));
                putAll($this$toMap, map);
                return map;
        }
    }

    public static final void putAll(ArrayList $this$toMap, LinkedHashMap destination) {
        // Every element must be a Pair, or the loop throws ClassCastException.
        for (Pair pair : (ArrayList<Pair>) $this$toMap) {
            destination.put(pair.getFirst(), pair.getSecond());
        }
    }
}
