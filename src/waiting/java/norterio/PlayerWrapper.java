/*
 * Adapts an AnimatedDrawable to the holder and Preparable interfaces, forwarding size, warm-up and
 * release calls to the wrapped drawable.
 */
package norterio;

public class PlayerWrapper extends DrawableHolder implements Preparable {
    public PlayerWrapper(AnimatedDrawable view) {
        super(view);
    }

    @Override
    public Class getResourceClass() {
        return AnimatedDrawable.class;
    }

    @Override
    public void initialize() {
        ((AnimatedDrawable) this.drawable).getFrameBitmap().prepareToDraw();
    }

    @Override
    public int getSize() {
        return ((AnimatedDrawable) this.drawable).getSize();
    }

    /**
     * The animation is stopped before its resources are released, so no frame is drawn from a
     * recycled drawable.
     */
    @Override
    public void recycle() {
        ((AnimatedDrawable) this.drawable).stop();
        ((AnimatedDrawable) this.drawable).recycle();
    }
}
