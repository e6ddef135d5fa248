/*
 * Encodes bytes as Base64 text with the standard alphabet, turning three input bytes into four
 * characters and padding a short last group with "=". Spaces are also inserted between groups, so
 * the result is not single-run Base64.
 */
package unnamed;

public final class Base64Encoder {
    private static final char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
    public Base64Encoder() {}

    public static String encode(byte[] buf){

    	int size = buf.length;
    	int i = 0;
		StringBuffer strBuilder = new StringBuffer(buf.length * 3 / 2);
		int najota = 0;
		int L = size-3;
    	// Each pass packs three bytes into a 24-bit value and takes four 6-bit indexes. For
    	// example 0x4D 0x61 0x6E give 19, 22, 5 and 46, which is "TWFu". An empty array skips the
    	// loop and the method returns "".
    	while (i <= L) {
    	    int i0 = buf[i++] & 0xff;
    	    int i1 = buf[i++] & 0xff;
    	    int i2 = buf[i++] & 0xff;
    	    int triplet = (i0 << 16) | (i1 << 8) | i2;

	        int i3 = (triplet >> 18) & 0x3f;
	        int i4 = (triplet >> 12) & 0x3f;
	        int i5 = (triplet >> 6) & 0x3f;
	        int i6 = triplet & 0x3f;

		    strBuilder.append(alphabet[i3]);
		    strBuilder.append(alphabet[i4]);
		    strBuilder.append(alphabet[i5]);
		    strBuilder.append(alphabet[i6]);
    	    
    	    // a space after every 15 encoded groups
    	    if (najota >= 14)
    	    {
    	    	najota = 0;
    	    	strBuilder.append(" ");
    	    }
    	    else
    	    {
    	    	najota++;
    	    }
    	}
    	// Two leftover bytes give three characters and one "=", so 0x4D 0x61 encodes as "TWE=".
    	// One leftover byte gives two characters and "==", so 0x4D gives "TQ==". A space from the
    	// loop may already come before this tail group.
    	if (i == size - 2) {
    	    int i0 = buf[i++] & 0xff;
    	    int i1 = buf[i++] & 0xff;
    	    int triplet = (i0 << 16) | (i1 << 8);

    	    int i3 = (triplet >> 18) & 0x3f;
    	    int i4 = (triplet >> 12) & 0x3f;
    	    int i5 = (triplet >> 6) & 0x3f;

		    strBuilder.append(alphabet[i3]);
		    strBuilder.append(alphabet[i4]);
		    strBuilder.append(alphabet[i5]);
		    strBuilder.append("=");
    	}
    	else if (i == size - 1) {
    	    int i0 = buf[i++] & 0xff;
    	    int triplet = (i0 << 16);

    	    int i3 = (triplet >> 18) & 0x3f;
    	    int i4 = (triplet >> 12) & 0x3f;

    	    strBuilder.append(alphabet[i3]);
    	    strBuilder.append(alphabet[i4]);
    	    strBuilder.append("==");
    	}
    	
		return strBuilder.toString();
    }

}
