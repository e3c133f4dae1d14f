/*
 * Compiles a shared vertex shader and a fragment shader chosen by type into a GLES 2.0 program,
 * caches its two attribute and two uniform locations, and draws textured triangle strips with
 * them. textureTarget is fixed by type and is used by createTexture, loadBitmap and draw alike.
 * Every GL call here needs a current GL context on the calling thread. The expected order is
 * construct, createTexture, optionally loadBitmap, draw as often as needed, then release.
 */
package norterio;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.FloatBuffer;

import app.strings.NativeStringDecoder;

public class ShaderProgram {

    /**
     * Passing this as draw's texMatrix leaves texture coordinates unchanged.
     */
    public static final float[] identityMatrix = new float[16];
    static {
        Matrix.setIdentityM(identityMatrix, 0);
    }
    public static final float[] flipMatrix = new float[16];
    static {
        /*
         * Flips coordinates vertically (y -> 1 - y).
         */
        Matrix.setIdentityM(flipMatrix, 0);
        // Matrix post-multiplies, so a point is scaled first and translated second: y = 0.25
        // becomes -0.25, then 0.75.
        Matrix.translateM(flipMatrix, 0, 0.0F, 1.0F, 0.0F);
        Matrix.scaleM(flipMatrix, 0, 1.0F, -1.0F, 1.0F);
    }

