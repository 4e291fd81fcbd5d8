package render;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

/**
 * Draws one 2D texture over the whole GL surface, fitted to the view with its aspect ratio kept.
 * The owner builds the program and the two vertex buffers and fills in the handles and sizes; this
 * class keeps the position vertices in step with the sizes and draws.
 */
public final class TextureRenderer {
    /** Texture coordinates of the quad's four corners, as a triangle strip. */
    public static final float[] TEX_VERTICES = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    /** Positions of the quad's four corners in clip space, as a triangle strip. */
    public static final float[] POS_VERTICES = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};

    public int program;
    public int texSamplerHandle;
    public int texCoordHandle;
    public int posCoordHandle;
    public FloatBuffer texVertices;
    public FloatBuffer posVertices;
    public int viewWidth;
    public int viewHeight;
    public int texWidth;
    public int texHeight;

    /**
     * Scales the quad so the texture keeps its aspect ratio inside the view: the longer side
     * touches the view's edges and the other is centred.
     */
    public void updateVertices() {
        if (posVertices == null || viewWidth <= 0 || viewHeight <= 0 || texWidth <= 0 || texHeight <= 0) {
            return;
        }
        float ratio = ((float) texWidth / texHeight) / ((float) viewWidth / viewHeight);
        float x0, y0, x1, y1;
        if (ratio > 1.0f) {
            x0 = -1.0f;
            x1 = 1.0f;
            y0 = -1.0f / ratio;
            y1 = 1.0f / ratio;
        } else {
            x0 = -ratio;
            x1 = ratio;
            y0 = -1.0f;
            y1 = 1.0f;
        }
        posVertices.clear();
        posVertices.put(new float[]{x0, y0, x1, y0, x0, y1, x1, y1}).position(0);
    }

    /** Clears the surface to black and draws texId with the owner's program. */
    public void renderTexture(int texId) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glUseProgram(program);
        checkGlError("glUseProgram");
        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        checkGlError("glViewport");
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texVertices);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(posCoordHandle, 2, GLES20.GL_FLOAT, false, 0, posVertices);
        GLES20.glEnableVertexAttribArray(posCoordHandle);
        checkGlError("vertex attribute setup");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
        GLES20.glUniform1i(texSamplerHandle, 0);
        checkGlError("texture setup");
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }

    /** Compiles a shader of the given type; returns 0 when the type is refused, throws when compiling fails. */
    public static int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] compiled = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
            if (compiled[0] == 0) {
                String log = GLES20.glGetShaderInfoLog(shader);
                GLES20.glDeleteShader(shader);
                throw new RuntimeException("Could not compile shader " + shaderType + ":" + log);
            }
        }
        return shader;
    }

    /** Throws when the last GL call left an error. */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError " + error);
        }
    }
}
