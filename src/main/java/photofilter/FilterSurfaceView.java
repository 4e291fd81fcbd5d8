/*
 * Draws a source bitmap on an OpenGL ES 2 surface, optionally passed through an
 * android.media.effect effect, and redraws only when asked. The first filter set installs this
 * view as its own renderer. Every later setter only stores state and requests a frame. Each frame
 * runs on the GL thread: it builds the program, effect context and textures once per surface,
 * uploads the source when the bitmap object changes, applies the effect, and draws through
 * TextureRenderer. A pending capture request is served right after drawing, and the resulting
 * bitmap is posted to the main thread.
 */
package photofilter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.effect.Effect;
import android.media.effect.EffectContext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import photo.filter.BitmapReadyListener;
import render.TextureRenderer;

/**
 * Shows PhotoEditorView's source picture through an android.media.effect filter on a GL surface.
 * When isTaskPending is set, the next frame also reads the filtered picture back and hands it to
 * pendingTask on the main thread. The GL renderer starts with the first filter set.
 */
public class FilterSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {
    public BitmapReadyListener pendingTask;
    /**
     * Read and cleared on the GL thread in onDrawFrame; volatile makes a set from another thread
     * visible there.
     */
    public volatile boolean isTaskPending;

    private Bitmap sourceBitmap;
    private String effectName;
    private Map<String, Object> parameters;
    /**
     * GLSurfaceView accepts setRenderer only once, so this guards the one-time setup in setEffect.
     */
    private boolean rendererSet;
    /**
     * False after each new surface, because a new GL context drops the old program and textures;
     * onDrawFrame rebuilds them lazily.
     */
    private boolean glReady;
    /**
     * The bitmap currently in textures[0], compared by identity; null forces the next frame to
     * upload again.
     */
    private Bitmap loadedBitmap;
    private EffectContext effectContext;
    /**
     * textures[0] holds the source picture and textures[1] the effect's output.
     */
    private final int[] textures = new int[2];
    private final TextureRenderer renderer = new TextureRenderer();

    public FilterSurfaceView(Context context) {
        super(context);
    }

    public void setSourceBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
        // Before the first filter there is no renderer, so the bitmap just waits here until
        // setEffect starts drawing.
        if (rendererSet) {
            requestRender();
        }
    }

    public void setFilterEffect(CustomFilter filter) {
        setEffect(filter.effectName, filter.parameters);
    }

    public void setFilterEffect(FilterType filter) {
        // FilterType.NONE carries a null name, so onDrawFrame shows the source texture unfiltered.
        setEffect(filter.effectName, null);
    }

    private void setEffect(String name, Map<String, Object> params) {
        // Name and parameters are written as a pair under the lock that onDrawFrame reads them
        // with, so a frame never mixes the old name with new parameters.
        synchronized (this) {
            this.effectName = name;
            this.parameters = params;
        }
        if (!rendererSet) {
            // The client version must be set before setRenderer, and WHEN_DIRTY means frames are
            // drawn only after requestRender.
            setEGLContextClientVersion(2);
            setRenderer(this);
            setRenderMode(RENDERMODE_WHEN_DIRTY);
            rendererSet = true;
        }
        requestRender();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        glReady = false;
        loadedBitmap = null;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // updateVertices returns early until a texture size is also known, so the order of surface
        // change and first upload does not matter.
        renderer.viewWidth = width;
        renderer.viewHeight = height;
        renderer.updateVertices();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (!glReady) {
            // An EffectContext must be created while a GL context is current, which on this view
            // is only inside the renderer callbacks.
            effectContext = EffectContext.createWithCurrentGlContext();
            int program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, TextureRenderer.loadShader(GLES20.GL_VERTEX_SHADER,
                    "attribute vec4 a_position;\nattribute vec2 a_texcoord;\nvarying vec2 v_texcoord;\nvoid main() {\n  gl_Position = a_position;\n  v_texcoord = a_texcoord;\n}\n"));
            GLES20.glAttachShader(program, TextureRenderer.loadShader(GLES20.GL_FRAGMENT_SHADER,
                    "precision mediump float;\nuniform sampler2D tex_sampler;\nvarying vec2 v_texcoord;\nvoid main() {\n  gl_FragColor = texture2D(tex_sampler, v_texcoord);\n}\n"));
            GLES20.glLinkProgram(program);
            renderer.program = program;
            renderer.texSamplerHandle = GLES20.glGetUniformLocation(program, "tex_sampler");
            renderer.texCoordHandle = GLES20.glGetAttribLocation(program, "a_texcoord");
            renderer.posCoordHandle = GLES20.glGetAttribLocation(program, "a_position");
            // glVertexAttribPointer reads these buffers, so they are direct and in native byte
            // order.
            renderer.texVertices = floats(TextureRenderer.TEX_VERTICES);
            renderer.posVertices = floats(TextureRenderer.POS_VERTICES);
            GLES20.glGenTextures(2, textures, 0);
            glReady = true;
        }
        // Read once so the whole frame uses one bitmap even if setSourceBitmap runs meanwhile.
        Bitmap source = sourceBitmap;
        if (source == null) {
            return;
        }
        if (source != loadedBitmap) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, source, 0);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            renderer.texWidth = source.getWidth();
            renderer.texHeight = source.getHeight();
            // The new texture size changes the aspect fit; for example a 400x200 picture in a
            // 200x200 view gives ratio 2 and a quad spanning y from -0.5 to 0.5.
            renderer.updateVertices();
            loadedBitmap = source;
        }
        int shown = textures[0];
        String name;
        Map<String, Object> params;
        synchronized (this) {
            name = effectName;
            params = parameters;
        }
        if (name != null) {
            // The effect is created, configured and released anew every frame, so changed
            // parameters take effect on the next render.
            Effect effect = effectContext.getFactory().createEffect(name);
            if (params != null) {
                for (Map.Entry<String, Object> parameter : params.entrySet()) {
                    effect.setParameter(parameter.getKey(), parameter.getValue());
                }
            }
            // The effect reads textures[0] at the source's size and writes textures[1].
            effect.apply(textures[0], source.getWidth(), source.getHeight(), textures[1]);
            effect.release();
            shown = textures[1];
        }
        renderer.renderTexture(shown);
        if (isTaskPending && pendingTask != null) {
            // Cleared before reading so one request yields one capture; the pixels read are the
            // full view, black bars included.
            isTaskPending = false;
            Bitmap result = readPixels(renderer.viewWidth, renderer.viewHeight);
            BitmapReadyListener task = pendingTask;
            // View.post delivers the bitmap on the main thread; the local copy keeps the listener
            // fixed even if pendingTask changes.
            post(() -> task.onBitmapReady(result));
        }
    }

    private static FloatBuffer floats(float[] values) {
        // Four bytes per float.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** The surface's pixels as a bitmap (GL rows run bottom-up, so they are flipped). */
    private static Bitmap readPixels(int width, int height) {
        IntBuffer buffer = IntBuffer.allocate(width * height);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        int[] rgba = buffer.array();
        int[] argb = new int[width * height];
        // GL row y becomes bitmap row height-1-y; with height 100, GL row 0 (bottom) lands in
        // bitmap row 99.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixel = rgba[y * width + x];
                // RGBA bytes read as a little-endian int are ABGR: swap red and blue.
                argb[(height - 1 - y) * width + x] = (pixel & 0xff00ff00) | ((pixel & 0xff) << 16) | ((pixel >> 16) & 0xff);
            }
        }
        return Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
    }
}
