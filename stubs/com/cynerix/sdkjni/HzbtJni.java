package com.cynerix.sdkjni;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the SDK's native library (com.cynerix.sdkjni.HzbtJni, which can't be had): its seven
 * methods in plain Java. encode/decode are AES-128/ECB/PKCS5Padding with the MD5 of the secret's
 * UTF-8 bytes as key, the cipher text as lower-case hex; the lock service stand-in shares this code.
 * getSUrl reads the system property "lockservice.url".
 */
public final class HzbtJni {
    private static final String SEED = "c7e1a93f5b2d4680";
    /** What the native code keeps in its auth file: pack + pgname of the last log-in. */
    private static volatile String authFile;

    public static void deleteF() {
        authFile = null;
    }

    public static void authFileWrite(String auth) {
        authFile = auth;
    }

    /** 1 once a log-in has named this app's package, else 0. */
    public static int checkEnv(Context context) {
        String auth = authFile;
        return auth != null && auth.endsWith(context.getPackageName()) ? 1 : 0;
    }

    public static String encode(Context context, String secret, String plain) {
        if (plain == null) return null;
        byte[] out;
        try {
            out = cipher(Cipher.ENCRYPT_MODE, secret).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        StringBuilder hex = new StringBuilder(out.length * 2);
        for (byte b : out) hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        return hex.toString();
    }

    /** Text that does not decode with this secret gives "UNSIGNATURE". */
    public static String decode(Context context, String secret, String text) {
        if (text == null) return null;
        try {
            byte[] in = new byte[text.length() / 2];
            for (int i = 0; i < in.length; i++) in[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
            return new String(cipher(Cipher.DECRYPT_MODE, secret).doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "UNSIGNATURE";
        }
    }

    private static Cipher cipher(int mode, String secret) throws Exception {
        byte[] key = MessageDigest.getInstance("MD5").digest(String.valueOf(secret).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }

    public static String getSeed() {
        return SEED;
    }

    public static String getSUrl() {
        return System.getProperty("lockservice.url", "https://access1.lockservice.example:6666/resource/pro");
    }
}
