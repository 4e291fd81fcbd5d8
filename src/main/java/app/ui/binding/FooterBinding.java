/*
 * Holds a positive Button, a negative Button and a FrameLayout for content, all supplied to the
 * constructor and exposed as public final fields.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class FooterBinding {
  public final Button positiveButton;

  public final Button negativeButton;

  public final FrameLayout contentFrame;

  public FooterBinding(LinearLayout root, Button positiveButton, Button negativeButton, FrameLayout contentFrame, int variant) {
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.contentFrame = contentFrame;
  }
}
