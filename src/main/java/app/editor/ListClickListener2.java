/*
 * Handles clicks for three controls of StripeShapeSheet: action 0 closes the sheet, action 1
 * refills every entry of the color list from fragment.random, and any other action copies the
 * first entry into all positions. Both list actions edit the held list in place and then call
 * setValue with that same object, so that LiveData observers are notified of the change.
 */
package app.editor;

import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ListClickListener2 implements View.OnClickListener {
    public final int action;
    public final StripeShapeSheet fragment;

    /** Creates a new instance of the {@code ListClickListener2} class. */
    public ListClickListener2(StripeShapeSheet fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                fragment.dismiss();
                break;
            case 1: {
                var color = fragment.colorLiveData;

                var value = (ArrayList<Integer>) color.getValue();
                if (value != null) {
                    int size = value.size();

                    // Each index gets its own call with fragment.random, rather than all entries
                    // sharing one result.
                    for (int i = 0; i < size; i++)
                        value.set(i, b6.h_2.M(fragment.random));

                    color.setValue(value);
                }
                break;
            }
            default: {
                var color = fragment.colorLiveData;

                var value = (ArrayList<Integer>) color.getValue();
                if (value != null) {
                    int size = value.size();

                    // An empty list skips the loop, so get(0) is never reached on it.
                    for (int i = 0; i < size; i++) {
                        // Index 0 is read on every pass and first set to itself, so [red, blue,
                        // green] ends as [red, red, red].
                        var source = value.get(0);
                        value.set(i, source);
                    }
                    color.setValue(value);
                }
                break;
            }
        }
    }
}
