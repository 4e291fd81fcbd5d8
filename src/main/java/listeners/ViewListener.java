package listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.editor.LanguageDialog;

/**
 * The language button of SHSSActivity (kind 1) and ThankUActivity (kind 2): opens the language
 * sheet unless it is already showing.
 */
public final class ViewListener implements View.OnClickListener {
    public final int kind;
    public final LanguageDialog dialog;
    public final AppCompatActivity activity;

    public ViewListener(int kind, LanguageDialog dialog, AppCompatActivity activity) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!dialog.isAdded()) {
            dialog.show(activity.getSupportFragmentManager(), "language");
        }
    }
}
