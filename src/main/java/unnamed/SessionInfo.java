/*
 * Holds one process-wide session: a login type flag, a timestamp, a 16-character AES key and, for
 * a logged-in user, a token. init stamps the current time and derives the key and token from the
 * stored uid, or from the app id when no uid is stored. It does nothing when the SDK is disabled.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ypy.eventbus.EventBus;

final public class SessionInfo {
    private static SessionInfo instance;
    public String type, timestamp, mac;
    private boolean initialized = false;
    public String aesKey, token;
    public SparseArray<String> cache = new SparseArray();

    Context mContext;

    private SessionInfo() {
        this.timestamp = "";
    }

    /**
     * Returns null, not "", for a key that is missing from the cache.
     */
    final public String getValue(int key) {
        if (cache == null) return "";
        return cache.get(key);
    }

    final static public SessionInfo getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new SessionInfo();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.mContext = context;
        if(SdkCore.sdkEnabled) {
            this.timestamp = String.valueOf(System.currentTimeMillis());
            if (!TextUtils.isEmpty(unnamed.SdkDataStore.getInstance().uid)) {
                createSession(unnamed.SdkDataStore.getInstance().uid);
            } else {
                createSession(SdkCore.getInstance().appId);
            }
        }
    }

    /**
     * The key is the first 16 hex characters of an MD5 over either the seed or MD5(uid), followed
     * by the timestamp. The token is the uid, then MD5 of MD5(uid) plus mac plus the timestamp,
     * then the timestamp again. mac is used as it stands, since this class never sets it.
     */
    private void createSession(String uid) {
        if (ByteUtils.isEmpty(uid)) {
            this.type = "0"; //未登录status格式
            this.aesKey = Md5Util.md5(unnamed.SdkConfig.seed + timestamp).substring(0, 16);
        } else {
            this.type = "1"; //已登录Token格式
            this.aesKey = Md5Util.md5(Md5Util.md5(uid) + timestamp).substring(0, 16);
            this.token = uid + Md5Util.md5((Md5Util.md5(uid) + mac) + timestamp) + timestamp;


        }
    }
}
