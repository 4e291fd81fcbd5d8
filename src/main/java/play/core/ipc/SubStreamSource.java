/*
 * Exposes a window of another stream source, with offsets clamped to that source's length.
 */
package play.core.ipc;

import java.io.IOException;
import java.io.InputStream;

public final class SubStreamSource extends StreamSource {

  public final StreamSource source;
  public final long start;
  public final long end;

  public SubStreamSource(StreamSource source, long start, long length) {
    this.source = source;
    this.start = clampOffset(start);
    // With a source of length 100, start 90 and length 20 give start 90 and end 100, so length()
    // reports 10.
    this.end = clampOffset(this.start + length);
  }

  @Override
  public final long length() {
    return end - start;
  }

  @Override
  public final InputStream openStream(long start, long length) throws IOException {
    // Request offsets count from this window's start; with the window above, openStream(5, 20)
    // opens 5 bytes at 95.
    long adjustedStart = Math.min(clampOffset(this.start + start), end);
    long adjustedEnd = Math.min(clampOffset(adjustedStart + length), end);
    return source.openStream(adjustedStart, adjustedEnd - adjustedStart);
  }

  @Override
  public final void close() {
    // do nothing
  }

  public final long clampOffset(long offset) {
    if (offset < 0) {
      return 0;
    } else if (offset > source.length()) {
      return source.length();
    }
    return offset;
  }
}
