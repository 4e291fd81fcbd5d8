package play.core.ipc;

/**
 * Mode 0 drops suppressed exceptions; any other mode attaches them to the throwable.
 */
public final class SwitchingSuppressionStrategy extends b6.h_2 {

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
