/*
 * Shows a one-shot image adjustment on a GLSurfaceView. The fragment is its own renderer: it
 * uploads the original bitmap to a GL texture, runs the Android media effect named by the
 * "effectType" argument into a second texture, and draws whichever texture applies. When an effect
 * runs, its output is read back into a new bitmap and posted to resultLiveData. Save copies that
 * bitmap into the shared EditViewModel, and both Save and Cancel are reported to the hosting
 * editor callback. GL setup happens lazily on the first drawn frame, so originalBitmap must be set
 * before then.
 */
package app.editor;

import android.graphics.Bitmap;
import android.media.effect.Effect;
import android.media.effect.EffectContext;
import android.media.effect.EffectFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.o0_2;
import androidx.viewbinding.ViewBindings;
import app.listener.EditorCallback;
import app.ui.ClickDispatcher;
import app.ui.binding.EditorPanelBinding;
import app.viewmodel.EditViewModel;
import b6.h_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pn.circleprofilepicture.EditImageActivity;
import com.pn.circleprofilepicture.R;
import com.pn.circleprofilepicture.customviews.StartPointSeekBar;
import hud.ProgressOverlay;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import render.TextureRenderer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Serves as the click listener for its own buttons and as the renderer of its GLSurfaceView, so
 * onSurfaceChanged and onDrawFrame run on the GL thread while onClick and the lifecycle methods
 * run on the main thread; fields such as resultLiveData and effectType are touched from both.
 */
public final class AdjustImageFragment extends Fragment implements View.OnClickListener, GLSurfaceView.Renderer {
    public EditorCallback listener;
    /**
     * Set to true when Save is clicked; nothing in this class reads it back.
     */
    public boolean saveRequested;
    /**
     * Pixel size of originalBitmap, captured during GL setup and used as the effect's input and
     * output size and as the size of the pixel read-back.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Source image for the effect; it must be assigned before the first frame is drawn, or GL
     * setup throws an uninitialized-property exception naming "original".
     */
    public Bitmap originalBitmap;
    public EffectContext effectContext;
    public Effect effect;
    public String effectType;
    /**
     * Becomes true after the first onDrawFrame has built the shader program, vertex buffers and
     * textures, so that setup runs once per fragment instance.
     */
    public boolean glReady;
    public EditorPanelBinding binding;
    /**
     * Two texture names filled by glGenTextures: index 0 holds the uploaded original and index 1
     * receives the effect output.
     */
    public final int[] textures;
    public final Lazy viewModel = LazyKt.lazy(new o0_2(this, 9));
    /**
     * Filtered bitmap produced on the GL thread; Save reads its current value, and an observer
     * registered in onViewCreated is handed each new value.
     */
    public final MutableLiveData<Bitmap> resultLiveData = new MutableLiveData<>();
    /**
     * Holds the shader program, attribute and uniform handles, vertex buffers and the view and
     * texture sizes, and draws a given texture to the surface.
     */
    public final TextureRenderer renderer = new TextureRenderer();
    public static final int NO_FLAG = 0;

    public AdjustImageFragment() {
        this.textures = new int[2];
        this.effectType = "";
    }

