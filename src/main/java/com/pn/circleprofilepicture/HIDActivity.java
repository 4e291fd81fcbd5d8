/*
 * Shows an editing screen that takes a cropped photo from the cache, scales it to the stored
 * screen width, and draws a preview with words from a string resource on white boxes over a dark
 * band, plus an optional country flag and date. onCreate loads and scales the photo into
 * scaledBitmap and photoBitmap, builds the preview with createWatermarkedBitmap, and gives
 * photoBitmap to a PhotoEditor with the same words as movable text. onClick starts saving, goes
 * back, or opens a country list, and assigns flagsPath, which createWatermarkedBitmap reads once
 * selectedCountry is set. shape, read from preferences in onCreate, chooses both the circle
 * processing and the save parameters.
 */
package com.pn.circleprofilepicture;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.w_2;
import androidx.lifecycle.MutableLiveData;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;
import app.callbacks.BaseOrientationActivity;
import app.callbacks.HIDCallback;
import app.callbacks.HIDResultHandler;
import app.callbacks.ItemSelectHandler;
import app.callbacks.TextInputCallback;
import app.editor.CountryListDialog;
import app.gradient.model.Country;
import app.gradient.model.ShapeType;
import app.review.MultiPurposeHandler;
import app.text.TextStyle;
import app.ui.binding.EditorPanelBinding;
import android.util.Log;
import b6.h_2;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.core.k0_2;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;
import com.pn.common.customviews.SquareLayout;
import java.io.File;
import java.util.Objects;
import photo.filter.PhotoEditor;
import photo.filter.EditorViewState;
import photo.filter.PhotoEditorOptions;
import hud.ProgressOverlay;

/**
 * Also listens for clicks on three bound views; onClick tells them apart by view ID.
 */
public final class HIDActivity extends BaseOrientationActivity implements View.OnClickListener {
    public static final int DEFAULT_SHAPE_INDEX = 0;
    public EditorPanelBinding binding;

    public SharedPreferences prefs;
    /**
     * Only a starting value; onCreate replaces it with the "shape_type" preference.
     */
    public ShapeType shape = ShapeType.CIRCLE;
    public NativeAd adManager;
    public AdView adView;
    public Bitmap scaledBitmap;
    /**
     * Observed by HIDCallback(this, 0) from onCreate on. saveImage sets it true on entry and false
     * again before asking for the storage permission.
     */
    public final MutableLiveData<Boolean> saveInProgress = new MutableLiveData<>();
    public FirebaseAnalytics analytics;
    /**
     * Mutable copy of the scaled source, drawn into the preview and used as the editor's source
     * image.
     */
    public Bitmap photoBitmap;

    public AdLoader adConsentForm;


    public CountryListDialog countryDialog;
    public PhotoEditor photoEditor;

    public Country selectedCountry;

    /**
     * Assigned only in onClick for the country button.
     */
    public String flagsPath;


    @Override
    public final void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Static helper that logs "save_image" with a "hid" value such as "CIRCLE - <country name>" or
     * "CIRCLE - no country". Any exception, including a null analytics field, is printed and
     * swallowed.
     */
    public static final void logSaveEvent(HIDActivity activity) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("type", "HID");

            if (activity.selectedCountry != null)
                bundle.putString("hid", activity.shape.name() + " - " + activity.selectedCountry.name);
            else
                bundle.putString("hid", activity.shape.name() + " - no country");

