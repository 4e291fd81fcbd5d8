package photo.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.database.core.k0_2;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import java.util.ArrayList;

import app.gradient.model.ShapeType;
import app.palette.TextEffect;
import app.palette.TextEffectSpan;
import app.review.MultiPurposeHandler;
import app.saving.SaveResult;
import app.text.TextStyle;

/**
 * Edits a picture on a PhotoEditorView: sets its source bitmap, puts texts, emoji and images on
 * it as views that can be dragged, pinched, tapped (frame and close icon) and removed, and
 * captures the composed view as a Bitmap or saves it into the gallery.
 */
public final class PhotoEditor {
    public final Context context;
    public final PhotoEditorView parentView;
    public final ImageView imageView;
    public final Typeface typeface;
    public final ArrayList<View> addedViews = new ArrayList<>();
    public final ArrayList<View> removedViews = new ArrayList<>();
    public DragCallback callback;
    /** Whether a tap on an added text or emoji shows its frame and close icon. */
    public boolean selectable = true;
    /** Whether views added from now on can be pinch-zoomed. */
    public boolean zoomable;
    /** The text last added or edited, with the view that holds it. */
    public TextView currentTextView;
    public View rootView;
    /** The size of the captured picture when both are set (0 = the size of the view). */
    public int updateSkewX;
    public int updateSkewY;

    public PhotoEditor(EditorViewState state) {
        this.context = state.context;
        this.parentView = state.editorView;
        this.imageView = state.source;
        this.typeface = state.typeface;
        this.zoomable = state.enabled;
    }

