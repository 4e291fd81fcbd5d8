package collections;

import runtime.Intrinsics;

import tuple.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import util.BitmapUtils;

public abstract class MapBuilders extends BitmapUtils {

    /**
     * LinkedHashMap keeps pair order. With a duplicate key the later value wins, while the key
     * stays at its first position.
     */
    public static final Map mapOf(Pair... pairs) {
        // No pairs returns the shared EmptyMap.
        if (pairs.length > 0) {
            LinkedHashMap map = new LinkedHashMap(BitmapUtils.mapCapacity(pairs.length));
            for (Pair pair : pairs) {
                map.put(pair.first, pair.second);
            }

            return map;
        } else return EmptyMap.INSTANCE;
    }

    public static final Map toMap(ArrayList $this$toMap) {
        int size = $this$toMap.size();
        switch (size) {
            case 0:
                return EmptyMap.INSTANCE;
            case 1:
                // One pair gives an immutable singletonMap.
                Pair pair = (Pair) $this$toMap.get(0);
                Intrinsics.checkNotNullParameter(pair, "pair");
                Map singleton = Collections.singletonMap(pair.first, pair.second);
                Intrinsics.checkNotNullExpressionValue(singleton, "singletonMap(pair.first, pair.second)");
                return singleton;
            default:
                // Two or more pairs get a new LinkedHashMap presized through mapCapacity, with the
                // same rule for duplicate keys.
                LinkedHashMap map = new LinkedHashMap(BitmapUtils.mapCapacity($this$toMap.size()));
                putAll($this$toMap, map);
                return map;
        }
    }

    public static final void putAll(ArrayList $this$toMap, LinkedHashMap destination) {
        for (Pair pair : (ArrayList<Pair>) $this$toMap) {
            destination.put(pair.first, pair.second);
        }
    }
}
