/*
 * Generates a decorative background around a picked photo and previews it as a full-screen bitmap.
 * onCreate binds the layout, reads the screen size from preferences, sets up the photo editor, ads
 * and button listeners, and opens the image picker at once. randomizeSettings moves to the next
 * BackgroundStyle and picks new random colours and a gradient direction. drawBackground then
 * paints that style into a bitmap the size of the screen and shows it in the preview. style,
 * colors, name and sourceBitmap are the state these methods share. saveImage either asks for the
 * storage permission or hands the preview to PhotoEditor to save.
 */
package com.pn.circleprofilepicture;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.a0_2;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import app.backdrop.BackdropPainter;
import app.gradient.model.BackgroundStyle;
import bindings.HueBinding;
import gradient.GradientFactory;
import hud.ProgressOverlay;
import livedata.LiveDataUtils;
import com.google.android.gms.ads.nativead.NativeAd;
import app.palette.GradientDirection;
import app.palette.GradientPalettes;
import photo.filter.EditorViewState;
import photo.filter.PhotoEditor;
import photo.filter.PhotoEditorOptions;
import shared.AppViews;
import app.callbacks.BaseOrientationActivity;
import app.callbacks.MultiCallback;
import app.callbacks.TextInputCallback;
import app.callbacks.UniqueBackgroundCallback;
import app.callbacks.UniqueBackgroundClickListener;
import util.UiUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import java.util.ArrayList;
import java.util.Random;

public final class UniqueBackgroundActivity extends BaseOrientationActivity {
    public static final int DEFAULT_STYLE = 0;

    /**
     * Feeds every random choice made in this class: the colour count and colours, the gradient
     * direction, the tile mode, gradient centres and palette picks. BackdropPainter keeps its own
     * random, which cases 8, 15 and 26 use instead.
     */
    public final Random random = new Random();

    /**
     * Read once from preferences with a default of 0. Together with screenHeight this sets the
     * size of each drawn bitmap, and it is the bound for the random gradient centres, so both must
     * be positive before drawBackground runs.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * drawBackground paints only while this is non-null. The patterns use its scaled size to place
     * rings and frames.
     */
    public Bitmap sourceBitmap;

    /**
     * Holds a GradientDirection constant name with underscores. Only style ordinal 1 reads it,
     * through valueOf, so it must match a constant exactly.
     */
    public String name = "";
    /**
     * Shared across drawBackground calls. Cases 1 to 3 leave a shader on it, which is why
     * drawBackground clears the shader and resets the style first.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Direction names with spaces instead of underscores, filled once in onCreate.
     * randomizeSettings and onCreate index into it, so it must not be empty when they run.
     */
    public final ArrayList<String> backgroundNames = new ArrayList<>();
    /**
     * Random ARGB colours. randomizeSettings gives 2 to 9 entries, which covers the RadialGradient
     * and SweepGradient need for at least two colours. Ordinals 0 to 3, 9 and 10 read it.
     */
    public int[] colors = new int[]{};
    public BackgroundStyle style = BackgroundStyle.SOLID;

    /**
     * Position of the next style to hand out. randomizeSettings reads it and then increments it.
     * Once it reaches styles.length the array access throws, and the catch restarts the cycle.
     */
    public int styleIndex = 0;
    public String styleName;
    /**
     * Taken once from BackgroundStyle.values(), so its order is the ordinal order that
     * drawBackground switches on.
     */
    public final BackgroundStyle[] styles = BackgroundStyle.values();

    public boolean edited;

    /**
     * Created in onCreate over the preview view with zooming on and selection off. saveImage saves
     * through it.
     */
    public PhotoEditor mPhotoEditor;

    public NativeAd nativeAd;
    public AdView adView;
    public FirebaseAnalytics mFirebaseAnalytics;
    public HueBinding binding;
    public AdLoader fullScreenAd;
    /**
     * Built in onCreate with the screen size read at that moment. Most patterns from ordinal 8 up
     * read its width, height, random and resources, and draw nothing when it is null.
     */
    public BackdropPainter backgroundRenderer;


    /**
     * Steps the style cyclically and rerolls the colours and direction, without drawing. With N
     * styles, successive calls give styles[0] to styles[N-1]. The next call throws on styles[N],
     * so it falls back to SOLID and resets the index to 0, and the call after that starts again at
     * styles[0].
     */
    public final void randomizeSettings() {

        try {
            style = styles[styleIndex];
            styleIndex++;
        } catch (Exception ex) {
            style = BackgroundStyle.SOLID;
            styleIndex = 0;
        }

        // Kept next to style so the chosen constant's name is on hand. Nothing in this class reads
        // it.
        styleName = style.name();
        // nextInt(10) returns 0 to 9, and the next line lifts 0 and 1 to 2. For example, a roll of
        // 1 gives two colours and a roll of 7 gives seven. Two colours therefore comes up three
        // times in ten.
        int noOfColors = random.nextInt(10);
        noOfColors = noOfColors <= 1 ? 2 : noOfColors;

        colors = new int[noOfColors];

        for (int i = 0; i < noOfColors; i++) {
            // Every slot of the freshly sized array is filled, so no colour from the previous call
            // is carried over.
            colors[i] = UiUtils.nextColor(random);
        }
        // The names were stored with spaces in place of underscores, so this turns one back into a
        // GradientDirection constant name for the valueOf call in drawBackground. For example,
        // "BOTTOM LEFT TO TOP RIGHT" becomes "BOTTOM_LEFT_TO_TOP_RIGHT". nextInt needs a positive
        // bound, so backgroundNames must hold at least one entry.
        name = backgroundNames.get(random.nextInt(backgroundNames.size())).replace(" ", "_");
    }

