package app.dispatch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.AddTextDialog;

/**
 * Opens the add-text dialog on the activity's fragment manager and hands it back, so the caller
 * can set its dialogListener.
 */
public final class DialogFactory {

    private DialogFactory() {
    }

    /** An empty text field in white. */
    public static AddTextDialog showTextInput(AppCompatActivity activity) {
        AddTextDialog dialog = new AddTextDialog();
        dialog.show(activity.getSupportFragmentManager(), "AddTextDialog");
        return dialog;
    }

    /** The field filled with text in the given colour, for editing a text already placed. */
    public static AddTextDialog showTextEditor(AppCompatActivity activity, String text, int color) {
        AddTextDialog dialog = new AddTextDialog();
        Bundle args = new Bundle();
        args.putString("extra_input_text", text);
        args.putInt("extra_color_code", color);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "AddTextDialog");
        return dialog;
    }
}
