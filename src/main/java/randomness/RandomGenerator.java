package randomness;

import kotlin.random.Random;

/** Kotlin's default random source under the name its callers use. */
public final class RandomGenerator {
    private RandomGenerator() {
    }

    public static final Random defaultSource = Random.Default;
}
