/*
 * Holds SDK-wide state in one lazily created instance: the app id and Context, connection and
 * activity flags, and a request queue built on first use. The response listener reads the static
 * sdkEnabled switch and drops replies while it is false. mContext must be set before
 * getRequestQueue is first called, because the queue is created from its application context.
 */
package unnamed;

import android.content.Context;

import com.cynerix.elock.core.SDKCoreHelper;
import com.cynerix.volley.RequestQueue;
import com.cynerix.volley.toolbox.Volley;

public final class SdkCore {


    /**
     * The log tag comes from SDKCoreHelper's class name, not from this class.
     */
    private static final String TAG = SDKCoreHelper.class.getSimpleName();

    public static boolean sdkEnabled = true;
    public static String version = "1.0.0";
    private RequestQueue mRequestQueue;
    private static SdkCore instance = null;


    public String appId;
    public Context mContext;


    private SdkCore(){
    }

    public static SdkCore getInstance(){
        if(instance == null){
            instance = new SdkCore();
        }

        return instance;
    }

    public boolean isInit = false;
    boolean isConnecting = false;
    public String ysUrl;

    /**
     * Volatile, so a value written through setBleConnected on one thread is seen by readers on
     * other threads.
     */
    public volatile boolean bleConnected = false;
    public long lastActiveTime = 0;
    public boolean isBackground = false;




    public final void setBleConnected(boolean isConnected){
        Logger2.info(TAG, "setBleConnected=" + isConnected);
        this.bleConnected = isConnected;
    }

    public final RequestQueue getRequestQueue() {
        if (this.mRequestQueue == null) {
            // Built only on the first call, from the application context and a fixed hex string
            // passed as the factory's second argument. Later calls return the same queue.
            this.mRequestQueue = Volley.newRequestQueue(getInstance().mContext.getApplicationContext(),
                    "30820" +
                            "122300d06092a864886f70d01010105000382010f00308201" +
                            "0a0282010100b0f458bad32972bcb7a8faf86652146f12d053e861a39e0f" +
                            "7bf21b5a3df620caf86cf7a28f3f3f77badf09a9ed8e14bbb450811380941b" +
                            "5e0b6526d2617217530f0942f983e460d5929b6db51c419b0d3ab3e5025832d" +
                            "94d7a0f8899435bb0210aad1bb30af764c5087c969bdd08bfcec79a61c043407" +
                            "8427cbfd97b8ae5b44ec82d0fdbeb60b10021edab5bd268538d80be3a196c50" +
                            "9fa1a857d249e35cf2a9b5d0ef916b7f76e07f3fc989dad329415307a25591e" +
                            "06775ab312bde1cea37e713f2413db0e03cf63554a48d4490ad3037d6af7345" +
                            "800d933426c84c8a33dec2dbcde109a1e660b116c54a553047960ca4075e04" +
                            "0e0941a43853d633334d8ef70203010001");
        }
        return this.mRequestQueue;
    }



}
