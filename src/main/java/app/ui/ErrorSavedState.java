/*
 * Carries a text input layout's error text and shown flag through saved view state. The parcel
 * holds the parent state, then the error text, then 1 or 0, and the reading constructor takes them
 * in that same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.appcompat.widget.u3_2;
import androidx.customview.view.AbsSavedState;

public final class ErrorSavedState extends AbsSavedState {
  public static final Parcelable.Creator<ErrorSavedState> CREATOR = new u3_2(11);
  public CharSequence error;
  public boolean errorShown;

  public ErrorSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    error = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
    // Any int other than 1 reads as not shown.
    errorShown = source.readInt() == 1;
  }

  @Override
  public final String toString() {
    return "TextInputLayout.SavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " error="
        + error
        + "}";
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(getSuperState(), flags);
    TextUtils.writeToParcel(error, dest, flags);
    dest.writeInt(errorShown ? 1 : 0);
  }
}
