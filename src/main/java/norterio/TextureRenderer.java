/*
 * Maps a pixel rectangle of a width-by-height texture onto a fixed full-screen quad and hands both
 * coordinate buffers to a ShaderProgram. draw first rewrites the shared texCoords and texBuffer
 * from the rectangle, then draws. release drops the program reference, after which the other calls
 * have no renderer to use.
 */
package norterio;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a full quad textured with a sub-rectangle of a texture of the given
 * size.
 */
public class TextureRenderer {

    /**
     * Quad corners as x,y pairs in strip order: bottom-left, bottom-right, top-left, top-right.
     * updateTexCoords writes the texture corners in this same order.
     */
    public static final float[] QUAD_COORDS = {
        -1.0f, -1.0f,
         1.0f, -1.0f,
        -1.0f,  1.0f,
         1.0f,  1.0f,
    };

    public static final FloatBuffer QUAD_BUFFER = toFloatBuffer(QUAD_COORDS);

    public final int width;
    public final int height;
    public ShaderProgram renderer;
    public final float[] texCoords = new float[8];
    public final FloatBuffer texBuffer = toFloatBuffer(texCoords);

    public TextureRenderer(final ShaderProgram renderer,
                    final int width,
                    final int height) {
        this.renderer = renderer;
        this.width = width;
        this.height = height;
    }

    /**
     * Copies the floats into a direct, native-order buffer of 4 bytes per float, then rewinds it
     * to position 0 so readers start at the first value.
     */
    public static FloatBuffer toFloatBuffer(final float[] coords) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(coords.length * 4)
            .order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = buffer.asFloatBuffer();
        floatBuffer.put(coords);
        ((Buffer) floatBuffer).position(0);
        return floatBuffer;
    }

    public void draw(final int texId, final float[] texMatrix, final Rect rect) {
        updateTexCoords(rect);
        renderer.draw(ShaderProgram.identityMatrix,
            QUAD_BUFFER, 0, 4, 2, 8,
            texMatrix, texBuffer, texId, 8);
    }

    public int getTextureId() {
        return renderer.createTexture();
    }

    public void uploadBitmap(final int texId, final Bitmap bitmap) {
        renderer.loadBitmap(texId, bitmap);
    }

    public void release(final boolean releaseProgram) {
        if (renderer == null) {
            return;
        }
        if (releaseProgram) {
            renderer.release();
        }
        renderer = null;
    }

    /**
     * Converts pixel edges to 0..1 texture coordinates and flips y, so the rect's bottom lands on
     * the quad's bottom. Example: width 200, height 100 and rect 50,20,150,70 give u from 0.25 to
     * 0.75, v 0.3 at the bottom and v 0.8 at the top. The earlier rewind lets put overwrite from
     * index 0, and the rewind after it lets draw read the new values.
     */
    public void updateTexCoords(final Rect rect) {
        texCoords[0] = rect.left / (float) width;
        texCoords[1] = 1.0f - rect.bottom / (float) height;
        texCoords[2] = rect.right / (float) width;
        texCoords[3] = 1.0f - rect.bottom / (float) height;
        texCoords[4] = rect.left / (float) width;
        texCoords[5] = 1.0f - rect.top / (float) height;
        texCoords[6] = rect.right / (float) width;
        texCoords[7] = 1.0f - rect.top / (float) height;
        texBuffer.put(texCoords);
        ((Buffer) texBuffer).position(0);
    }
}
