package app.saving;

import android.net.Uri;

/**
 * The outcome of saving a picture: status "saved" with the file's path and uri, or the error
 * text.
 */
public final class SaveResult {
    public final String status;
    public final String path;
    public final Uri uri;

    public SaveResult(String status, String path, Uri uri) {
        this.status = status;
        this.path = path;
        this.uri = uri;
    }
}
