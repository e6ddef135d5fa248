/*
 * Hashes a string with MD5 and returns the 32-character upper-case hex digest. Bytes come from the
 * platform default charset, and each digest byte is shifted into 0 to 255 and zero-padded, so 0x0A
 * becomes 0A. If hashing throws, the input string is returned unchanged.
 */
package unnamed;

import java.security.MessageDigest;

final  public class Md5Util {
    public static String md5(String strSrc) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(strSrc.getBytes());
            byte b[] = md.digest();

            int i;

            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            strSrc = buf.toString();
            strSrc = strSrc.toUpperCase();
        } catch (Exception e) {

        }

        return strSrc;
    }
}
