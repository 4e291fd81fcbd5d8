package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The callbacks that several screens and adapters create as {@code new MultiCallback(owner, kind)}:
 * one class, switched on kind.
 */
public final class MultiCallback implements Function1<Object, Unit> {
    public final Object owner;
    public final int kind;

    public MultiCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 5: {
                // MultiItemAdapter mode 0: the observed colour list replaces the shown one.
                app.border.MultiItemAdapter adapter = (app.border.MultiItemAdapter) owner;
                adapter.items = value == null ? new java.util.ArrayList<Object>() : new java.util.ArrayList<Object>((java.util.Collection<?>) value);
                adapter.notifyDataSetChanged();
                break;
            }
            case 7: {
                // ThumbPreviewAdapter: the observed effect items replace the shown ones.
                app.border.ThumbPreviewAdapter adapter = (app.border.ThumbPreviewAdapter) owner;
                adapter.items = value == null ? java.util.Collections.emptyList() : (java.util.List) value;
                adapter.notifyDataSetChanged();
                break;
            }
            case 8: {
                // TextEffectFragment2: the chosen text effect goes to the sheet's listener, then the sheet closes.
                app.editor.TextEffectFragment2 sheet = (app.editor.TextEffectFragment2) owner;
                if (sheet.adSource != null) {
                    sheet.adSource.invoke(value);
                }
                sheet.dismiss();
                break;
            }
            case 9: {
                // BorderFragment: the tapped border shape (a drawable id) becomes the text border's style.
                app.editor.BorderFragment sheet = (app.editor.BorderFragment) owner;
                if (sheet.model != null) {
                    sheet.model.setBorderStyle((Integer) value);
                    if (sheet.viewModel != null) {
                        sheet.viewModel.invoke(sheet.model);
                    }
                }
                break;
            }
            case 11: {
                // EmojiFragment: the tapped emoji goes to the sheet's listener (which closes the sheet).
                app.editor.EmojiFragment sheet = (app.editor.EmojiFragment) owner;
                if (sheet.viewModel != null) {
                    sheet.viewModel.invoke(value);
                }
                break;
            }
            case 3:
                // WallpaperDialog's choice: 0 both screens, 1 home screen, 2 lock screen.
                ((com.pn.circleprofilepicture.ShareActivity) owner).setWallpaper((Integer) value);
                break;
            case 0: {
                // Basic's busy flag: true shows the progress view and blocks touches.
                com.pn.circleprofilepicture.BasicBackgroundActivity basic = (com.pn.circleprofilepicture.BasicBackgroundActivity) owner;
                setBusy(basic, ((hud.ProgressOverlay) basic.binding.middle).hudInProgress, (Boolean) value);
                break;
            }
            case 6: {
                // The picker's image list: the gallery grid shows the new list.
                app.border.GalleryAdapter gallery = (app.border.GalleryAdapter) owner;
                gallery.items = (java.util.List) value;
                gallery.notifyDataSetChanged();
                break;
            }
            case 12: {
                // A preset message picked in the Mother's Day sheet goes to its listener.
                app.editor.MothersDayMessageFragment sheet = (app.editor.MothersDayMessageFragment) owner;
                if (sheet.listener != null) {
                    sheet.listener.invoke(value);
                }
                sheet.dismiss();
                break;
            }
            case 4: {
                // Unique's busy flag, the same way.
                com.pn.circleprofilepicture.UniqueBackgroundActivity unique = (com.pn.circleprofilepicture.UniqueBackgroundActivity) owner;
                setBusy(unique, unique.binding.hudInProgress.hudInProgress, (Boolean) value);
                break;
            }
            case 2: {
                // IGSquare's loading flag (tiles being saved), the same way.
                com.pn.circleprofilepicture.IGSquareActivity ig = (com.pn.circleprofilepicture.IGSquareActivity) owner;
                setBusy(ig, ig.binding.hudInProgress.hudInProgress, (Boolean) value);
                break;
            }
            case 1: {
                // EditImage's loading flag: true shows the progress view and blocks touches.
                com.pn.circleprofilepicture.EditImageActivity edit = (com.pn.circleprofilepicture.EditImageActivity) owner;
                setBusy(edit, edit.binding.hudInProgress.hudInProgress, (Boolean) value);
                break;
            }
            case 10: {
                // The editor's main menu shows the picture being edited.
                app.editor.EditMainFragment main = (app.editor.EditMainFragment) owner;
                ((android.widget.ImageView) main.binding.previewImage).setImageBitmap((android.graphics.Bitmap) value);
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }

    /** true shows the progress view and makes the window ignore touches; false undoes both. */
    private static void setBusy(android.app.Activity activity, android.view.View progressView, boolean busy) {
        if (busy) {
            activity.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        b6.h_2.setVisible(progressView, busy);
    }
}
