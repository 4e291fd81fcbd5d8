package app.editor;

/**
 * Keeps the BorderFragment whose color picker it is attached to.
 */
public final class BorderColorListener implements app.filter.ColorChangeListener {
    public final BorderFragment owner;

    public BorderColorListener(BorderFragment borderFragment) {
        this.owner = borderFragment;
    }
}
