package com.garrador;

/**
 * Stand-in for the face-liveness SDK's LiveBilder (not served by any registry): holds the listener
 * that FailActivity reports to. The detection itself is not rebuilt.
 */
public class LiveBilder {
    private static final LiveBilder instance = new LiveBilder();
    private IFaceDetectListener listener;

    public static LiveBilder getInstance() {
        return instance;
    }

    public IFaceDetectListener getListener() {
        return listener;
    }
}
