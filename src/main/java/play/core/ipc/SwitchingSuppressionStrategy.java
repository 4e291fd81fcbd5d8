package play.core.ipc;

/**
 * Mode 0 drops suppressed exceptions; any other mode attaches them to the throwable.
 */
public final class SwitchingSuppressionStrategy extends SuppressionStrategy {

  public final int mode;

  public SwitchingSuppressionStrategy(int mode) {
    super();
    this.mode = mode;
  }

  @Override
  public final void suppress(Throwable throwableRef, Throwable exception) {
    switch (mode) {
      case 0:
        return;
      default:
        // addSuppressed throws if exception is throwableRef itself or is null.
        throwableRef.addSuppressed(exception);
        return;
    }
  }
}