            activity.analytics.logEvent("save_image", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * The screen view is logged only when analytics was assigned. The ad is resumed after the
     * logging, whether or not the logging failed.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "HIDActivity");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "HID");
            if (analytics != null)
                analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);

        // Bind the layout views; the first one missing is reported below
        View root = getLayoutInflater().inflate(R.layout.activity_hid, null, false);
        // Holds the ID of the view being looked up, so a break out of the labeled block reports
        // the first view that is missing.
        int missingId;
        bind:
        {
            missingId = R.id.btnCancel;
            ImageButton btnCancel = (ImageButton) ViewBindings.findChildViewById(root, R.id.btnCancel);
            if (btnCancel == null) break bind;
            missingId = R.id.btnSave;
            ImageButton btnSave = (ImageButton) ViewBindings.findChildViewById(root, R.id.btnSave);
            if (btnSave == null) break bind;
            missingId = R.id.btnSelectCountry;
            Button btnSelectCountry = (Button) ViewBindings.findChildViewById(root, R.id.btnSelectCountry);
            if (btnSelectCountry == null) break bind;
            missingId = R.id.customToolbar;
            RelativeLayout customToolbar = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.customToolbar);
            if (customToolbar == null) break bind;
            missingId = R.id.editContainer;
            SquareLayout editContainer = (SquareLayout) ViewBindings.findChildViewById(root, R.id.editContainer);
            if (editContainer == null) break bind;
            missingId = R.id.flAdContainer;
            FrameLayout flAdContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.flAdContainer);
            if (flAdContainer == null) break bind;
            missingId = R.id.hudInProgress;
            View hudInProgress = ViewBindings.findChildViewById(root, R.id.hudInProgress);
            if (hudInProgress == null) break bind;
            ProgressOverlay hud = ProgressOverlay.bind(hudInProgress);
            missingId = R.id.imgFlag;
            ImageView imgFlag = (ImageView) ViewBindings.findChildViewById(root, R.id.imgFlag);
            if (imgFlag == null) break bind;
            missingId = R.id.imgPreview;
            ImageView imgPreview = (ImageView) ViewBindings.findChildViewById(root, R.id.imgPreview);
            if (imgPreview == null) break bind;
            missingId = R.id.mPhotoEditorView;
            PhotoEditorView mPhotoEditorView = (PhotoEditorView) ViewBindings.findChildViewById(root, R.id.mPhotoEditorView);
            if (mPhotoEditorView == null) break bind;
            missingId = R.id.rlContainer;
            // rlContainer must be present but is not passed to the binding.
            if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.rlContainer) == null) break bind;
            missingId = R.id.spStyle;
            Spinner spStyle = (Spinner) ViewBindings.findChildViewById(root, R.id.spStyle);
            if (spStyle == null) break bind;
            missingId = R.id.txtCountryName;
            TextView txtCountryName = (TextView) ViewBindings.findChildViewById(root, R.id.txtCountryName);
            if (txtCountryName == null) break bind;

            binding = new EditorPanelBinding((CoordinatorLayout) root, btnCancel, btnSave, btnSelectCountry, customToolbar,
                    editContainer, flAdContainer, hud, imgFlag, imgPreview, mPhotoEditorView, spStyle, txtCountryName);
        }
        // binding is assigned only at the end of the block, so any break leaves it null and ends
        // here.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }


        setContentView(root);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);


        // A stored width of 0 gives mScale 0 for any non-empty bitmap, and then the resize below
        // is skipped.
        int width = prefs.getInt("screen_width", 0);

        Log.d("HIDActivity", "screen size " + width + "x" + prefs.getInt("screen_height", 0));
        String type = prefs.getString("shape_type", "CIRCLE");
        // The preference must hold the exact name of a ShapeType constant, or valueOf throws
        // IllegalArgumentException.
        shape = ShapeType.valueOf(type);


        // The finally block deletes this file whether decoding succeeds or fails, so a second run
        // without a new crop takes the missing-file path.
        File croppedImageFile = new File(getCacheDir(), "crop.png");
        try {
            if (croppedImageFile.exists()) {
                final float mScale;
                // If decodeFile returns null, the copy call throws, and that case ends in the
                // catch below.
                Bitmap bitmap = BitmapFactory.decodeFile(croppedImageFile.getAbsolutePath()).copy(Bitmap.Config.ARGB_8888, true);
                if (bitmap != null) {
                    // Only wider images are shrunk. Example: width 1080 and a 2160-pixel bitmap
                    // give mScale 0.5, and a 900-pixel bitmap keeps 1.0.
                    if (bitmap.getWidth() > width) {
                        mScale = ((float) width / (float) bitmap.getWidth());
                        Log.d("HIDActivity", "Scale " + mScale);
                    } else {
                        mScale = 1.0f;
                    }

                    if (mScale > 0) {
                        try {
                            Matrix matrix = new Matrix();
                            matrix.setScale(mScale, mScale);
                            // With filtering on, the matrix gives a bitmap scaled on both axes. If
                            // this fails, an unscaled mutable copy is used instead.
                            scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                        } catch (Exception e) {
                            Log.d("HIDActivity", "Ignore exception, mScale " + mScale);
                            e.printStackTrace();
                            scaledBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                        }
                    }
                    if (shape == ShapeType.CIRCLE) {
                        scaledBitmap = h_2.y(scaledBitmap);
                    }

                    // photoBitmap is a separate copy, so later changes to scaledBitmap do not
                    // reach it.
                    photoBitmap = scaledBitmap != null ? scaledBitmap.copy(Bitmap.Config.ARGB_8888, true) : null;
                }
            } else {
                // Throwing here sends a missing file to the same handler as a decoding error.
                throw new Exception("File not exist on path, " + croppedImageFile.getAbsolutePath());
            }
        } catch (Exception e) {
            // Returning skips every later setup step, so the editor, the listeners and the ad are
            // never created.
            h_2.X(this, e, croppedImageFile.getAbsolutePath());
            return;
        } finally {
            croppedImageFile.delete();
        }

        // The observer is registered with the activity as lifecycle owner, so it gets
        // saveInProgress changes while the activity is active.
        h_2.observe(saveInProgress, this, new HIDCallback(this, 0));

        binding.rotateButton.setOnClickListener(this);
        binding.undoButton.setOnClickListener(this);
        ((Button) binding.seekBar).setOnClickListener(this);

        // Warn about a small source image
        if (Objects.requireNonNull(scaledBitmap).getWidth() <= 500) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setMessage(R.string.small_image_message);
            dialogBuilder.setPositiveButton(R.string.close, null);
            dialogBuilder.create().show();
        }
        // This runs before scaledBitmap is reassigned, so the text sizes are chosen from the
        // source's dimensions. A mutable copy of the result becomes the preview.
        scaledBitmap = createWatermarkedBitmap(photoBitmap).copy(Bitmap.Config.ARGB_8888, true);
        ((ImageView) binding.startLabel).setImageBitmap(scaledBitmap);


        ((Spinner) binding.footerText).setOnItemSelectedListener(new ItemSelectHandler(this, 1));

        // The editor state is set to enabled before PhotoEditor is built from it.
        EditorViewState builder = new EditorViewState(this, (PhotoEditorView) binding.endLabel);
        builder.enabled = true;
        photoEditor = new PhotoEditor(builder);
        ((PhotoEditorView) binding.endLabel).getSource().setImageBitmap(photoBitmap);

        photoEditor.selectable = true;
        TextStyle textStyle = new TextStyle();
        textStyle.setColor(Color.WHITE);
        String date = getString(R.string.happy_independence_day);
        // Each space becomes a line break, so every word sits on its own line in the editable
        // text.
        photoEditor.addText(date.replace(" ", "\n"), textStyle);

        photoEditor.setTextGravity(Gravity.CENTER);


        // The ad width comes from the "adWidth" preference, which defaults to 0.
        adView = w6.q_2.K(this, prefs.getInt("adWidth", 0));
        ((FrameLayout) binding.endSeekBar).addView(adView);


        adConsentForm = w6.q_2.M(this, new HIDResultHandler(this));

        getOnBackPressedDispatcher().addCallback(this, new g0_2(this, 5));
    }

    /**
     * Takes one of two save routes, depending on whether the view in binding.startSeekBar is
     * visible. When visible, the PhotoEditor contents are saved with transparency and view
     * clearing enabled. Otherwise, a background task is given scaledBitmap and shape. Errors in
     * the first route are printed and shown as a toast.
     */
    public final void saveImage() {
        saveInProgress.setValue(true);
        if (((SquareLayout) binding.startSeekBar).getVisibility() == View.VISIBLE) {
            try {
                PhotoEditorOptions saveSettings = new PhotoEditorOptions();
                saveSettings.transparencyEnabled = true;
                saveSettings.clearViewsEnabled = true;
                PhotoEditorOptions photoEditorOptions = new PhotoEditorOptions(saveSettings);

                // The storage permission is checked only on API 28 and below. Only when it is
                // denied is the flag reset and the request started, and the save stops here.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED && Build.VERSION.SDK_INT <= 28) {
                    saveInProgress.setValue(false);
                    permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    return;
                }

                photoEditor.save(photoEditorOptions, shape, new TextInputCallback(this, 2));

            } catch (Exception e) {
                e.printStackTrace();
                h_2.showToast(this, getString(R.string.something_happen_wrong));
            }
        } else {
            MultiPurposeHandler adHelper = new MultiPurposeHandler();
            var bitmap = Objects.requireNonNull(scaledBitmap);
            adHelper.submitTask(new k0_2(this, bitmap, shape), new w_2(this, 2));
        }
    }

    /**
     * Registered as a field initializer, so it is set up while the activity is constructed and
     * before it is started, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new HIDResultHandler(this));


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSave) {
            saveImage();
        } else if (v.getId() == R.id.btnCancel) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (v.getId() == R.id.btnSelectCountry) {

            // The flags directory is computed on every press, before the dialog is shown.
            var filesDir = new File(getExternalFilesDir(null), "flags");
            this.flagsPath = filesDir.getAbsolutePath();

            // The dialog is created once and then shown again on later presses.
            if (countryDialog == null) {
                countryDialog = new CountryListDialog(new HIDCallback(this, 1));
            }
            countryDialog.show(getSupportFragmentManager(), "country_list");
        }
    }

    /**
     * Creates a blank bitmap the size of original but draws the photoBitmap field onto it. The
     * only call here passes photoBitmap, so the two match. The result is passed through h_2.y when
     * the shape is CIRCLE.
     */
    public final Bitmap createWatermarkedBitmap(Bitmap original) {
        //create a blank mutable bitmap of the same size and draw the photo on it
        Bitmap result = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        canvas.drawBitmap(photoBitmap, new Matrix(), new Paint(Paint.ANTI_ALIAS_FLAG));

        //create a paint instance
        Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
        background.setColor(Color.WHITE);


        // The larger side of scaledBitmap selects a text size. Example: 1080 gives 20, 800 gives
        // 15, and anything below 350 keeps 8.
        int length = Math.max(Objects.requireNonNull(scaledBitmap).getWidth(), scaledBitmap.getHeight());

        int textSize = 8;

        if (length >= 1500)
            textSize = 25;
        else if (length >= 1250)
            textSize = 22;
        else if (length >= 1000)
            textSize = 20;

        else if (length >= 850)
            textSize = 18;

        else if (length >= 700)
            textSize = 15;
        else if (length >= 500)
            textSize = 12;
        else if (length >= 350)
            textSize = 10;


        // Sizes below 20 shrink by 2 for circles, so 15 becomes 13 and 8 becomes 6.
        if (shape == ShapeType.CIRCLE && textSize < 20)
            textSize = textSize - 2;


        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setFakeBoldText(true);
        float scale = getResources().getDisplayMetrics().density;
        // The size is multiplied by the screen density. Example: 20 at density 2.75 gives 55
        // pixels.
        textPaint.setTextSize(textSize * scale);

        String text = getString(R.string.happy_independence_day);
        // A limit of -1 keeps trailing empty strings. The text must split into at least three
        // parts, or lines[2] throws ArrayIndexOutOfBoundsException.
        String[] lines = text.split(" ", -1);

        // third line, at the bottom
        Rect boundsThird = new Rect();

        var thirdTextWidth = (int) textPaint.measureText(lines[2]);
        textPaint.getTextBounds(lines[2], 0, lines[2].length(), boundsThird);
        float thirdTextHeight = boundsThird.height();
        // Centers the line horizontally. Example: a 1080-pixel bitmap and 300-pixel text give x =
        // 390.
        float x = (result.getWidth() - thirdTextWidth) / 2f;
        // The baseline of the bottom line sits one text height above the bottom edge.
        float thirdTextY = result.getHeight() - thirdTextHeight;

        // translucent band behind all lines
        background.setColor(Color.argb(69, 0, 0, 0));
        // Alpha 69 out of 255 gives a dark, see-through band across the full width. It runs from
        // six line heights, plus h_2.s(…, 5f), above the bottom baseline down to the bottom edge.
        canvas.drawRect(0, thirdTextY - (h_2.s(getResources(), 5f) + 6 * thirdTextHeight), result.getWidth(), result.getHeight(), background);

        background.setColor(Color.WHITE);
        // Each white box extends h_2.s(…, 10f) past the text on both sides, from h_2.s(…, 2f) plus
        // the text height above the baseline to h_2.s(…, 5f) below it.
        canvas.drawRect(x - h_2.s(getResources(), 10f), thirdTextY - (h_2.s(getResources(), 2f) + thirdTextHeight), h_2.s(getResources(), 10f) + (thirdTextWidth + x), h_2.s(getResources(), 5f) + thirdTextY, background);

        canvas.drawText(lines[2], x, thirdTextY, textPaint);

        // second line, above the third
        Rect bounds = new Rect();

        var nameTextWidth = (int) textPaint.measureText(lines[1]);
        textPaint.getTextBounds(lines[1], 0, lines[1].length(), bounds);
        float secondTextHeight = bounds.height();
        float x1 = (result.getWidth() - nameTextWidth) / 2f;
        // The second baseline sits h_2.s(…, 5f) plus its own height above the third, so the boxes
        // stack without covering the text.
        var secondTextBottom = thirdTextY - (h_2.s(getResources(), 5f) + secondTextHeight);

        background.setColor(Color.WHITE);

        canvas.drawRect(x1 - h_2.s(getResources(), 10f), secondTextBottom - (h_2.s(getResources(), 2f) + secondTextHeight), h_2.s(getResources(), 10f) + (nameTextWidth + x1), h_2.s(getResources(), 5f) + secondTextBottom, background);

        canvas.drawText(lines[1], x1, secondTextBottom, textPaint);


        // first line, ending at the horizontal center
        int firstTextWidth = (int) textPaint.measureText(lines[0]);
        Rect boundsFirst = new Rect();
        textPaint.getTextBounds(lines[0], 0, lines[0].length(), boundsFirst);
        float firstLineHeight = boundsFirst.height();
        float x2 = result.getWidth() / 2f - firstTextWidth;

        float firstTextY = secondTextBottom - (h_2.s(getResources(), 5f) + firstLineHeight);
        background.setColor(Color.WHITE);



        // This box's top margin uses 3f where the other two lines use 2f.
        canvas.drawRect(x2 - h_2.s(getResources(), 10f), firstTextY - (h_2.s(getResources(), 3f) + firstLineHeight), h_2.s(getResources(), 10f) + (firstTextWidth + x2), h_2.s(getResources(), 5f) + firstTextY, background);

        canvas.drawText(lines[0], x2, firstTextY, textPaint);

        if (Objects.nonNull(selectedCountry)) {

            Country c = selectedCountry;


            // The flag is placed relative to the start of the second line, which is why lines[1]
            // is measured here.
            int depColorCodeTextWidth = (int) textPaint.measureText(lines[1]);

            String flagName = c.flag;
            File flagFile = new File(flagsPath + "/" + flagName);

            if (flagFile.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();


                int length1 = Math.max(Objects.requireNonNull(scaledBitmap).getWidth(), scaledBitmap.getHeight());

                // Larger photos use smaller values. BitmapFactory treats values of 1 or less as 1
                // and rounds other values down to a power of two, so 3 acts as 2 and both 5 and 6
                // act as 4.
                if (length1 >= 1400)
                    options.inSampleSize = 0;
                else if (length1 >= 1200)
                    options.inSampleSize = 1;
                else if (length1 >= 1000)
                    options.inSampleSize = 2;
                else if (length1 >= 800)
                    options.inSampleSize = 3;
                else if (length1 >= 600)
                    options.inSampleSize = 4;
                else if (length1 >= 400)
                    options.inSampleSize = 5;
                else
                    options.inSampleSize = 6;

                Bitmap flagBitmap = BitmapFactory.decodeFile(flagFile.getAbsolutePath(), options);


                // x2 now marks where the centered second line begins. The flag's right edge ends
                // h_2.s(…, 5f) left of that point, and its bottom rests on the first line's
                // baseline.
                x2 = (result.getWidth() - depColorCodeTextWidth) / 2f;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


                // flag left of the second line, resting on the first line
                if (flagBitmap != null)
                    canvas.drawBitmap(flagBitmap, x2 - (h_2.s(getResources(), 5f) + flagBitmap.getWidth()), firstTextY - (flagBitmap.getHeight()), paint);


            }

            Rect bounds2 = new Rect();

            // The country's date is centered h_2.s(…, 10f) plus its own height above the first
            // line. It is drawn in white on the dark band rather than on a box.
            var line4 = c.date;

            textPaint.getTextBounds(line4, 0, line4.length(), bounds2);

            depColorCodeTextWidth = (int) textPaint.measureText(line4);
            x2 = (result.getWidth() - depColorCodeTextWidth) / 2f;
            float line4Height = bounds2.height();
            float fourthTextY = firstTextY - (h_2.s(getResources(), 10f) + line4Height);


            textPaint.setColor(Color.WHITE);
            canvas.drawText(line4, x2, fourthTextY, textPaint);


        }

        return shape == ShapeType.CIRCLE ? h_2.y(result) : result;
    }


}
