package photo.filter;

import android.net.Uri;

/**
 * Receives the outcome of PhotoEditor.save: the saved picture's path and uri, or the failure.
 */
public interface SelectionListener {
    void onSuccess(String path, Uri uri);

    void onFailure(Exception exception);
}
