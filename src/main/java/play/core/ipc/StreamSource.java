package play.core.ipc;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * Helper class for extracting subsection of large streams.
 */
public abstract class StreamSource implements Closeable {

  /**
   * The length of the streamed data
   *
   */
  public abstract long length();

  /**
   * Opens length bytes of this source beginning at offset start.
   */
  public abstract InputStream openStream(long start, long length) throws IOException;

}