    /**
     * GL program name; the constructor never leaves it at 0 because it throws instead, and release
     * sets it to -1.
     */
    public int program;
    public int type;
    public int texMatrixHandle;
    public int mvpMatrixHandle;
    public int positionHandle;
    public int texCoordHandle;
    /**
     * GL_TEXTURE_2D for type 0 and GL_TEXTURE_EXTERNAL_OES for type 1; every bind in this class
     * uses it.
     */
    public int textureTarget;
    /**
     * Only types 0 and 1 are accepted; any other value, a compile or link failure, or a missing
     * location ends in a RuntimeException.
     */
    public ShaderProgram(int type) {
        this.type = type;

        final String vss = NativeStringDecoder.decrypt("H2EpP");
        final String fss;
        switch (type) {
            case 0:
                fss = NativeStringDecoder.decrypt("H2EpI");
                textureTarget = GLES20.GL_TEXTURE_2D;
                break;
            case 1:
                fss = NativeStringDecoder.decrypt("H2Ept");
                textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
                break;
            default:
                throw new RuntimeException(NativeStringDecoder.decrypt("H2EpK") + type);
        }

        program = createProgram(vss, fss);
        if (program == 0) {
            throw new RuntimeException(NativeStringDecoder.decrypt("H2EpV"));
        }

        String positionName = NativeStringDecoder.decrypt("H2Ep9");
        // glGetAttribLocation and glGetUniformLocation return -1 for names that are not active in
        // the linked program, and checkLocation rejects that value.
        positionHandle = GLES20.glGetAttribLocation(program, positionName);
        checkLocation(positionHandle, positionName);
        String texCoordName = NativeStringDecoder.decrypt("H2EpO");
        texCoordHandle = GLES20.glGetAttribLocation(program, texCoordName);
        checkLocation(texCoordHandle, texCoordName);
        String mvpMatrixName = NativeStringDecoder.decrypt("H2EpC");
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, mvpMatrixName);
        checkLocation(mvpMatrixHandle, mvpMatrixName);
        String texMatrixName = NativeStringDecoder.decrypt("H2EpQ");
        texMatrixHandle = GLES20.glGetUniformLocation(program, texMatrixName);
        checkLocation(texMatrixHandle, texMatrixName);
    }

    /**
     * Throws on the first non-zero error flag it reads, so any further pending flags stay set for
     * the next check.
     */
    public static void checkGlError(String op) {
        int error;
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            String msg = op + NativeStringDecoder.decrypt("H2Ep8") + Integer.toHexString(error);
            Log.e(NativeStringDecoder.decrypt("H2EpJ"), msg);
            throw new RuntimeException(msg);
        }
    }

    public static void checkLocation(int location, String label) {
        if (location < 0) {
            throw new RuntimeException(NativeStringDecoder.decrypt("H2Epz") + label + NativeStringDecoder.decrypt("H2EpB"));
        }
    }

    /**
     * Returns a linked program name, or 0 when a shader fails to compile or linking fails; if the
     * fragment shader fails, the vertex shader is deleted first.
     */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vs = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        if (vs == 0) {
            return 0;
        }
        int fs = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (fs == 0) {
            GLES20.glDeleteShader(vs);
            return 0;
        }

        int program = GLES20.glCreateProgram();
        checkGlError(NativeStringDecoder.decrypt("H2EpW"));
        String tag = NativeStringDecoder.decrypt("H2Ep4");
        if (program == 0) {
            Log.e(tag, NativeStringDecoder.decrypt("H2Epx"));
        }
        String attachOp = NativeStringDecoder.decrypt("H2Eph");
        GLES20.glAttachShader(program, vs);
        checkGlError(attachOp);
        GLES20.glAttachShader(program, fs);
        checkGlError(attachOp);
        GLES20.glLinkProgram(program);
        // Deleting attached shaders after linking only flags them; GL frees them when the program
        // itself is deleted.
        GLES20.glDeleteShader(vs);
        GLES20.glDeleteShader(fs);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // On link failure the info log is logged, the program is deleted and 0 is returned, which
        // the constructor turns into an exception.
        if (linkStatus[0] != GLES20.GL_TRUE) {
            Log.e(tag, NativeStringDecoder.decrypt("H2EpU"));
            Log.e(tag, GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        return program;
    }

    /**
     * Returns the shader name, or 0 after logging the info log and deleting the shader when
     * compilation fails.
     */
    public static int compileShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        checkGlError(NativeStringDecoder.decrypt("H2EpN") + shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            String msg = NativeStringDecoder.decrypt("H2EMX") + shaderType + NativeStringDecoder.decrypt("H2EMH");
            String tag = NativeStringDecoder.decrypt("H2EMa");
            Log.e(tag, msg);
            Log.e(tag, NativeStringDecoder.decrypt("H2EMk") + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            shader = 0;
        }
        return shader;
    }

    public int createTexture() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        checkGlError(NativeStringDecoder.decrypt("H2EMf"));
        int texId = textures[0];
        GLES20.glBindTexture(textureTarget, texId);
        checkGlError(NativeStringDecoder.decrypt("H2EMu") + texId);
        // Only non-mipmap filters are used: the default minification filter needs mipmaps, which
        // are never generated here, and external textures accept only NEAREST or LINEAR.
        GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(textureTarget, GLES20.GL_TEXTURE_MAG_FILTER,
                textureTarget == GLES20.GL_TEXTURE_2D ? GLES20.GL_NEAREST :
                        GLES20.GL_LINEAR);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(textureTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        checkGlError(NativeStringDecoder.decrypt("H2EML"));
        return texId;
    }

    /**
     * Matrices are 16 floats in column-major order (transpose false), strides are in bytes, and
     * texture coordinates are read as 2 floats per vertex. With firstVertex 0 and vertexCount 4,
     * the strip gives two triangles, which form a quad.
     */
    public void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex,
                     int vertexCount, int coordsPerVertex, int vertexStride,
                     float[] texMatrix, FloatBuffer texBuffer, int textureId, int texStride) {
        // Checking before any work makes errors left by earlier GL calls surface here under this
        // label instead of at a later step.
        checkGlError(NativeStringDecoder.decrypt("H2EME"));
        GLES20.glUseProgram(program);
        checkGlError(NativeStringDecoder.decrypt("H2EM6"));
        // Unit 0 is used because sampler uniforms default to 0 after linking and none is set here.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(textureTarget, textureId);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
        String uniformOp = NativeStringDecoder.decrypt("H2EM1");
        checkGlError(uniformOp);
        GLES20.glUniformMatrix4fv(texMatrixHandle, 1, false, texMatrix, 0);
        checkGlError(uniformOp);

        GLES20.glEnableVertexAttribArray(positionHandle);
        String enableOp = NativeStringDecoder.decrypt("H2EMy");
        checkGlError(enableOp);
        GLES20.glVertexAttribPointer(positionHandle, coordsPerVertex, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);
        String pointerOp = NativeStringDecoder.decrypt("H2EMn");
        checkGlError(pointerOp);

        GLES20.glEnableVertexAttribArray(texCoordHandle);
        checkGlError(enableOp);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, texStride, texBuffer);
        checkGlError(pointerOp);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount);
        checkGlError(NativeStringDecoder.decrypt("H2EMG"));

        // Resets the attribute arrays, the texture binding and the current program so later GL
        // code starts from unbound state.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(textureTarget, 0);
        GLES20.glUseProgram(0);
    }

    /**
     * Uploads the bitmap as mip level 0 of textureId, replacing any earlier image, and leaves the
     * texture bound; no error check follows.
     */
    public void loadBitmap(int textureId, Bitmap bitmap) {
        GLES20.glBindTexture(textureTarget, textureId);
        GLUtils.texImage2D(textureTarget, 0, bitmap, 0 /* border */);
    }

    /**
     * Must run with the same GL context current; program becomes -1 afterwards, which marks the
     * instance as released.
     */
    public void release() {
        String msg = NativeStringDecoder.decrypt("H2EM7") + program;
        Log.d(NativeStringDecoder.decrypt("H2EMp"), msg);
        GLES20.glDeleteProgram(program);
        program = -1;
    }
}
