package norterio;

import com.google.android.gms.vision.face.Face;
import java.util.Random;

/**
 * The liveness score session of the humanity check: start() asks for one action (0 blink, 1 smile,
 * 2 head turn) a random one to three times; each face the detector hands over is checked, and each
 * finished action counts down. At zero the session is ready and takes no more faces until restart.
 */
public final class UserActionSession {
    static final float EYE_CLOSED = 0.3f, EYE_OPEN = 0.7f, SMILING = 0.7f, TURNED = 20f;
    private final Random random = new Random();
    private SessionListener listener;
    private FaceScoreData scoreData;
    private boolean running, inAction, following;

    public void setListener(SessionListener listener) {
        this.listener = listener;
    }

    public synchronized void start() {
        scoreData = new FaceScoreData(random.nextInt(3), 1 + random.nextInt(3), false, false);
        inAction = false;
        running = true;
    }

    public void restart() {
        start();
    }

    public synchronized void stop() {
        running = false;
    }

    public synchronized FaceScoreData getScoreData() {
        return scoreData;
    }

    /** A tracked face came or went. */
    public void onFaceFollowed(boolean followed) {
        if (following == followed) return;
        following = followed;
        if (listener != null) listener.onConnectionChanged(followed);
    }

    /** One detected face: an action counts when the face does it and then returns to rest. */
    public void onFace(Face face) {
        FaceScoreData changed = null;
        synchronized (this) {
            if (!running || scoreData == null || scoreData.isReady()) return;
            boolean doing, resting;
            switch (scoreData.getType()) {
                case 0:
                    doing = face.getIsLeftEyeOpenProbability() >= 0 && face.getIsLeftEyeOpenProbability() < EYE_CLOSED
                            && face.getIsRightEyeOpenProbability() >= 0 && face.getIsRightEyeOpenProbability() < EYE_CLOSED;
                    resting = face.getIsLeftEyeOpenProbability() > EYE_OPEN && face.getIsRightEyeOpenProbability() > EYE_OPEN;
                    break;
                case 1:
                    doing = face.getIsSmilingProbability() > SMILING;
                    resting = face.getIsSmilingProbability() >= 0 && face.getIsSmilingProbability() < SMILING;
                    break;
                default:
                    doing = Math.abs(face.getEulerY()) > TURNED;
                    resting = Math.abs(face.getEulerY()) < TURNED / 2;
            }
            if (doing) {
                inAction = true;
            } else if (resting && inAction) {
                inAction = false;
                int left = scoreData.getCount() - 1;
                scoreData = new FaceScoreData(scoreData.getType(), left, left > 0, left <= 0);
                changed = scoreData;
            }
        }
        if (changed != null && listener != null) listener.onScoreChanged(changed);
    }
}
