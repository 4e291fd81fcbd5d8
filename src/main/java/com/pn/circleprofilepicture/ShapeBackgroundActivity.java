/*
 * Renders a square background bitmap of the chosen kind (a solid color, a linear, radial or sweep
 * gradient, stripes, or a blur of the source picture) and publishes it through resultBitmap to the
 * observers registered in onCreate. onCreate inflates the layout, wires the buttons, shape
 * checkbox and type spinner, and loads the cropped picture left in the cache. It then observes the
 * view model's color and gradient LiveData, seeds the radial and sweep centers, and draws the
 * first background. Saving goes through checkPermissionAndSave, and the banner ad follows the
 * pause, resume and destroy callbacks.
 */
package com.pn.circleprofilepicture;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.g0_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.o0_2;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.collections.CollectionsKt;

import app.ui.binding.MainLayoutBinding;

import app.image.BlurHelper;

import app.callbacks.ActivityCallback2;
import app.callbacks.BaseOrientationActivity;
import app.callbacks.GradientType;
import app.callbacks.SeekBarListener;
import app.callbacks.ShapeBackgroundCallback;
import app.callbacks.ShapeBackgroundCallback2;
import app.callbacks.ShapeBackgroundClickListener;
import app.callbacks.SpinnerSelectionListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.photo_editor.PhotoEditorView;

import app.editor.EmojiFragment;

import hud.ProgressOverlay;

import java.io.File;
import java.util.Iterator;

import photo.filter.EditorViewState;
import photo.filter.PhotoEditor;
import photo.filter.PhotoEditorOptions;

import app.gradient.model.LinearModel;
import app.gradient.model.RadialModel;
import app.gradient.model.ShapeType;
import app.gradient.model.StripeModel;
import app.gradient.model.SweepModel;

import app.ui.TouchDispatcher;

import b6.h_2;

import app.viewmodel.GradientViewModel;

import w6.q_2;

public final class ShapeBackgroundActivity extends BaseOrientationActivity {

    public FirebaseAnalytics firebaseAnalytics = null;
    public NativeAd adLoader = null;

    public final ActivityResultLauncher permissionLauncher;

    public static final int initialValue;
    public static final int DEFAULT_VALUE = 0;

    static {
        initialValue = 0;
    }

    public int screenWidth;
    public int screenHeight;
    /**
     * Default blur radius. drawBackground passes it to BlurHelper and shows it in the blur label
     * as a whole number, so 25 is shown as 25.
     */
    public float blurRadius = 25;
    /**
     * sourceBitmap is the picture to blur. blurredBitmap caches its blurred form, which
     * drawBackground computes only while the cache is null and reuses after that.
     */
    public Bitmap sourceBitmap, blurredBitmap;
    /**
     * Selects the branch in drawBackground. Every type except Blur is dispatched by ordinal, so
     * the order of the enum constants decides which renderer runs.
     */
    public GradientType backgroundType = GradientType.Color;

    public AdView adView = null;
    public AdLoader nativeAd = null;

    public SharedPreferences pref;
    public PhotoEditor imageSaver;
    public MainLayoutBinding binding;
    public EmojiFragment backPressHandler;
    public PopupMenu toolbar;

    /*******************************************
     * Live Data and Observer
     *******************************************/
    public final MutableLiveData<Boolean> permissionState = new MutableLiveData<>();
    /**
     * The view model is created on the first getViewModel call and reused after that.
     */
    public final kotlin.Lazy viewModelLazy = kotlin.LazyKt.lazy(new o0_2(this, 4));
    public final MutableLiveData<Bitmap> resultBitmap = new MutableLiveData<>();

    /**
     * Per-type gradient settings that drawBackground reads when it renders. onCreate overwrites
     * the radial and sweep centers before the first draw.
     */
    public LinearModel linearSettings = new LinearModel();
    public RadialModel radialSettings = new RadialModel();
    public SweepModel sweepSettings = new SweepModel();
    public StripeModel stripeSettings = new StripeModel();

