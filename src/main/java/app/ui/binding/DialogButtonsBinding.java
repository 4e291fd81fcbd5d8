/*
 * Holds a positive and a negative Button for a dialog's button row, both passed to the constructor
 * and exposed as public final fields.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;

public final class DialogButtonsBinding {
  public final Button positiveButton;

  public final Button negativeButton;

  public DialogButtonsBinding(LinearLayout root, Button positiveButton, Button negativeButton, int variant) {
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
  }
}
