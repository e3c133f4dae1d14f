/*
 * Mutable rectangle given by a start point, a width and a height in ints, with a getter and a
 * setter for each value.
 */
package th.co.bribeza.kyc_lib.humanity_check;

public final class FrameFace {
    /**
     * All four values start at 9999999 until they are set, and no setter checks bounds or sign.
     */
    private int startY = 9999999;
    private int heightFrame = 9999999;
    private int startX = 9999999;
    private int widthFrame = 9999999;

    public final int getHeightFrame() {
        return this.heightFrame;
    }

    public final int getStartX() {
        return this.startX;
    }

    public final int getStartY() {
        return this.startY;
    }

    public final int getWidthFrame() {
        return this.widthFrame;
    }

    public final void setHeightFrame(int heightFrame) {
        this.heightFrame = heightFrame;
    }

    public final void setStartX(int startX) {
        this.startX = startX;
    }

    public final void setStartY(int startY) {
        this.startY = startY;
    }

    public final void setWidthFrame(int widthFrame) {
        this.widthFrame = widthFrame;
    }
}
