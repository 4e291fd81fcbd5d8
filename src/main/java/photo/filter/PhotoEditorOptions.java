package photo.filter;

/**
 * How PhotoEditor captures its picture: clearViewsEnabled hides the frames and close icons of
 * the added views first; transparencyEnabled cuts the capture down to its non-transparent
 * pixels, so the empty margins of the view around the picture go.
 */
public final class PhotoEditorOptions {
    public boolean clearViewsEnabled = true;
    public boolean transparencyEnabled = true;

    public PhotoEditorOptions() {
    }

    public PhotoEditorOptions(PhotoEditorOptions other) {
        this.clearViewsEnabled = other.clearViewsEnabled;
        this.transparencyEnabled = other.transparencyEnabled;
    }

    public PhotoEditorOptions build() {
        return new PhotoEditorOptions(this);
    }
}
