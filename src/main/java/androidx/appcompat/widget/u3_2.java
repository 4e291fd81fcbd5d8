package androidx.appcompat.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.ErrorSavedState;

/**
 * The creator of a saved view state (R8 merged several into this class; kind 11 is the text
 * field's ErrorSavedState, the only one the app names).
 */
public final class u3_2 implements Parcelable.ClassLoaderCreator<ErrorSavedState> {
    public final int kind;

    public u3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public ErrorSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new ErrorSavedState(source, loader);
    }

    @Override
    public ErrorSavedState createFromParcel(Parcel source) {
        return new ErrorSavedState(source, null);
    }

    @Override
    public ErrorSavedState[] newArray(int size) {
        return new ErrorSavedState[size];
    }
}
