/*
 * Holds an input row's views: an EditText for typing, an ImageButton for its action and a
 * RecyclerView list, each set once by the constructor and read through public final fields.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class InputRowBinding {
  public final ImageButton actionButton;

  public final RecyclerView itemList;

  public final EditText inputField;

  public InputRowBinding(LinearLayout root, ImageButton actionButton, RecyclerView itemList, EditText inputField, int variant) {
    this.actionButton = actionButton;
    this.itemList = itemList;
    this.inputField = inputField;
  }
}
