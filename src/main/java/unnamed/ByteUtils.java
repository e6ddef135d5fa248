package unnamed;

/**
 * Byte and hex helpers of the lock protocol. Numbers go on the wire little-endian, four bytes for an
 * int or a time; hex text is upper case, two characters a byte, no separators.
 */
public final class ByteUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** The 8-character binary text of a byte, most significant bit first (the frame type names). */
    public static String byteToHexString(byte b) {
        return byteToBinaryString(b);
    }

    public static String byteToBinary(byte b) {
        return byteToBinaryString(b);
    }

    public static String byteToBinaryString(byte b) {
        String bits = Integer.toBinaryString(b & 0xFF);
        return "00000000".substring(bits.length()) + bits;
    }

    /** Hex text to bytes; null stays null. */
    public static byte[] hexToBytes(String hex) {
        if (hex == null) return null;
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static byte[] hexStringToBytes(String hex) {
        return hexToBytes(hex);
    }

    public static byte[] toBytes(String hex) {
        return hexToBytes(hex);
    }

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }

    public static String bytesToHex(byte[] bytes) {
        return bytesToHexString(bytes);
    }

    public static String toHexString(byte[] bytes) {
        return bytesToHexString(bytes);
    }

    public static String encodeHex(byte[] bytes) {
        return bytesToHexString(bytes);
    }

    public static String toHex(byte[] bytes) {
        return bytesToHexString(bytes);
    }

    public static String toLogString(byte[] bytes) {
        return bytesToHexString(bytes);
    }

    public static void printHex(byte[] bytes) {
        System.out.println(bytesToHexString(bytes));
    }

    /** A 16-bit value as 4 hex characters. */
    public static String toHexString(int value) {
        return String.format("%04X", value & 0xFFFF);
    }

    public static int hexToInt(String hex) {
        return Integer.parseInt(hex, 16);
    }

    public static int parseHex(String hex) {
        return Integer.parseInt(hex, 16);
    }

    /** Two bytes to one 16-bit word, high byte first. */
    public static int combine(int high, int low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    public static byte intToByte(int value) {
        return (byte) value;
    }

    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] intToTwoBytes(Integer value) {
        return new byte[]{(byte) value.intValue(), (byte) (value >> 8)};
    }

    /** The low four bytes of the value. */
    public static byte[] longToBytes(long value) {
        return intToBytes((int) value);
    }

    /** Little-endian bytes (up to 4) to an int. */
    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (int i = Math.min(bytes.length, 4) - 1; i >= 0; i--) value = (value << 8) | (bytes[i] & 0xFF);
        return value;
    }

    public static long bytesToLong(byte[] bytes) {
        return bytesToInt(bytes) & 0xFFFFFFFFL;
    }

    public static int twoBytesToInt(byte[] bytes) {
        return bytesToInt(bytes);
    }

    public static int unsignedBytesToInt(byte[] bytes) {
        return bytesToInt(bytes);
    }

    public static int bytesToIntValue(byte[] bytes) {
        return bytesToInt(bytes);
    }
}