    /**
     * Inflates the layout and looks up each required child in turn; every lookup first records its
     * ID in id, so if a child is missing the exception names the first one that was not found.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.frag_adjust_image, container, false);
        int id = R.id.btnCancel;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (imageButton != null) {
            id = R.id.btnSave;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnSave);
            if (imageButton2 != null) {
                id = R.id.btnTest;
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnTest);
                if (button != null) {
                    id = R.id.effectView;
                    GLSurfaceView effectView = (GLSurfaceView) ViewBindings.findChildViewById(view, R.id.effectView);
                    if (effectView != null) {
                        id = R.id.hudInProgress;
                        View hudView = ViewBindings.findChildViewById(view, R.id.hudInProgress);
                        if (hudView != null) {
                            ProgressOverlay progressOverlay = ProgressOverlay.bind(hudView);
                            id = R.id.imgPreview;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgPreview);
                            if (imageView != null) {
                                id = R.id.rlContainer;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlContainer);
                                if (relativeLayout != null) {
                                    id = R.id.sbTemperature;
                                    StartPointSeekBar startPointSeekBar = (StartPointSeekBar) ViewBindings.findChildViewById(view, R.id.sbTemperature);
                                    if (startPointSeekBar != null) {
                                        id = R.id.seekbar_vignette;
                                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekbar_vignette);
                                        if (seekBar != null) {
                                            id = R.id.temperatureTool;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.temperatureTool);
                                            if (linearLayout != null) {
                                                id = R.id.toolControl;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.toolControl);
                                                if (linearLayout2 != null) {
                                                    id = R.id.txtTemperatureVal;
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtTemperatureVal);
                                                    if (textView != null) {
                                                        id = R.id.vignetteTool;
                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.vignetteTool);
                                                        if (linearLayout3 != null) {
                                                            RelativeLayout root = (RelativeLayout) view;
                                                            // Children are passed positionally, and later code
                                                            // reaches them through the binding's fields; for
                                                            // example the GLSurfaceView is used through the
                                                            // field flipButton.
                                                            this.binding = new EditorPanelBinding(root, imageButton, imageButton2, button, effectView, progressOverlay, imageView, startPointSeekBar, seekBar, linearLayout, linearLayout2, textView, linearLayout3);
                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the vignette seek bar is
        // absent the message ends with the resource name of R.id.seekbar_vignette.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Analytics failures are caught and printed so they cannot stop the rest of the view
        // setup.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("screen_class", "AdjustImageFrag");
            bundle.putString("screen_name", "Adjust Image");
            FirebaseAnalytics firebaseAnalyticsInstance = FirebaseAnalytics.getInstance(requireContext());
            Intrinsics.checkNotNullExpressionValue(firebaseAnalyticsInstance, "getInstance(requireContext())");
            firebaseAnalyticsInstance.logEvent("screen_view", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EditViewModel editViewModel = (EditViewModel) this.viewModel.getValue();
        // Observed with the view's lifecycle owner, so this observer ends when the view is
        // destroyed.
        h_2.observe(editViewModel.bitmapLiveData, getViewLifecycleOwner(), new BitmapHandler(this, 0));
        // Observed with the fragment itself as owner, so this observer lives until the fragment is
        // destroyed rather than its view.
        h_2.observe(this.resultLiveData, this, new BitmapHandler(this, 1));
        EditorPanelBinding panel = this.binding;
        if (panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both buttons wired here report to onClick, which acts only on R.id.btnSave and
        // R.id.btnCancel and ignores any other ID.
        panel.undoButton.setOnClickListener(this);
        panel = this.binding;
        if (panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        panel.rotateButton.setOnClickListener(this);
        // The client version is set before setRenderer, as GLSurfaceView requires, so the GLES20
        // calls in onDrawFrame get a matching context.
        panel = this.binding;
        if (panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((GLSurfaceView) panel.flipButton).setEGLContextClientVersion(2);
        panel = this.binding;
        if (panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((GLSurfaceView) panel.flipButton).setRenderer(this);
        panel = this.binding;
        if (panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((GLSurfaceView) panel.flipButton).setRenderMode(0);
        // Asks for a frame so the one-time GL setup and the first draw run.
        panel = this.binding;
        if (panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((GLSurfaceView) panel.flipButton).requestRender();
        // Without arguments effectType stays the empty string, so frames draw the untouched
        // original.
        BaseBundle bundle2 = getArguments();
        if (bundle2 != null) {
            // A missing key also yields the empty string; the stored name is passed to
            // EffectFactory.createEffect when the frame requested right after it is drawn.
            String string = bundle2.getString("effectType", "");
            Intrinsics.checkNotNullExpressionValue(string, "bundle.getString(\"effectType\", \"\")");
            this.effectType = string;
            panel = this.binding;
            if (panel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((GLSurfaceView) panel.flipButton).requestRender();
        }
        // The view in the binding's seekBar field is used as a Button and receives ClickDispatcher
        // variant 4.
        panel = this.binding;
        if (panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((Button) panel.seekBar).setOnClickListener(new ClickDispatcher(this, 4));
    }

    /**
     * On Save, stores a mutable ARGB_8888 copy of the latest result in the view model, or null if
     * no result has been posted yet, then reports R.id.btnSave to the listener; on Cancel it only
     * reports the click. A null view or any other ID does nothing.
     */
    @Override
    public final void onClick(View v) {
        Integer clickedId = v != null ? Integer.valueOf(v.getId()) : null;
        if (clickedId != null && clickedId.intValue() == R.id.btnSave) {
            this.saveRequested = true;
            EditViewModel editViewModel = (EditViewModel) this.viewModel.getValue();
            Bitmap bitmap = (Bitmap) this.resultLiveData.getValue();
            // A copy is stored so the view model holds a bitmap separate from the one kept in
            // resultLiveData.
            editViewModel.bitmapLiveData.setValue(bitmap != null ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : null);
            // The listener is cast to EditImageActivity, so when set it must be that activity;
            // with no listener the save still updates the view model.
            EditorCallback callback = this.listener;
            if (callback != null) {
                ((EditImageActivity) callback).handleClick(R.id.btnSave);
                return;
            }
            return;
        }
        if (clickedId != null && clickedId.intValue() == R.id.btnCancel) {
            EditorCallback callback = this.listener;
            if (callback != null) {
                int id = v.getId();
                ((EditImageActivity) callback).handleClick(id);
            }
        }
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    /**
     * Runs on the GL thread. The first call builds everything that needs a current GL context;
     * every call with a non-empty effectType then recreates and applies the effect and reads its
     * output back; finally one of the two textures is drawn.
     */
    @Override
    public final void onDrawFrame(GL10 gl) {
        if (!this.glReady) {
            // createWithCurrentGlContext needs the GL context that is current on this thread,
            // which is why setup lives here and not in onViewCreated.
            EffectContext newContext = EffectContext.createWithCurrentGlContext();
            Intrinsics.checkNotNullExpressionValue(newContext, "createWithCurrentGlContext()");
            this.effectContext = newContext;
            // Build the pass-through shader program used to draw textures
            int vertexShader = TextureRenderer.loadShader(35633, "attribute vec4 a_position;\nattribute vec2 a_texcoord;\nvarying vec2 v_texcoord;\nvoid main() {\n  gl_Position = a_position;\n  v_texcoord = a_texcoord;\n}\n");
            int fragmentShader;
            int program;
            // The fragment source is compiled only if the vertex shader compiled; if either
            // loadShader returns 0 the program stays 0.
            if (vertexShader != 0 && (fragmentShader = TextureRenderer.loadShader(35632, "precision mediump float;\nuniform sampler2D tex_sampler;\nvarying vec2 v_texcoord;\nvoid main() {\n  gl_FragColor = texture2D(tex_sampler, v_texcoord);\n}\n")) != 0) {
                program = GLES20.glCreateProgram();
                if (program != 0) {
                    GLES20.glAttachShader(program, vertexShader);
                    TextureRenderer.checkGlError("glAttachShader");
                    GLES20.glAttachShader(program, fragmentShader);
                    TextureRenderer.checkGlError("glAttachShader");
                    GLES20.glLinkProgram(program);
                    int[] linkStatus = new int[1];
                    GLES20.glGetProgramiv(program, 35714, linkStatus, 0);
                    // On a failed link the program is deleted and the exception carries the link
                    // info log.
                    if (linkStatus[0] != 1) {
                        String log = GLES20.glGetProgramInfoLog(program);
                        GLES20.glDeleteProgram(program);
                        throw new RuntimeException("Could not link program: " + log);
                    }
                }
            } else {
                program = 0;
            }
            // Handles are looked up by the names declared in the shader sources above, so renaming
            // a variable there needs the same change here.
            this.renderer.program = program;
            this.renderer.texSamplerHandle = GLES20.glGetUniformLocation(program, "tex_sampler");
            this.renderer.texCoordHandle = GLES20.glGetAttribLocation(this.renderer.program, "a_texcoord");
            this.renderer.posCoordHandle = GLES20.glGetAttribLocation(this.renderer.program, "a_position");
            // 32 bytes hold eight floats in native byte order in a direct buffer; after filling,
            // the position is reset to 0 so reads start at the first value.
            FloatBuffer texVertices = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
            this.renderer.texVertices = texVertices;
            if (texVertices != null) {
                FloatBuffer filledTex = texVertices.put(TextureRenderer.TEX_VERTICES);
                if (filledTex != null) {
                    ((Buffer) filledTex).position(0);
                }
            }
            FloatBuffer posVertices = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
            this.renderer.posVertices = posVertices;
            if (posVertices != null) {
                FloatBuffer filledPos = posVertices.put(TextureRenderer.POS_VERTICES);
                if (filledPos != null) {
                    ((Buffer) filledPos).position(0);
                }
            }
            // Generates both texture names in one call, into textures[0] and textures[1].
            GLES20.glGenTextures(2, this.textures, 0);
            Bitmap bitmap = this.originalBitmap;
            if (bitmap == null) {
                Intrinsics.throwUninitializedPropertyAccessException("original");
                throw null;
            }
            // The texture size comes from the bitmap and is handed to the renderer before
            // updateVertices; onSurfaceChanged calls updateVertices again whenever the view size
            // changes.
            this.imageWidth = bitmap.getWidth();
            Bitmap bitmap2 = this.originalBitmap;
            if (bitmap2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("original");
                throw null;
            }
            this.imageHeight = bitmap2.getHeight();
            this.renderer.texWidth = this.imageWidth;
            this.renderer.texHeight = this.imageHeight;
            this.renderer.updateVertices();
            GLES20.glEnable(6406);
            // The original bitmap is uploaded into textures[0] at level 0, and four texture
            // parameters are then set while that texture is still bound.
            GLES20.glBindTexture(3553, this.textures[0]);
            Bitmap bitmap3 = this.originalBitmap;
            if (bitmap3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("original");
                throw null;
            }
            GLUtils.texImage2D(3553, 0, bitmap3, 0);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            // Setup is marked done only at its end, so a throw earlier leaves glReady false and
            // setup runs again on the next frame.
            this.glReady = true;
        }
        // With an effect name, each frame releases the previous Effect and creates a new one, so
        // the effect is rebuilt on every render request.
        if (this.effectType.length() > 0) {
            EffectContext effectContext = this.effectContext;
            if (effectContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mEffectContext");
                throw null;
            }
            EffectFactory factory = effectContext.getFactory();
            Effect effect = this.effect;
            if (effect != null) {
                effect.release();
            }
            if (Intrinsics.areEqual(this.effectType, "")) {
                this.effect = null;
            } else if (Intrinsics.areEqual(this.effectType, "android.media.effect.effects.AutoFixEffect")) {
                Effect autoFix = factory.createEffect(this.effectType);
                this.effect = autoFix;
                if (autoFix != null) {
                    autoFix.setParameter("scale", Float.valueOf(0.75f));
                }
            } else {
                this.effect = factory.createEffect(this.effectType);
            }
            // Applies the effect from textures[0] into textures[1] at the image size, then
            // attaches textures[1] to a temporary framebuffer so glReadPixels can read it.
            Effect effect2 = this.effect;
            if (effect2 != null) {
                effect2.apply(this.textures[0], this.imageWidth, this.imageHeight, this.textures[1]);
                // The effect output is read back at the image's size and posted as the result, so
                // Save hands the filtered picture to the view model.
                int[] frameBuffer = new int[1];
                GLES20.glGenFramebuffers(1, frameBuffer, 0);
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, this.textures[1], 0);
                // Four bytes per RGBA pixel; a 200 by 100 image needs 200 * 100 * 4 = 80000 bytes.
                ByteBuffer pixels = ByteBuffer.allocateDirect(this.imageWidth * this.imageHeight * 4).order(ByteOrder.nativeOrder());
                GLES20.glReadPixels(0, 0, this.imageWidth, this.imageHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
                // The default framebuffer is rebound before drawing, and the temporary framebuffer
                // is deleted so frames do not leave one behind.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
                Bitmap filtered = Bitmap.createBitmap(this.imageWidth, this.imageHeight, Bitmap.Config.ARGB_8888);
                // rewind resets the buffer position so copyPixelsFromBuffer reads from the first
                // byte.
                pixels.rewind();
                filtered.copyPixelsFromBuffer(pixels);
                // postValue is used because this runs on the GL thread; LiveData delivers the
                // value to observers on the main thread.
                this.resultLiveData.postValue(filtered);
            }
        }
        // Draws the original when no effect is named, otherwise the effect's output texture.
        if (!(this.effectType.length() > 0)) {
            this.renderer.renderTexture(this.textures[0]);
        } else {
            this.renderer.renderTexture(this.textures[1]);
        }
    }

    /**
     * Called on the GL thread when the surface size changes; the renderer's vertices are
     * recomputed from the new view size and the texture size set during setup.
     */
    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
        this.renderer.viewWidth = width;
        this.renderer.viewHeight = height;
        this.renderer.updateVertices();
    }
}