    /**
     * Opened in onCreate. It supplies the screen size and the ad width.
     */
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Inflated with no parent. The root is then cast to RelativeLayout when the binding is
        // built.
        View rootView = getLayoutInflater().inflate(R.layout.activity_unique_background, null, false);
        // Holds the ID of the view being checked. When the labelled block breaks out, the throw
        // below can name the exact resource that was missing.
        int id;
        // Bind the layout views; the first missing one is reported after this block
        missingId:
        {
            id = R.id.btnCancel;
            ImageButton btnCancel = (ImageButton) AppViews.findChildViewById(rootView, R.id.btnCancel);
            if (btnCancel == null) {
                break missingId;
            }
            id = R.id.btnChange;
            Button btnChange = (Button) AppViews.findChildViewById(rootView, R.id.btnChange);
            if (btnChange == null) {
                break missingId;
            }
            id = R.id.btnGallery;
            Button btnGallery = (Button) AppViews.findChildViewById(rootView, R.id.btnGallery);
            if (btnGallery == null) {
                break missingId;
            }
            id = R.id.btnSave;
            ImageButton btnSave = (ImageButton) AppViews.findChildViewById(rootView, R.id.btnSave);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.customToolbar;
            RelativeLayout customToolbar = (RelativeLayout) AppViews.findChildViewById(rootView, R.id.customToolbar);
            if (customToolbar == null) {
                break missingId;
            }
            id = R.id.flAdContainer;
            FrameLayout adContainer = (FrameLayout) AppViews.findChildViewById(rootView, R.id.flAdContainer);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.hudInProgress;
            View hudInProgress = AppViews.findChildViewById(rootView, R.id.hudInProgress);
            if (hudInProgress == null) {
                break missingId;
            }
            // The progress overlay binding is built from hudInProgress as soon as that view is
            // found, before the remaining checks run.
            ProgressOverlay progressOverlay = ProgressOverlay.bind(hudInProgress);
            id = R.id.imgPreview;
            PhotoEditorView imgPreview = (PhotoEditorView) AppViews.findChildViewById(rootView, R.id.imgPreview);
            if (imgPreview == null) {
                break missingId;
            }
            id = R.id.rlContainer;
            RelativeLayout rlContainer = (RelativeLayout) AppViews.findChildViewById(rootView, R.id.rlContainer);
            if (rlContainer == null) {
                break missingId;
            }

            binding = new HueBinding((RelativeLayout) rootView, btnCancel, btnChange, btnGallery, btnSave,
                    customToolbar, adContainer, progressOverlay, imgPreview, rlContainer, 4);
            // Only after every view is found does the binding's root become the content view.
            setContentView(binding.getRoot());
            UiUtils.setupEdgeToEdge(this);
            prefs = getSharedPreferences(e1.a0_2.a(this), Context.MODE_PRIVATE);
            // A missing key yields 0. With a zero width or height, Bitmap.createBitmap in
            // drawBackground throws IllegalArgumentException, and random.nextInt(0) throws in the
            // gradient cases.
            screenWidth = prefs.getInt("screen_width", 0);
            screenHeight = prefs.getInt("screen_height", 0);

            // Registers a MultiCallback with permissionGranted through LiveDataUtils, tied to this
            // activity as the lifecycle owner. saveImage pushes values into permissionGranted.
            LiveDataUtils.observe(permissionGranted, this, new MultiCallback(this, 4));

            // Created before randomizeSettings and before any drawing, since most patterns from
            // ordinal 8 up depend on it.
            backgroundRenderer = new BackdropPainter(screenWidth, screenHeight, getAssets(), getResources());

            // Turns each constant name into a readable label. For example,
            // BOTTOM_LEFT_TO_TOP_RIGHT is stored as "BOTTOM LEFT TO TOP RIGHT", and
            // randomizeSettings reverses the change.
            for (GradientDirection d : GradientDirection.values()) {
                backgroundNames.add(d.name().replace("_", " "));
            }

            int[] cW = {UiUtils.nextColor(random), UiUtils.nextColor(random), UiUtils.nextColor(random)};
            colors = cW;
            name = backgroundNames.get(random.nextInt(backgroundNames.size())).replace(" ", "_");

            ((ImageButton) binding.btnCancel).setOnClickListener(new UniqueBackgroundClickListener(this, 0));
            ((Button) binding.btnChange).setOnClickListener(new UniqueBackgroundClickListener(this, 2));
            ((Button) binding.btnGallery).setOnClickListener(new UniqueBackgroundClickListener(this, 1));
            ((ImageButton) binding.btnSave).setOnClickListener(new UniqueBackgroundClickListener(this, 3));

            ((PhotoEditorView) binding.imgPreview).getSource().setScaleType(ImageView.ScaleType.FIT_XY);
            mPhotoEditor = new PhotoEditor(new EditorViewState(this, (PhotoEditorView) binding.imgPreview));
            mPhotoEditor.zoomable = true;
            mPhotoEditor.selectable = false;
            // The first call here picks styles[0] and leaves styleIndex at 1. It also replaces the
            // colours and direction chosen just above.
            randomizeSettings();

            Intent i = new Intent(UniqueBackgroundActivity.this, ImagePickerActivity.class);
            // Opens the picker as soon as the screen is created. Its result goes to the
            // UniqueBackgroundCallback registered on imagePickerLauncher.
            imagePickerLauncher.launch(i);

            // Using the LifecycleOwner overload means the dispatcher removes this callback
            // automatically when the activity is destroyed.
            getOnBackPressedDispatcher().addCallback(this, new g0_2(this, 16));

            // The banner width comes from the "adWidth" preference, with 0 when it is absent.
            adView = AppViews.createAdView(this, prefs.getInt("adWidth", 0));
            ((FrameLayout) binding.adContainer).addView(adView);
            fullScreenAd = AppViews.createAdGate(this, new UniqueBackgroundCallback(this, 0));
            // Returning here skips the throw, which is reached only through a break out of the
            // labelled block.
            return;
        }
        // getResourceName turns the stored ID into its full resource name, so the message names
        // the failing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }


