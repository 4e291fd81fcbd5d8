package ranges;

/** An int range, both ends included (Kotlin's IntRange), as its callers build it. */
public final class Range {
    public final int start;
    public final int endInclusive;

    public Range(int start, int endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }
}
