package app.editor;

import app.gradient.model.TextBorder;

/**
 * Keeps the BorderFragment whose color picker it is attached to.
 */
public final class BorderColorListener implements app.filter.ColorChangeListener {
    public final BorderFragment owner;

    public BorderColorListener(BorderFragment borderFragment) {
        this.owner = borderFragment;
    }

    /** The picked colour becomes the border colour and is passed on like the width. */
    @Override
    public void onColorChanged(int color) {
        TextBorder textBorder = owner.model;
        if (textBorder != null) {
            textBorder.setColor(color);
            if (owner.viewModel != null) {
                owner.viewModel.invoke(textBorder);
            }
        }
    }
}
