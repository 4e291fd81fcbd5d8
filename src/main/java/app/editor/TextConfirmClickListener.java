/*
 * Handles clicks on behalf of MothersDayMessageFragment, reading the message field through the
 * owner's binding when confirming. Empty input keeps the fragment open and calls nothing, while a
 * cancel click always closes it.
 */
package app.editor;

import android.view.View;
import android.widget.EditText;

import app.base.Checks;
import kotlin.jvm.functions.Function1;

/**
 * Click listener used by MothersDayMessageFragment.
 * Mode:
 *  - 0: passes the entered text to the listener and dismisses
 *  - other: dismisses
 */
public final class TextConfirmClickListener implements View.OnClickListener {

    public final int mode;
    public final MothersDayMessageFragment owner;

    public TextConfirmClickListener(MothersDayMessageFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) {
            int defaultId = MothersDayMessageFragment.defaultId;
            Checks.checkNotNullParameter(owner, "this$0");

            MothersDayBinding b0 = owner.binding;
            Checks.checkNotNull(b0);

            // No trimming is done, so a single space counts as text and is passed on.
            String text = ((EditText) b0.messageInput).getText().toString();
            boolean showError = text.length() > 0;

            if (showError) {
                Function1 callback = owner.listener;
                if (callback != null) {
                    // The listener may be null; the fragment is still dismissed once the text is
                    // non-empty.
                    callback.invoke(text);
                }

                owner.dismiss();
            }
        } else {
            int defaultId2 = MothersDayMessageFragment.defaultId;
            Checks.checkNotNullParameter(owner, "this$0");
            // Closes without reading the field or calling the listener.
            owner.dismiss();
        }
    }
}
