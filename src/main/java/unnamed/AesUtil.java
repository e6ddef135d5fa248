/*
 * Holds two helpers around a 16-byte AES key. One picks key bytes out of a MAC string by a table
 * of positions. The other decrypts with such a key and turns the plain bytes into a string through
 * ByteUtils.toHexString.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {

	/**
	 * Every failure prints a message and returns null instead of throwing. That covers a null key,
	 * a key that isn't exactly 16 bytes, and input whose length isn't a multiple of 16, which
	 * NoPadding rejects.
	 */
	public static String decryptAes(byte[] encrypted, byte[] key) throws Exception {
		String original;
 	    try {
 	    	if(key == null){
 	    		System.out.println("Key为空null");
	            return null;
 	        }
 	        if(key.length != 16){
	        	System.out.println("Key长度不是16位");
	            return null;
 	    	}
 	        SecretKeySpec keyspec = new SecretKeySpec(key, "AES");
 	        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
 	        cipher.init(Cipher.DECRYPT_MODE, keyspec);			
 	        try {			
 	            byte[] original2 = cipher.doFinal(encrypted);
 	            original = ByteUtils.toHexString(original2);
 	            return original;
 	        } catch (Exception e) {
 			System.out.println(e.toString());
 			return null;
 		}
 	   } catch (Exception e) {
 	 		System.out.println(e.toString());
 	 		return null;
 	   }
	}
	
	/**
	 * Builds a 16-byte key whose byte k is the MAC byte at position arrPos[k], so arrPos[0] = 3
	 * gives arrKey[0] = arrMac[3]. The & 0xFF turns a signed byte such as -128 into index 128. An
	 * index past the end of the MAC bytes throws ArrayIndexOutOfBoundsException.
	 */
	public static byte[] selectByPositions(String mac,byte[] arrPos)
	{
		byte[] arrMac = ByteUtils.toBytes(mac);
		if(arrPos == null || arrPos.length!=16){
			System.out.println("arrPos is null");
			return null;
		}
		byte[] arrKey = new byte[16];
        int index = arrPos[0] & 0xFF;
        arrKey[0] = arrMac[index];
        index = arrPos[1] & 0xFF;
        arrKey[1] = arrMac[index];
        index = arrPos[2] & 0xFF;
        arrKey[2] = arrMac[index];
        index = arrPos[3] & 0xFF;
        arrKey[3] = arrMac[index];
        index = arrPos[4] & 0xFF;
        arrKey[4] = arrMac[index];
        index = arrPos[5] & 0xFF;
        arrKey[5] = arrMac[index];
        index = arrPos[6] & 0xFF;
        arrKey[6] = arrMac[index];
        index = arrPos[7] & 0xFF;
        arrKey[7] = arrMac[index];
        index = arrPos[8] & 0xFF;
        arrKey[8] = arrMac[index];
        index = arrPos[9] & 0xFF;
        arrKey[9] = arrMac[index];
        index = arrPos[10] & 0xFF;
        arrKey[10] = arrMac[index];
        index = arrPos[11] & 0xFF;
        arrKey[11] = arrMac[index];
        index = arrPos[12] & 0xFF;
        arrKey[12] = arrMac[index];
        index = arrPos[13] & 0xFF;
        arrKey[13] = arrMac[index];
        index = arrPos[14] & 0xFF;
        arrKey[14] = arrMac[index];
        index = arrPos[15] & 0xFF;
        arrKey[15] = arrMac[index];
        
        return arrKey;
	}
	
	

}
