/*
 * Only kind 0 acts in setUp: it drops the layout's delegate reference and clears the end icon's
 * long-click listener, directly and through the helper. Every other kind makes setUp do nothing.
 */
package app.ui;

import com.google.android.material.internal.CheckableImageButton;

import app.util.BitmapUtils;

/** End icon delegate whose set-up removes the end icon's long-click listener. */
public final class EndIconResetDelegate extends EndIconDelegate {
  public final int kind;

  public EndIconResetDelegate(final EndIconHost endIconHost, int kind) {
    super(endIconHost);
    this.kind = kind;
  }

  @Override
  public final void setUp() {
    switch (kind) {
      case 0:
        layout.endIconDelegate = null;
        CheckableImageButton endIconView = layout.endIconView;
        endIconView.setOnLongClickListener(null);
        BitmapUtils.setIconOnLongClickListener(endIconView, null);
        return;
      default:
    }
  }
}
