package th.co.zaltefen.aisfibre.speedtest;

/**
 * The gauge's animation thread: advances the pointer tween by the elapsed seconds and redraws, fast
 * while the surface is active and slowly otherwise, until the view stops surface updates.
 */
class AnimationLoop implements Runnable {
    private final GaugeViewSpeedTest view;

    AnimationLoop(GaugeViewSpeedTest view) {
        this.view = view;
    }

    @Override
    public void run() {
        long last = System.currentTimeMillis();
        while (view.surfaceUpdating) {
            long now = System.currentTimeMillis();
            view.advanceTween((now - last) / 1000f);
            view.postInvalidate();
            last = now;
            try {
                Thread.sleep(view.surfaceActive ? GaugeViewSpeedTest.SLEEP_TIME_ACTIVE : GaugeViewSpeedTest.SLEEP_TIME_INACTIVE);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
