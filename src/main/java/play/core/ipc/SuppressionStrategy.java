package play.core.ipc;

/**
 * Base of the strategies that attach a suppressed exception to a throwable (the desugar runtime's
 * suppression-strategy base, which R8 merged into b6.h_2).
 */
public abstract class SuppressionStrategy {

  public abstract void suppress(Throwable throwable, Throwable suppressed);
}
