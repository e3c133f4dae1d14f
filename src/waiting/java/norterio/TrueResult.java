/*
 * StateSource that returns itself as its source and always reports ready; toString uses the
 * StateBase form.
 */
package norterio;

public final class TrueResult extends StateBase implements StateSource {
    public TrueResult() {
    }

    @Override
    public TrueResult getSource() {
        return this;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
