package norterio;

/** Hears the liveness score session: whether a face is being followed, and each score change. */
public interface SessionListener {
    void onConnectionChanged(Boolean isConnectServerSuccess);

    void onScoreChanged(FaceScoreData scoreData);
}
