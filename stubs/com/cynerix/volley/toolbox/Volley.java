package com.cynerix.volley.toolbox;

import android.content.Context;

import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.cynerix.volley.RequestQueue;

import java.io.File;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Stand-in for the SDK's copy of Volley (com.cynerix.volley): hands on to com.android.volley 1.2.1.
 * HTTPS trusts only a server whose certificate holds the given public key (hex of its DER form).
 */
public class Volley {
    public static RequestQueue newRequestQueue(Context context, String publicKeyHex) {
        HurlStack stack;
        try {
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(null, new TrustManager[]{new PinnedKeyTrustManager(publicKeyHex)}, null);
            stack = new HurlStack(null, ssl.getSocketFactory());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(stack));
        queue.start();
        return queue;
    }

    static final class PinnedKeyTrustManager implements X509TrustManager {
        private final byte[] key;

        PinnedKeyTrustManager(String hex) {
            key = new byte[hex.length() / 2];
            for (int i = 0; i < key.length; i++) key[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (chain == null || chain.length == 0 || !Arrays.equals(chain[0].getPublicKey().getEncoded(), key)) {
                throw new CertificateException("非法请求");
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            throw new CertificateException("非法请求");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }
}