    public ShapeBackgroundActivity() {
        // The permission launcher is registered in the constructor because
        // registerForActivityResult must be called before the activity reaches the started state.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ShapeBackgroundCallback(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        pref = sharedPreferences;
        String ss = pref.getString("shape_type", "CIRCLE");

        // valueOf throws IllegalArgumentException if the stored string is not the exact name of a
        // ShapeType constant. When nothing is stored, "CIRCLE" is used.
        ShapeType shapeType = ShapeType.valueOf(ss);

        // The layout is inflated with no parent, and each required child is looked up below. A
        // missing ID stops onCreate with a NullPointerException that names the resource.
        View view = getLayoutInflater().inflate(R.layout.activity_shape_background, null, false);
        LinearLayout blurTools = (LinearLayout) requireChild(view, R.id.blurTools);
        Button btnAdd = (Button) requireChild(view, R.id.btnAdd);
        ImageButton btnCancel = (ImageButton) requireChild(view, R.id.btnCancel);
        Button btnEdit = (Button) requireChild(view, R.id.btnEdit);
        ImageButton btnSave = (ImageButton) requireChild(view, R.id.btnSave);
        ImageButton btnTogglePreview = (ImageButton) requireChild(view, R.id.btnTogglePreview);
        CheckBox cbSquare = (CheckBox) requireChild(view, R.id.cbSquare);
        LinearLayout controlToolbar = (LinearLayout) requireChild(view, R.id.controlToolbar);
        RelativeLayout customToolbar = (RelativeLayout) requireChild(view, R.id.customToolbar);
        FrameLayout flAdContainer = (FrameLayout) requireChild(view, R.id.flAdContainer);
        ProgressOverlay hudInProgress = ProgressOverlay.bind(requireChild(view, R.id.hudInProgress));
        PhotoEditorView editorView = (PhotoEditorView) requireChild(view, R.id.photoEditorView);
        RelativeLayout rlContainer = (RelativeLayout) requireChild(view, R.id.rlContainer);
        SeekBar sbBlur = (SeekBar) requireChild(view, R.id.sbBlur);
        Spinner spBgType = (Spinner) requireChild(view, R.id.spBgType);
        TextView txtBlur = (TextView) requireChild(view, R.id.txtBlur);
        RelativeLayout rootNode = (RelativeLayout) view;
        binding = new MainLayoutBinding(rootNode, blurTools, btnAdd, btnCancel, btnEdit, btnSave, btnTogglePreview,
                cbSquare, controlToolbar, customToolbar, flAdContainer, hudInProgress, editorView, rlContainer,
                sbBlur, spBgType, txtBlur);
        setContentView(rootNode);

        // Both sides come from the stored screen width, so every rendered bitmap is square. The
        // stored value must be positive, because Bitmap.createBitmap in drawBackground rejects a
        // zero size, and 0 is the default here.
        screenWidth = screenHeight = pref.getInt("screen_width", 0);

        h_2.observe(permissionState, this, new ShapeBackgroundCallback2(this, 0));
        MainLayoutBinding b = this.binding;
        ShapeBackgroundClickListener clk = new ShapeBackgroundClickListener(this, 0);
        b.menuButton.setOnClickListener(clk);
        ShapeBackgroundClickListener clk2 = new ShapeBackgroundClickListener(this, 1);
        b.toolButton.setOnClickListener(clk2);
        ImageButton btn = (ImageButton) b.actionButton;
        btn.setOnTouchListener(new TouchDispatcher(this, 1));
        CheckBox squareBox = (CheckBox) b.statusText;
        ShapeBackgroundClickListener clk222 = new ShapeBackgroundClickListener(this, 2);
        squareBox.setOnClickListener(clk222);
        // The checkbox starts checked only when the stored shape type is SQUARE.
        squareBox.setChecked(shapeType == ShapeType.SQUARE);
        GradientType[] types = GradientType.values();
        // The spinner lists every GradientType value, and the listener receives the same array, so
        // a selected position maps directly to its constant.
        ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.simple_spinner_item, types);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner typeSpinner = (Spinner) b.previewImage;
        typeSpinner.setAdapter(dataAdapter);
        typeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(0, this, types));
        Button btns = (Button) b.titleText;
        Button btnsFour = (Button) b.headerButton;
        ShapeBackgroundClickListener clks3 = new ShapeBackgroundClickListener(this, 3);
        btns.setOnClickListener(clks3);
        ShapeBackgroundClickListener clk4 = new ShapeBackgroundClickListener(this, 4);
        btnsFour.setOnClickListener(clk4);
        PhotoEditorView photoEditorView = (PhotoEditorView) b.infoText;
        // FIT_XY stretches the source image to the full bounds of the editor view and ignores its
        // aspect ratio.
        photoEditorView.getSource().setScaleType(ImageView.ScaleType.FIT_XY);
        EditorViewState editorState = new EditorViewState(this, photoEditorView);
        // The emoji typeface is loaded from the app's assets and set on the editor state before
        // the PhotoEditor is built from it.
        editorState.typeface = Typeface.createFromAsset(this.getAssets(), "emojione-android.ttf");
        PhotoEditor editor = new PhotoEditor(editorState);
        editor.selectable = false;
        int maxItemsPerBarAmbient = screenWidth / 2;
        this.imageSaver = editor;
        MutableLiveData<Bitmap> bitmapLiveData = new MutableLiveData<>();
        // This observer is attached before the value is set below. LiveData delivers the value
        // once the activity is started, not during onCreate.
        h_2.observe(bitmapLiveData, this, new ActivityCallback2(1, this, shapeType));
        try {
            File file1 = this.getCacheDir();
            File file = new File(file1, "crop.png");
            String path = file.getAbsolutePath();
            boolean isexits = file.exists();

            if (isexits) {
                Bitmap tempBitmap = BitmapFactory.decodeFile(path);
                // The decoded image is copied into a mutable ARGB_8888 bitmap. If the file cannot
                // be decoded, decodeFile returns null, copy throws, and the catch below only logs
                // it.
                Bitmap bitmap2 = tempBitmap.copy(Bitmap.Config.ARGB_8888, true);
                bitmapLiveData.setValue(bitmap2);
                // The cached crop is deleted after loading, so a later onCreate finds no file
                // unless a new crop is written.
                boolean dd = file.delete();
                Log.d("Shape Background", "File delete " + dd);
            } else {
                String message = "File not exist on path, " + path;
                // A missing file is thrown only so that the catch can log it. The activity carries
                // on without a loaded picture.
                throw new Exception(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        h_2.observe(this.resultBitmap, this, new ShapeBackgroundCallback2(this, 1));
        GradientViewModel viewModel = getViewModel();

        MutableLiveData<Integer> colorLiveData = viewModel.colorLiveData;
        h_2.observe(colorLiveData, this, new ShapeBackgroundCallback2(this, 2));
        MutableLiveData<LinearModel> linearLiveData = viewModel.linearLiveData;
        h_2.observe(linearLiveData, this, new ShapeBackgroundCallback2(this, 3));
        MutableLiveData<RadialModel> radialLiveData = viewModel.radialLiveData;
        h_2.observe(radialLiveData, this, new ShapeBackgroundCallback2(this, 4));
        MutableLiveData<SweepModel> sweepLiveData = viewModel.sweepLiveData;
        h_2.observe(sweepLiveData, this, new ShapeBackgroundCallback2(this, 5));
        MutableLiveData<StripeModel> stripLiveData = viewModel.stripeLiveData;
        h_2.observe(stripLiveData, this, new ShapeBackgroundCallback2(this, 6));
        // Radial defaults for a width of 1080: the center is (540, 540) and the radius is 1080, so
        // the gradient reaches past every edge of the square.
        this.radialSettings.setRadius((float) this.screenWidth);
        this.radialSettings.setX((float) this.screenWidth / (float) 2.0);
        this.radialSettings.setY((float) this.screenWidth / (float) 2.0);
        // postValue hands the model to the main thread, so observers see it after onCreate returns
        // rather than immediately.
        radialLiveData.postValue(this.radialSettings);
        this.sweepSettings.setX((float) this.screenWidth / (float) 2.0);
        this.sweepSettings.setY((float) this.screenWidth / (float) 2.0);
        // The sweep gradient is centered on the square the same way: (540, 540) for a width of
        // 1080.
        sweepLiveData.postValue(this.sweepSettings);

        ShapeBackgroundCallback2 backCallback = new ShapeBackgroundCallback2(this, 7);
        // The back handler is built around callback variant 7, and a separate callback is added to
        // the back dispatcher with this activity as its lifecycle owner.
        this.backPressHandler = new EmojiFragment(backCallback);
        g0_2 backPressedCallback = new g0_2(this, 12);
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        // The first draw uses the initial Color type and the view model's current color value.
        this.drawBackground();
        int adWidth = this.pref.getInt("adWidth", 0);
        adView = q_2.K(this, adWidth);
        MainLayoutBinding b2 = this.binding;
        FrameLayout frameLayout = (FrameLayout) b2.captionText;
        // The ad view is created with the stored ad width and placed in the binding's captionText
        // frame.
        frameLayout.addView(adView);

        nativeAd = q_2.M(this, new ShapeBackgroundCallback(this));
    }

    // Looks up a child of the inflated layout and fails like a generated view binding when it is missing.
    private View requireChild(View root, int id) {
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
            throw new NullPointerException(message);
        }
        return child;
    }

    public final void drawBackground() {
        GradientType type = this.backgroundType;
        GradientType blur = GradientType.Blur;
        MutableLiveData<Bitmap> result = this.resultBitmap;
        if (type == blur) {
            // The blur is computed only on the first Blur draw. That same first pass attaches the
            // blur seek bar listener and writes the radius into the label.
            if (this.blurredBitmap == null) {
                Bitmap source = this.sourceBitmap;
                this.blurredBitmap = BlurHelper.blur(this, source, this.blurRadius, true);

                MainLayoutBinding b = this.binding;
                SeekBar sb = (SeekBar) b.controlSeekBar;
                sb.setOnSeekBarChangeListener(new SeekBarListener(this, 1));

                MainLayoutBinding b1 = this.binding;
                TextView t = (TextView) b1.scrollView;
                t.setText(this.getString(R.string.int_val, (int) this.blurRadius));
            }
            Bitmap blurred = this.blurredBitmap;
            // A cached blur is republished without being computed again.
            result.setValue(blurred);
        } else {
            // Non-blur types draw on a new transparent square bitmap. The paint starts black, so a
            // Color draw with no value in the view model fills the square with black.
            Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setColor(Color.BLACK);
            GradientType type2 = this.backgroundType;
            int index = type2.ordinal();
            switch (index) {
                case 0: {
                    GradientViewModel model = getViewModel();
                    MutableLiveData<Integer> observer = model.colorLiveData;
                    // The color LiveData can still hold null before anything posts a color. In
                    // that case the black default is kept.
                    Integer clr = observer.getValue();
                    if (clr != null)
                        paint.setColor(clr);
                    canvas.drawPaint(paint);
                }
                break;
                case 1: {
                    LinearModel settings = this.linearSettings;
                    float x = (float) this.screenWidth;
                    float y = (float) this.screenHeight;
                    // Colors are passed with null positions, so the shader spaces them evenly
                    // along the gradient line.
                    int[] colorStops = CollectionsKt.toIntArray(settings.getColorArr());
                    int angle = settings.getAngle();
                    Shader shader = null;
                    // Gradient direction follows the configured angle; unknown angles run bottom to top
                    switch (angle) {
                        default: {
                            shader = new LinearGradient((float) 0, y, (float) 0, (float) 0, colorStops, null, Shader.TileMode.CLAMP);
                            break;
                        }

                        // Each angle picks its start and end corner. 180 runs top to bottom, 90
                        // runs left to right and 270 runs right to left. 45 runs bottom-left to
                        // top-right, 135 runs top-left to bottom-right, 225 runs top-right to
                        // bottom-left and 315 runs bottom-right to top-left.
                        case 180: {
                            shader = new LinearGradient((float) 0, (float) 0, (float) 0, y, colorStops, null, Shader.TileMode.CLAMP);
                            break;
                        }

                        case 45: {
                            shader = new LinearGradient((float) 0, y, x, (float) 0, colorStops, null, Shader.TileMode.CLAMP);
                            break;
                        }

                        case 315: {
                            shader = new LinearGradient(x, y, (float) 0, (float) 0, colorStops, null, Shader.TileMode.CLAMP);
                            break;
                        }

                        case 90: {
                            shader = new LinearGradient((float) 0, (float) 0, x, (float) 0, colorStops, null, Shader.TileMode.CLAMP);
                            break;
                        }

                        case 225: {
                            shader = new LinearGradient(x, (float) 0, (float) 0, y, colorStops, null, Shader.TileMode.CLAMP);
                            break;
                        }

                        case 135: {
                            shader = new LinearGradient((float) 0, (float) 0, x, y, colorStops, null, Shader.TileMode.CLAMP);
                            break;
                        }

                        case 270: {
                            shader = new LinearGradient(x, (float) 0, (float) 0, (float) 0, colorStops, null, Shader.TileMode.CLAMP);
                            break;
                        }

                    }


                    paint.setShader(shader);
                    canvas.drawPaint(paint);
                }
                break;
                case 2: {
                    Shader shader2;
                    RadialModel settings2 = this.radialSettings;
                    int[] intArray = CollectionsKt.toIntArray(settings2.getColorArr());
                    float x2 = settings2.getX();
                    float y2 = settings2.getY();
                    // The tile mode is stored by name. Shader.TileMode.valueOf throws unless the
                    // string exactly matches CLAMP, REPEAT or MIRROR.
                    shader2 = new RadialGradient(x2, y2, settings2.getRadius(), intArray, null, Shader.TileMode.valueOf(settings2.getTileMode()));

                    paint.setShader(shader2);
                    canvas.drawPaint(paint);
                }
                break;
                case 3: {
                    SweepModel settings3 = this.sweepSettings;
                    // With null positions, the sweep spreads the colors evenly around the full
                    // circle from the stored center.
                    Shader shader3 = new SweepGradient(settings3.getX(), settings3.getY(), CollectionsKt.toIntArray(settings3.getColorArr()), null);

                    paint.setShader(shader3);
                    canvas.drawPaint(paint);
                }
                break;
                case 4: {
                    StripeModel settings4 = this.stripeSettings;
                    if (settings4.isRow()) {
                        // Each stripe gets screenWidth divided by the number of colors, using
                        // integer division. With a width of 1080 and three colors, each stripe is
                        // 360 pixels. An empty color list makes this division throw
                        // ArithmeticException.
                        int segmentSize = (int) (this.screenWidth / settings4.getColorArr().size());
                        int left = 0;
                        int right = segmentSize;
                        // The update clause advances right while the body advances left, so each
                        // pass covers one band: 0 to 360, then 360 to 720, then 720 to 1080.
                        for (Iterator<Integer> iterator = settings4.getColorArr().iterator(); iterator.hasNext(); right += segmentSize) {
                            Integer clr = iterator.next();
                            paint.setColor(clr);

                            // In row mode, left and right act as the top and bottom of full-width
                            // horizontal bands.
                            canvas.drawRect(new Rect(0, left, screenWidth, right), paint);

                            left += segmentSize;
                        }
                    } else {
                        int segmentSize;
                        segmentSize = (int) (this.screenWidth / settings4.getColorArr().size());
                        int left = 0;
                        int right = segmentSize;
                        for (Iterator<Integer> iterator = settings4.getColorArr().iterator(); iterator.hasNext(); right += segmentSize) {
                            Integer clr = iterator.next();
                            paint.setColor(clr);
                            // In column mode, the bands are vertical and run to screenWidth, which
                            // equals the height of the square.
                            canvas.drawRect(new Rect(left, 0, right, screenWidth), paint);
                            left += segmentSize;
                        }
                    }
                }
                break;
            }
            // setValue delivers the bitmap to its observers synchronously, so drawBackground has
            // to run on the main thread.
            result.setValue(bitmap);
        }
    }

    @Override
    public final void onPause() {
        if (this.adView != null) {
            // The ad is paused before super.onPause while the activity is still in its resumed
            // state.
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            Bundle bundle = new Bundle();
            // Logs a screen_view event on every resume. Any analytics exception is only printed,
            // so the ad resume below still runs.
            bundle.putString("screen_class", "ShapeBackgroundActivity");
            bundle.putString("screen_name", "Shape Background");
            FirebaseAnalytics analytics = this.firebaseAnalytics;
            if (analytics != null)
                analytics.logEvent("screen_view", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (this.adView != null) {
            this.adView.resume();
        }
    }

    public final GradientViewModel getViewModel() {
        return (GradientViewModel) this.viewModelLazy.getValue();
    }

    public final void checkPermissionAndSave() {
        // The state is set to TRUE before any work. It is set back to FALSE below only when
        // permission must be requested or the save fails.
        this.permissionState.setValue(Boolean.TRUE);
        try {
            PhotoEditorOptions saveOption1 = new PhotoEditorOptions();
            saveOption1.clearViewsEnabled = true;
            saveOption1.transparencyEnabled = true;
            PhotoEditorOptions saveOption = saveOption1.build();

            // A result of -1 means the permission is denied. It is requested only on API 28 and
            // lower. On newer versions the save goes ahead without it.
            if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == -1) {
                if (Build.VERSION.SDK_INT <= 28) {
                    this.permissionState.setValue(Boolean.FALSE);
                    // The save stops here. The result of the permission request is handled by the
                    // callback registered in the constructor.
                    this.permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                    return;
                }
            }

            PhotoEditor imageEditor = this.imageSaver;
            if (imageEditor != null) {
                // The options clear the editor's views and keep transparency. The saved bitmap is
                // passed to a ShapeBackgroundCallback, and nothing is saved if imageSaver is null.
                imageEditor.saveAsBitmap(saveOption, new ShapeBackgroundCallback(this));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the state is set back to FALSE and the user gets a generic error
            // message.
            this.permissionState.setValue(Boolean.FALSE);
            b6.h_2.showToast(this, getString(R.string.something_happen_wrong));
        }
    }


    @Override
    public final void onDestroy() {
        if (this.adView != null) {
            // The ad view is destroyed before super.onDestroy, while the activity is still valid.
            this.adView.destroy();
        }

        super.onDestroy();
    }


}