    public void addText(String text, TextStyle style) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
        textView.setGravity(Gravity.CENTER);
        if (style != null) {
            style.applyStyle(textView);
        }
        View root = addView(textView, ViewTag.TEXT);
        currentTextView = textView;
        rootView = root;
    }

    /** Changes the text of root, a text view added before, to text in style. */
    public void editText(View root, String text, TextStyle style) {
        TextView textView = findTextView(root);
        if (textView != null && addedViews.contains(root)) {
            textView.setText(text);
            if (style != null) {
                style.applyStyle(textView);
            }
            currentTextView = textView;
            rootView = root;
        }
    }

    public void addEmoji(String emoji) {
        TextView textView = new TextView(context);
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 56f);
        textView.setGravity(Gravity.CENTER);
        textView.setText(emoji);
        addView(textView, ViewTag.EMOJI);
    }

    public void addImage(Bitmap bitmap) {
        ImageView image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setImageBitmap(bitmap);
        addView(image, ViewTag.IMAGE);
    }

    public void setTextColor(int color) {
        if (currentTextView != null) {
            currentTextView.setTextColor(color);
        }
    }

    public void setTextGravity(int gravity) {
        if (currentTextView != null) {
            currentTextView.setGravity(gravity);
        }
    }

    public void setTextPadding(int left, int top, int right, int bottom) {
        if (currentTextView != null) {
            currentTextView.setPadding(left, top, right, bottom);
        }
    }

    /** Shows text in the current text view, bold, italic, underlined and struck through as asked. */
    public void setTextStyle(String text, boolean bold, boolean italic, boolean underline, boolean strike) {
        if (currentTextView == null || text == null) {
            return;
        }
        SpannableString styled = new SpannableString(text);
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (bold || italic) {
            int style = bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : Typeface.ITALIC;
            styled.setSpan(new StyleSpan(style), 0, text.length(), flags);
        }
        if (underline) {
            styled.setSpan(new UnderlineSpan(), 0, text.length(), flags);
        }
        if (strike) {
            styled.setSpan(new StrikethroughSpan(), 0, text.length(), flags);
        }
        currentTextView.setText(styled);
    }

    /** Shows text in the current text view drawn with effect. */
    public void applyTextEffect(String text, TextEffect effect) {
        if (currentTextView == null || text == null || effect == null) {
            return;
        }
        int width = Math.max(currentTextView.getWidth(), (int) currentTextView.getPaint().measureText(text));
        int height = Math.max(currentTextView.getHeight(), (int) currentTextView.getTextSize());
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new TextEffectSpan(effect, Math.max(1, width), Math.max(1, height)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        currentTextView.setText(styled);
    }

    /** applyTextEffect under the name TextInputListener2 uses. */
    public void updateText(String text, TextEffect effect) {
        applyTextEffect(text, effect);
    }

    /**
     * Lays bitmap (the photo on a background, a flag) over the source as an image the user can
     * move; a later call replaces it.
     */
    public void setSourceBitmap(Bitmap bitmap) {
        if (sourceOverlay != null) {
            parentView.removeView(sourceOverlay);
            addedViews.remove(sourceOverlay);
        }
        addImage(bitmap);
        sourceOverlay = addedViews.get(addedViews.size() - 1);
    }

    private View sourceOverlay;

    public void clearAllViews() {
        for (View view : addedViews) {
            parentView.removeView(view);
        }
        addedViews.clear();
        removedViews.clear();
        currentTextView = null;
        rootView = null;
    }

    /** Captures the composed picture and hands it to listener. */
    public void saveAsBitmap(PhotoEditorOptions options, BitmapSaveListener listener) {
        listener.onBitmapSaved(capture(options));
    }

    /**
     * Captures the composed picture, cut to a circle when shape is CIRCLE, writes it into the
     * gallery in the background and reports the saved file to listener on the main thread.
     */
    public void save(PhotoEditorOptions options, ShapeType shape, SelectionListener listener) {
        Bitmap bitmap = capture(options);
        new MultiPurposeHandler().submitTask(new k0_2(context, bitmap, shape), result -> {
            SaveResult saved = (SaveResult) result;
            if (listener == null) {
                return;
            }
            if ("saved".equals(saved.status)) {
                listener.onSuccess(saved.path, saved.uri);
            } else {
                listener.onFailure(new Exception(saved.status));
            }
        });
    }

    /** Hides the frame and close icon of every added view. */
    public void clearHelperBox() {
        for (View view : addedViews) {
            ViewGroup root = (ViewGroup) view;
            View frame = root.getChildAt(0);
            frame.setBackgroundResource(0);
            frame.setTag(false);
            root.getChildAt(1).setVisibility(View.GONE);
        }
    }

    private Bitmap capture(PhotoEditorOptions options) {
        if (options.clearViewsEnabled) {
            clearHelperBox();
        }
        int width = parentView.getWidth();
        int height = parentView.getHeight();
        if (width <= 0 || height <= 0) {
            parentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            width = Math.max(1, parentView.getMeasuredWidth());
            height = Math.max(1, parentView.getMeasuredHeight());
            parentView.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        parentView.draw(new Canvas(bitmap));
        if (options.transparencyEnabled) {
            bitmap = removeTransparency(bitmap);
        }
        if (updateSkewX > 0 && updateSkewY > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, updateSkewX, updateSkewY, true);
        }
        return bitmap;
    }

    /** The bitmap cut to the smallest rectangle that holds all its non-transparent pixels. */
    private static Bitmap removeTransparency(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] row = new int[width];
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (Color.alpha(row[x]) != 0) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = y;
                }
            }
        }
        if (right < 0 || (left == 0 && top == 0 && right == width - 1 && bottom == height - 1)) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
    }

    /**
     * Puts content on the picture, centred, inside a frame with a close icon; the returned root
     * view is what is dragged and removed.
     */
    private View addView(View content, ViewTag tag) {
        float density = context.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(context);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int margin = (int) (10 * density);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.setMargins(margin, margin, margin, margin);
        root.addView(frame, frameParams);
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setVisibility(View.GONE);
        int closeSize = (int) (24 * density);
        root.addView(close, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.START));
        root.setTag(tag);
        close.setOnClickListener(new RemoveViewClickListener(this, root, tag));

        BorderToggler toggler = new BorderToggler(this, frame, close, tag == ViewTag.IMAGE ? 1 : 0);
        DragTouchListener touchListener = new DragTouchListener(imageView, zoomable, callback);
        touchListener.listener = tag == ViewTag.TEXT ? new TextAction(this, toggler, root, (TextView) content) : toggler;
        root.setOnTouchListener(touchListener);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentView.addView(root, params);
        addedViews.add(root);
        return root;
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A tap on a text toggles its frame; a long press asks the callback to edit it. */
    private static final class TextAction implements EditorAction {
        private final PhotoEditor editor;
        private final BorderToggler toggler;
        private final View root;
        private final TextView textView;

        TextAction(PhotoEditor editor, BorderToggler toggler, View root, TextView textView) {
            this.editor = editor;
            this.toggler = toggler;
            this.root = root;
            this.textView = textView;
        }

        @Override
        public void apply() {
            toggler.apply();
        }

        @Override
        public void reset() {
            if (editor.callback != null) {
                editor.callback.onViewUpdated(root, textView.getText().toString(), textView.getCurrentTextColor());
            }
        }
    }
}