    /**
     * Registered in a field initializer, so registration happens at construction. That satisfies
     * the rule that registerForActivityResult be called before the activity is started.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new UniqueBackgroundCallback(this, 1));
    /**
     * Launched by saveImage when the storage permission is missing. The grant result goes to
     * UniqueBackgroundCallback with selector 2.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), new UniqueBackgroundCallback(this, 2));

    @Override
    public final void onDestroy() {
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adView != null)
            adView.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, UniqueBackgroundActivity.class.getSimpleName());
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Unique Background");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (adView != null)
            adView.resume();
    }


    /**
     * Builds a new ARGB_8888 bitmap the size of the screen and paints the current style into it,
     * but only when sourceBitmap is set. Otherwise the preview receives a fully transparent
     * bitmap. Ordinals above 49 throw NoWhenBranchMatchedException. The picture itself is never
     * drawn onto the canvas here. It is used for its size and passed to BackdropPainter.
     */
    public final void drawBackground() {
        Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);


        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        if (sourceBitmap != null) {


            int w = sourceBitmap.getWidth();
            int h = sourceBitmap.getHeight();

            // Only the width is tested. For example, with screenWidth 1080, a 1200x900 source
            // becomes a 540x540 square, while a 400x300 source keeps its size, as does a 300-wide
            // image of any height.
            if (sourceBitmap.getWidth() >= screenWidth / 2) {
                w = screenWidth / 2;
                h = w;
            }
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, w, h, true);

            float halfScreenWidth = screenWidth / 2.0f;
            float halfScreenHeight = screenHeight / 2.0f;

            // Each entry is an array of colour strings for Color.parseColor. The cases using it
            // pick from the first 18 entries.
            String[][] palettes = AppViews.colorPalettes;
            BackdropPainter painter = backgroundRenderer;

