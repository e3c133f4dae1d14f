/*
 * Default paint sink that reports itself disabled; draw moves the painter to (x, 0).
 */
package norterio;

public class PaintSink {
    public boolean isEnabled() {
        return false;
    }

    public void draw(float x, float y, float alpha, Painter p) {
        p.setPosition(x, 0.0f);
    }
}