            // The style's position in BackgroundStyle selects the pattern
            switch (style.ordinal()) {
                // Plain fill with the first colour. canvas.drawColor ignores paint, so setting its
                // colour has no effect on this draw.
                case 0 -> {
                    paint.setColor(colors[0]);
                    canvas.drawColor(colors[0]);
                }
                case 1 -> {
                    // Enum.valueOf throws IllegalArgumentException for an unknown name, so name
                    // must stay an exact GradientDirection constant.
                    Shader shader = GradientFactory.create(screenWidth, screenHeight, colors, GradientDirection.valueOf(name));
                    paint.setShader(shader);
                    canvas.drawPaint(paint);
                }
                case 2 -> {
                    // The tile mode is chosen at random from all Shader.TileMode values, and the
                    // catch falls back to the first one.
                    Shader.TileMode[] modes = Shader.TileMode.values();
                    Shader.TileMode mode;
                    try {
                        mode = modes[random.nextInt(modes.length)];
                    } catch (Exception ex) {
                        mode = modes[0];
                    }
                    // The centre is random within the screen and the radius is half the screen
                    // width. With null positions the colours are spread evenly from the centre to
                    // the radius.
                    Shader gradient = new RadialGradient(random.nextInt(screenWidth),
                            random.nextInt(screenHeight), screenWidth / 2.0f, colors,
                            null, mode);
                    paint.setShader(gradient);
                    canvas.drawPaint(paint);
                }
                case 3 -> {
                    // A sweep gradient around a random point, again with the colours spaced evenly
                    // around the full turn.
                    Shader gradient = new SweepGradient(random.nextInt(screenWidth), random.nextInt(screenHeight), colors, null);
                    paint.setShader(gradient);
                    canvas.drawPaint(paint);
                }
                case 4 -> {
                    // Concentric filled circles, one per palette colour, each shrinking by
                    // cutAfter using integer division. For example, screenWidth 1080, a 540-pixel
                    // scaled height and five colours give cutAfter 108 and radii 540, 432, 324,
                    // 216 and 108.
                    String[] c = palettes[random.nextInt(18)];
                    float radius = screenWidth / 2.0f;
                    int cutAfter = (screenWidth - scaledBitmap.getHeight()) / c.length;
                    // The first palette colour also fills the whole canvas, so the corners outside
                    // the largest circle are not left transparent.
                    canvas.drawColor(Color.parseColor(c[0]));
                    for (String s : c) {
                        paint.setColor(Color.parseColor(s));
                        canvas.drawCircle(halfScreenWidth, halfScreenHeight,
                                radius, paint);
                        radius = radius - cutAfter;
                    }
                }
                case 5 -> {
                    String[] c = palettes[random.nextInt(18)];
                    // Starts at the full screen width and shrinks by the width gap. For example,
                    // 1080 and 540 with five colours gives radii 1080, 972, 864, 756 and 648.
                    float radius = screenWidth;
                    int cutAfter = (screenWidth - scaledBitmap.getWidth()) / c.length;
                    canvas.drawColor(Color.parseColor(c[0]));
                    for (String s : c) {
                        paint.setColor(Color.parseColor(s));
                        canvas.drawCircle(halfScreenWidth, halfScreenHeight,
                                radius, paint);
                        radius = radius - cutAfter;
                    }
                }

                case 6 -> {
                    String[] c = palettes[random.nextInt(18)];
                    // Starts at half the screen height. For example, with height 1920, a 540
                    // scaled height and five colours, cutAfter is 276, giving radii 960, 684, 408,
                    // 132 and -144. Canvas.drawCircle draws nothing for a radius at or below zero.
                    float radius = screenHeight / 2.0f;
                    int cutAfter = (screenHeight - scaledBitmap.getHeight()) / c.length;
                    canvas.drawColor(Color.parseColor(c[0]));
                    for (String s : c) {
                        paint.setColor(Color.parseColor(s));
                        canvas.drawCircle(halfScreenWidth, halfScreenHeight,
                                radius, paint);
                        radius = radius - cutAfter;
                    }
                }
                case 7 -> {
                    String[] c = palettes[random.nextInt(18)];
                    // Starts at the full screen height and shrinks by the same height gap as the
                    // ordinal 6 case.
                    float radius = screenHeight;
                    int cutAfter = (screenHeight - scaledBitmap.getHeight()) / c.length;
                    canvas.drawColor(Color.parseColor(c[0]));
                    for (String s : c) {
                        paint.setColor(Color.parseColor(s));
                        canvas.drawCircle(halfScreenWidth, halfScreenHeight,
                                radius, paint);
                        radius = radius - cutAfter;
                    }
                }
                // A dark base with two orange radial glows fading to fully transparent (colour 0),
                // a field of stars, then two rings of segmented arcs around the centre.
                case 8 -> {
                    if (painter != null) {
                        Paint localPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        canvas.drawColor(Color.rgb(28, 8, 1));
                        int width = painter.width;
                        int height = painter.height;
                        float glowX = width / 3.0f;
                        float glowRadius = width / 4.0f;
                        localPaint.setShader(new RadialGradient(glowX, height - height / 4.0f, glowRadius,
                                new int[]{Color.rgb(245, 65, 0), 0}, null, Shader.TileMode.CLAMP));
                        canvas.drawPaint(localPaint);
                        localPaint.setShader(new RadialGradient(width - glowX, 0.0f, glowRadius,
                                new int[]{Color.rgb(245, 151, 0), 0}, null, Shader.TileMode.CLAMP));
                        canvas.drawPaint(localPaint);
                        localPaint.setShader(null);
                        localPaint.setColor(Color.WHITE);

                        // Scatter small stars of alternating size
                        Random painterRandom = (Random) painter.random;
                        // Draws 500 white dots at random points within the painter's bounds,
                        // alternating radius 2 and 1 by index parity.
                        for (int i = 0; i < 500; i++) {
                            int starRadius = i % 2 == 0 ? 1 : 2;
                            canvas.drawCircle(painterRandom.nextInt(width), painterRandom.nextInt(height), starRadius, localPaint);
                        }

                        Resources painterResources = (Resources) painter.resources;
                        float cX = scaledBitmap.getWidth() / 2.0f;
                        // The first ring sits just outside half the scaled picture width. n is how
                        // many 10dp units fit in that radius, truncated, and it becomes the number
                        // of arcs.
                        float maxRadius = cX + UiUtils.dpToPx(painterResources, 2);
                        float unit = UiUtils.dpToPx(painterResources, 10);
                        int n = (int) (maxRadius / unit);
                        RectF rect = new RectF((int) (halfScreenWidth - maxRadius), (int) (halfScreenHeight - maxRadius), (int) (halfScreenWidth + maxRadius), (int) (halfScreenHeight + maxRadius));

                        float[] unitMinusOne = new float[n];
                        // Every entry equals unit, so each percentage works out to 360 divided by
                        // n. For example, if 2dp gives 6 pixels and 10dp gives 30, a 540-pixel
                        // picture gives maxRadius 276, n = 9 and nine arcs of 40 degrees. If n is
                        // 0, the arrays are empty and nothing is drawn, with no division.
                        for (int i = 0; i < n; i++) unitMinusOne[i] = unit;

                        float sum = 0;
                        for (float i : unitMinusOne) sum += i;

                        float[] percentages = new float[n];
                        for (int j = 0; j < n; j++) percentages[j] = (unitMinusOne[j] / sum) * 360;

                        localPaint.setStyle(Paint.Style.STROKE);
                        localPaint.setShader(null);

                        float startAngle = 0;
                        // startAngle accumulates each sweep, so the arcs go round the ring end to
                        // end. Each arc is stroked twice: a blurred 3dp stroke in a random colour,
                        // then a plain 2dp white line on top.
                        for (float sweepAngle : percentages) {
                            localPaint.setStrokeWidth(UiUtils.dpToPx(painterResources, 3));
                            // nextInt(255) gives 0 to 254, so each channel stops one short of full
                            // intensity.
                            localPaint.setColor(Color.rgb(painterRandom.nextInt(255), painterRandom.nextInt(255), painterRandom.nextInt(255)));
                            localPaint.setMaskFilter(new BlurMaskFilter(UiUtils.dpToPx(painterResources, 10), BlurMaskFilter.Blur.SOLID));
                            canvas.drawArc(rect, startAngle, sweepAngle, false, localPaint);

                            localPaint.setStrokeWidth(UiUtils.dpToPx(painterResources, 2));
                            localPaint.setColor(Color.WHITE);
                            localPaint.setMaskFilter(null);
                            canvas.drawArc(rect, startAngle, sweepAngle, false, localPaint);
                            startAngle += sweepAngle;
                        }

                        cX = scaledBitmap.getWidth() / 2.0f;
                        // The outer ring is 25dp beyond the picture and uses 5dp units, so it has
                        // more, shorter arcs. With 5dp as 15 pixels and the same picture,
                        // maxRadius is 345, n is 23 and each arc is about 15.65 degrees. Its white
                        // line is 1dp.
                        maxRadius = cX + UiUtils.dpToPx(painterResources, 25);
                        unit = UiUtils.dpToPx(painterResources, 5);
                        n = (int) (maxRadius / unit);
                        rect = new RectF((int) (halfScreenWidth - maxRadius), (int) (halfScreenHeight - maxRadius), (int) (halfScreenWidth + maxRadius), (int) (halfScreenHeight + maxRadius));

                        unitMinusOne = new float[n];
                        for (int i = 0; i < n; i++) unitMinusOne[i] = unit;

                        sum = 0;
                        for (float i : unitMinusOne) sum += i;

                        percentages = new float[n];
                        for (int j = 0; j < n; j++) percentages[j] = (unitMinusOne[j] / sum) * 360;

                        localPaint.setStyle(Paint.Style.STROKE);

                        startAngle = 0;
                        for (float sweepAngle : percentages) {
                            localPaint.setStrokeWidth(UiUtils.dpToPx(painterResources, 3));
                            localPaint.setColor(Color.rgb(painterRandom.nextInt(255), painterRandom.nextInt(255), painterRandom.nextInt(255)));
                            localPaint.setMaskFilter(new BlurMaskFilter(UiUtils.dpToPx(painterResources, 10), BlurMaskFilter.Blur.SOLID));
                            canvas.drawArc(rect, startAngle, sweepAngle, false, localPaint);

                            localPaint.setStrokeWidth(UiUtils.dpToPx(painterResources, 1));
                            localPaint.setColor(Color.WHITE);
                            localPaint.setMaskFilter(null);
                            canvas.drawArc(rect, startAngle, sweepAngle, false, localPaint);
                            startAngle += sweepAngle;
                        }
                    }
                }
                case 9 -> {
                    if (painter != null) {
                        float side = painter.width;
                        int size = colors.length;
                        // Integer division can leave a strip at the bottom unpainted. For example,
                        // height 1920 with seven colours gives 274-pixel bands ending at 1918, so
                        // the last 2 pixels stay transparent.
                        int individualCutHeight = painter.height / size;


                        // This local paint shadows the paint field, so the field's state from
                        // earlier calls has no effect on these bands.
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        int startY = 0;
                        int finalY = individualCutHeight;
                        for (int colorInt : colors) {
                            paint.setColor(colorInt);
                            canvas.drawRect(0, startY, side, finalY, paint);
                            startY = startY + individualCutHeight;
                            finalY = finalY + individualCutHeight;
                        }
                    }
                }
                case 10 -> {
                    if (painter != null) {
                        float side = painter.height;
                        int size = colors.length;
                        // The same division across the width gives vertical columns. Any remainder
                        // on the right stays transparent.
                        int individualCutHeight = painter.width / size;


                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        int startX = 0;
                        int finalX = individualCutHeight;
                        for (int colorInt : colors) {
                            paint.setColor(colorInt);
                            canvas.drawRect(startX, 0, finalX, side, paint);
                            startX = startX + individualCutHeight;
                            finalX = finalX + individualCutHeight;
                        }
                    }
                }
                case 11 -> {
                    if (painter != null) {
                        // Pink-blue-blue-pink diagonal gradient for the background, made by
                        // GradientFactory over the painter's full size.
                        int[] colorArray = new int[]{Color.rgb(233, 14, 131), Color.rgb(33, 42, 168), Color.rgb(33, 42, 168), Color.rgb(233, 14, 131)};

                        Paint localPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        int width = painter.width;
                        int height = painter.height;
                        localPaint.setShader(GradientFactory.create(width, height, colorArray, GradientDirection.BOTTOM_LEFT_TO_TOP_RIGHT));

                        canvas.drawPaint(localPaint);

                        // m is the radius of the central disc: half the scaled picture width plus
                        // 100 pixels. For example, a 540-wide picture gives m = 370, with the
                        // dotted ring at 470.
                        int m = (scaledBitmap.getWidth() / 2) + 100;
                        Path path = new Path();
                        // Two thin quadrilaterals run from near the top-left corner to near the
                        // bottom-right, in fixed pixel offsets. Each is filled with a translucent
                        // radial gradient centred on the screen.
                        path.moveTo(100, 0);
                        path.lineTo(width - 50, height - 50);
                        path.lineTo(width - 100, height);
                        path.lineTo(50, 50);
                        path.close(); // Connect last point to start

                        colorArray = new int[]{Color.argb(200, 233, 14, 131), Color.argb(125, 233, 14, 131), Color.argb(75, 45, 60, 200)};
                        localPaint.setShader(new RadialGradient(halfScreenWidth, halfScreenHeight, height / 2.0f, colorArray, null, Shader.TileMode.CLAMP));

                        canvas.drawPath(path, localPaint);


                        path = new Path();
                        path.moveTo(100, 200);
                        path.lineTo(width - 50, height - 50);
                        path.lineTo(width - 100, height);
                        path.lineTo(50, 300);
                        path.close(); // Connect last point to start

                        colorArray = new int[]{Color.argb(200, 233, 14, 131), Color.argb(125, 233, 14, 131), Color.argb(75, 45, 60, 200)};
                        localPaint.setShader(new RadialGradient(halfScreenWidth, halfScreenHeight, height / 2.0f, colorArray, null, Shader.TileMode.CLAMP));

                        canvas.drawPath(path, localPaint);


                        colorArray = new int[]{Color.rgb(45, 60, 200), Color.rgb(33, 42, 168), Color.argb(200, 233, 14, 131), Color.rgb(33, 42, 168)};
                        localPaint.setXfermode(null);

                        localPaint.setShader(GradientFactory.create(m * 2, m * 2, colorArray, GradientDirection.BOTTOM_LEFT_TO_TOP_RIGHT));
                        canvas.drawCircle(halfScreenWidth, halfScreenHeight, m, localPaint);


                        Paint pNeonPath = new Paint(Paint.ANTI_ALIAS_FLAG);
                        pNeonPath.setStyle(Paint.Style.STROKE);
                        // OVERLAY blending mixes the ring strokes with the colours already on the
                        // canvas rather than covering them.
                        pNeonPath.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));

                        pNeonPath.setStrokeWidth(20);
                        pNeonPath.setColor(Color.argb(255, 233, 14, 131));
                        // The wide blurred pink stroke forms a glow, and the narrow white stroke
                        // drawn after it sits on the same circle as its core.
                        pNeonPath.setMaskFilter(new BlurMaskFilter(35, BlurMaskFilter.Blur.SOLID));
                        canvas.drawCircle(halfScreenWidth, halfScreenHeight, m, pNeonPath);

                        pNeonPath.setStrokeWidth(7);
                        pNeonPath.setColor(Color.WHITE);
                        pNeonPath.setMaskFilter(null);
                        canvas.drawCircle(halfScreenWidth, halfScreenHeight, m, pNeonPath);


                        // Each dash is 0.5 pixels on and 70 off. With round caps and a 10-pixel
                        // stroke, every dash shows as a round dot, so the outer circle appears as
                        // a ring of dots.
                        DashPathEffect de = new DashPathEffect(new float[]{(float) 00.5, (float) 70.0}, (float) 0.0);
                        pNeonPath.setPathEffect(de);

                        pNeonPath.setColor(Color.argb(255, 233, 14, 131));
                        pNeonPath.setStrokeCap(Paint.Cap.ROUND);
                        pNeonPath.setStrokeJoin(Paint.Join.ROUND);
                        pNeonPath.setStrokeWidth(10);
                        pNeonPath.setColor(Color.WHITE);
                        pNeonPath.setMaskFilter(null);
                        canvas.drawCircle(halfScreenWidth, halfScreenHeight, m + 100, pNeonPath);
                    }
                }
                case 12 -> {
                    if (painter != null) {
                        int[] colorArray = new int[]{Color.rgb(233, 14, 131), Color.rgb(33, 42, 168), Color.rgb(33, 42, 168), Color.rgb(233, 14, 131)};

                        Paint localPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        localPaint.setShader(GradientFactory.create(painter.width, painter.height, colorArray, GradientDirection.BOTTOM_LEFT_TO_TOP_RIGHT));

                        canvas.drawPaint(localPaint);

                        // Uses the same disc radius as ordinal 11, but with two glowing double
                        // rings at m+50 and m+100 instead of a dotted one.
                        int m = (scaledBitmap.getWidth() / 2) + 100;


                        colorArray = new int[]{Color.rgb(45, 60, 200), Color.rgb(33, 42, 168), Color.rgb(233, 14, 131)};

                        localPaint.setShader(GradientFactory.create(m * 2, m * 2, colorArray, GradientDirection.BOTTOM_LEFT_TO_TOP_RIGHT));
                        canvas.drawCircle(halfScreenWidth, halfScreenHeight, m, localPaint);


                        Paint pNeonPath = new Paint(Paint.ANTI_ALIAS_FLAG);
                        pNeonPath.setStyle(Paint.Style.STROKE);
                        pNeonPath.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));

                        pNeonPath.setStrokeWidth(20);
                        pNeonPath.setColor(Color.argb(255, 233, 14, 131));
                        pNeonPath.setMaskFilter(new BlurMaskFilter(35, BlurMaskFilter.Blur.SOLID));
                        canvas.drawCircle(halfScreenWidth, halfScreenHeight, m + 50, pNeonPath);

                        pNeonPath.setStrokeWidth(7);
                        pNeonPath.setColor(Color.WHITE);
                        pNeonPath.setMaskFilter(null);
                        canvas.drawCircle(halfScreenWidth, halfScreenHeight, m + 50, pNeonPath);


                        pNeonPath.setStrokeWidth(20);
                        pNeonPath.setColor(Color.argb(255, 233, 14, 131));
                        pNeonPath.setMaskFilter(new BlurMaskFilter(35, BlurMaskFilter.Blur.SOLID));
                        canvas.drawCircle(halfScreenWidth, halfScreenHeight, m + 100, pNeonPath);

                        pNeonPath.setStrokeWidth(7);
                        pNeonPath.setColor(Color.WHITE);
                        pNeonPath.setMaskFilter(null);
                        canvas.drawCircle(halfScreenWidth, halfScreenHeight, m + 100, pNeonPath);
                    }
                }
                case 13 -> {
                    if (painter != null) {
                        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                        int[] colorArrayOne = new int[]{Color.rgb(10, 134, 140), Color.rgb(2, 59, 64)};
                        // Teal radial base centred at a quarter of the width and height, with a
                        // radius of half the width. CLAMP keeps the outer colour beyond that
                        // radius.
                        p.setShader(new RadialGradient(painter.width / 4.0f, painter.height / 4.0f, painter.width / 2.0f, colorArrayOne, null, Shader.TileMode.CLAMP));
                        canvas.drawPaint(p);
                        p.setShader(null);


                        Paint pNeonPath = new Paint(Paint.ANTI_ALIAS_FLAG);
                        pNeonPath.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
                        pNeonPath.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));
                        pNeonPath.setStrokeJoin(Paint.Join.ROUND);
                        pNeonPath.setStrokeCap(Paint.Cap.ROUND);
                        pNeonPath.setDither(false);

                        // Three nested squares, at radius r, r+60 and r+120, each get two
                        // 90-degree arcs 180 degrees apart. Each level's start angle turns back by
                        // 20 degrees, from 300/120 to 280/100 to 260/80. With a 540 picture, r =
                        // 290.
                        int radius = (scaledBitmap.getWidth() / 2) + 20;
                        RectF rect = new RectF(halfScreenWidth - radius, halfScreenHeight - radius, halfScreenWidth + radius, halfScreenHeight + radius);
                        pNeonPath.setColor(Color.rgb(200, 233, 234));
                        pNeonPath.setStyle(Paint.Style.STROKE);
                        pNeonPath.setStrokeWidth(15);
                        canvas.drawArc(rect, 300, 90, false, pNeonPath);
                        canvas.drawArc(rect, 120, 90, false, pNeonPath);
                        rect = new RectF(halfScreenWidth - (radius + 60), halfScreenHeight - (radius + 60), halfScreenWidth + (radius + 60), halfScreenHeight + (radius + 60));
                        canvas.drawArc(rect, 280, 90, false, pNeonPath);
                        canvas.drawArc(rect, 100, 90, false, pNeonPath);
                        rect = new RectF(halfScreenWidth - (radius + 120), halfScreenHeight - (radius + 120), halfScreenWidth + (radius + 120), halfScreenHeight + (radius + 120));
                        canvas.drawArc(rect, 260, 90, false, pNeonPath);
                        canvas.drawArc(rect, 80, 90, false, pNeonPath);
                    }
                }
                case 14 -> {
                    if (painter != null) {
                        int oneThird = painter.width / 3;
                        // Square tiles a third of the width wide. One row is added so the grid
                        // reaches past the bottom, with the canvas clipping the overflow. For
                        // example, 1080x1920 gives 360-pixel tiles and 6 rows, 18 tiles in all. A
                        // painter width below 3 makes oneThird 0, and the division throws
                        // ArithmeticException.
                        int bmSolidEntries = (painter.height / oneThird) + 1;

                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        int startX, startY, endX, endY;
                        canvas.drawColor(Color.WHITE);
                        paint.setStyle(Paint.Style.FILL);
                        GradientDirection[] directions = GradientDirection.values();
                        int index = 0;
                        // The outer loop is the column, so tiles fill down each column before
                        // moving right. Palette entries are taken in order across all tiles.
                        for (int i = 0; i < 3; i++) {
                            for (int j = 0; j < bmSolidEntries; j++) {
                                startX = (i * oneThird);
                                startY = (j * oneThird);
                                endX = ((i + 1) * oneThird);
                                endY = ((j + 1) * oneThird);
                                Rect aURect = new Rect(startX, startY, endX, endY);
                                if ((GradientPalettes.palettes.length - 1) == index) {
                                    index = 0;
                                }
                                // Each palette entry holds two colours at indexes 0 and 1 and, at
                                // index 2, an index into GradientDirection.values().
                                int[] c = new int[]{GradientPalettes.palettes[index][0], GradientPalettes.palettes[index][1]};
                                paint.setShader(GradientFactory.create(aURect.width(), aURect.height(), c, directions[GradientPalettes.palettes[index][2]]));

                                canvas.drawRect(aURect, paint);
                                index++;
                            }
                        }
                    }
                }
                case 15 -> {
                    if (painter != null) {
                        int oneThird = painter.width / 3;
                        int bmSolidEntries = (painter.height / oneThird) + 1;

                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        int startX, startY, endX, endY;
                        canvas.drawColor(Color.WHITE);
                        paint.setStyle(Paint.Style.FILL);
                        GradientDirection[] directions = GradientDirection.values();
                        int paletteCount = GradientPalettes.palettes.length;

                        for (int i = 0; i < 3; i++) {
                            for (int j = 0; j < bmSolidEntries; j++) {
                                startX = (i * oneThird);
                                startY = (j * oneThird);
                                endX = ((i + 1) * oneThird);
                                endY = ((j + 1) * oneThird);
                                Rect aURect = new Rect(startX, startY, endX, endY);
                                // Same grid as ordinal 14, but each tile draws a palette entry at
                                // random from the painter's random, so neighbouring tiles can
                                // repeat.
                                int[] palette = GradientPalettes.palettes[((Random) painter.random).nextInt(paletteCount)];
                                int[] c = new int[]{palette[0], palette[1]};

                                paint.setShader(GradientFactory.create(aURect.width(), aURect.height(), c, directions[palette[2]]));

                                canvas.drawRect(aURect, paint);

                            }
                        }
                    }
                }
                // Ordinals 16 to 25 and 27 to 49 hand the canvas to BackdropPainter methods. When
                // backgroundRenderer is null these cases draw nothing and the bitmap stays
                // transparent.
                case 16 -> {
                    if (painter != null)
                        painter.drawPieSegments(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 17 -> {
                    if (painter != null)
                        painter.drawBackground(canvas, halfScreenWidth, halfScreenHeight);
                }
                case 18 -> {
                    if (painter != null)
                        painter.drawRibbons(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 19 -> {
                    if (painter != null)
                        painter.drawBubbleFrame(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 20 -> {
                    if (painter != null)
                        painter.drawBadge(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 21 -> {
                    if (painter != null)
                        painter.drawLetterBackground(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 22 -> {
                    if (painter != null)
                        painter.drawGeometricBackground(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 23 -> {
                    if (painter != null)
                        painter.drawPattern(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 24 -> {
                    if (painter != null)
                        painter.drawRadialGradients(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 25 -> {
                    if (painter != null)
                        painter.drawGradientBitmap(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 26 -> {
                    if (painter != null) {
                        // Four random-coloured triangles meeting at the centre
                        Paint localPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        Random painterRandom = (Random) painter.random;
                        Resources painterResources = (Resources) painter.resources;
                        // Each of the four quadrilaterals starts where the previous one ended and
                        // meets the others at the screen centre. Together they tile the painter's
                        // full rectangle, each filled with a fresh random colour.
                        localPaint.setColor(Color.rgb(painterRandom.nextInt(255), painterRandom.nextInt(255), painterRandom.nextInt(255)));
                        Path topPath = new Path();
                        topPath.moveTo(UiUtils.dpToPx(painterResources, 25), 0);
                        topPath.lineTo(halfScreenWidth, halfScreenHeight);
                        float right = painter.width;
                        topPath.lineTo(right, UiUtils.dpToPx(painterResources, 150));
                        topPath.lineTo(right, 0);
                        topPath.close();
                        canvas.drawPath(topPath, localPaint);

                        localPaint.setColor(Color.rgb(painterRandom.nextInt(255), painterRandom.nextInt(255), painterRandom.nextInt(255)));
                        Path rightPath = new Path();
                        rightPath.moveTo(right, UiUtils.dpToPx(painterResources, 150));
                        rightPath.lineTo(halfScreenWidth, halfScreenHeight);
                        float bottomX = right - UiUtils.dpToPx(painterResources, 25);
                        float bottom = painter.height;
                        rightPath.lineTo(bottomX, bottom);
                        rightPath.lineTo(right, bottom);
                        rightPath.close();
                        canvas.drawPath(rightPath, localPaint);

                        localPaint.setColor(Color.rgb(painterRandom.nextInt(255), painterRandom.nextInt(255), painterRandom.nextInt(255)));
                        Path bottomPath = new Path();
                        bottomPath.moveTo(right - UiUtils.dpToPx(painterResources, 25), bottom);
                        bottomPath.lineTo(halfScreenWidth, halfScreenHeight);
                        bottomPath.lineTo(0, bottom - UiUtils.dpToPx(painterResources, 125));
                        bottomPath.lineTo(0, bottom);
                        bottomPath.close();
                        canvas.drawPath(bottomPath, localPaint);

                        localPaint.setColor(Color.rgb(painterRandom.nextInt(255), painterRandom.nextInt(255), painterRandom.nextInt(255)));
                        Path leftPath = new Path();
                        leftPath.moveTo(0, bottom - UiUtils.dpToPx(painterResources, 125));
                        leftPath.lineTo(halfScreenWidth, halfScreenHeight);
                        leftPath.lineTo(UiUtils.dpToPx(painterResources, 25), 0);
                        leftPath.lineTo(0, 0);
                        leftPath.close();
                        canvas.drawPath(leftPath, localPaint);

                        // Receives the scaled picture and the last paint used, but not this
                        // canvas.
                        painter.paintBitmap(scaledBitmap, localPaint);
                    }
                }
                case 27 -> {
                    if (painter != null)
                        painter.drawFrameBackground(canvas, halfScreenWidth, halfScreenHeight);
                }
                case 28 -> {
                    if (painter != null)
                        painter.drawGradientBadge(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 29 -> {
                    if (painter != null)
                        painter.drawBlobs(canvas);
                }
                case 30 -> {
                    if (painter != null)
                        painter.drawGlowingMoon(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 31 -> {
                    if (painter != null)
                        painter.drawSparkleFrame(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 32 -> {
                    if (painter != null)
                        painter.drawHorizontalBands(canvas, halfScreenHeight);
                }
                case 33 -> {
                    if (painter != null)
                        painter.drawLetterStripes(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 34 -> {
                    if (painter != null)
                        painter.drawGradientGrid(canvas);
                }
                case 35 -> {
                    if (painter != null)
                        painter.drawBandedFrame(canvas, halfScreenHeight, scaledBitmap);
                }
                case 36 -> {
                    if (painter != null)
                        painter.drawWaveText(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 37 -> {
                    if (painter != null)
                        painter.drawGlowLines(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 38 -> {
                    if (painter != null)
                        painter.drawCorners(canvas, halfScreenWidth, halfScreenHeight);
                }
                case 39 -> {
                    if (painter != null)
                        painter.drawColumnFrame(canvas, halfScreenWidth, scaledBitmap);
                }
                case 40 -> {
                    if (painter != null)
                        painter.drawSplitPanels(canvas, halfScreenWidth);
                }
                case 41 -> {
                    if (painter != null)
                        painter.drawHaloFrame(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 42 -> {
                    if (painter != null)
                        painter.drawTiledFrame(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 43 -> {
                    if (painter != null)
                        painter.drawBeamPattern(canvas, halfScreenWidth, halfScreenHeight);
                }
                case 44 -> {
                    if (painter != null)
                        painter.drawShapeFrame(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 45 -> {
                    if (painter != null)
                        painter.drawHillscape(canvas, halfScreenWidth, halfScreenHeight);
                }
                case 46 -> {
                    if (painter != null)
                        painter.drawStripes(canvas);
                }
                case 47 -> {
                    if (painter != null)
                        painter.drawStarField(canvas, halfScreenWidth, halfScreenHeight);
                }
                case 48 -> {
                    if (painter != null)
                        painter.drawFramedPortrait(canvas, halfScreenWidth, halfScreenHeight, scaledBitmap);
                }
                case 49 -> {
                    if (painter != null)
                        painter.drawWavesBackground(canvas, halfScreenWidth, halfScreenHeight);
                }
                // Any ordinal without a case lands here, so adding BackgroundStyle constants
                // without matching cases makes drawBackground throw.
                default -> throw new kotlin.NoWhenBranchMatchedException();
            }

        }
        ((PhotoEditorView) binding.imgPreview).getSource().setImageBitmap(bitmap);
    }


    /**
     * Sets TRUE on permissionGranted, then builds save options with clear-views and transparency
     * enabled. On API 28 and below with write access denied, it sets FALSE, requests the
     * permission and returns without saving. Otherwise the save goes to mPhotoEditor with a
     * TextInputCallback.
     */
    public final void saveImage() {
        permissionGranted.i(Boolean.TRUE);

        PhotoEditorOptions ss = new PhotoEditorOptions();
        ss.clearViewsEnabled = true;
        ss.transparencyEnabled = true;
        // The options are passed through the copy constructor, and that copy is what reaches save.
        ss = new PhotoEditorOptions(ss);
        String permission;
        // The check only applies up to Android P, so on newer releases the save is attempted
        // without asking for WRITE_EXTERNAL_STORAGE.
        if (b0.k_2.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            permissionGranted.i(Boolean.FALSE);
            permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
            permissionLauncher.launch(permission);
            return;
        }
        mPhotoEditor.save(ss, null, new TextInputCallback(this, 7));
    }

    /**
     * Created at construction, so it exists before onCreate subscribes the MultiCallback and
     * before saveImage sets values on it.
     */
    public final a0_2 permissionGranted = new a0_2();
}
