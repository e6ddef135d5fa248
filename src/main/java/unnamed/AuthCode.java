/*
 * Builds an auth code from an 8-character idcard and a 12-character phone number, followed by a
 * checksum computed from their two-character pieces. The no-argument constructor leaves code and
 * checksum empty.
 */
package unnamed;

public final class AuthCode {
    public String code = "";
    public String checksum = "";

    public AuthCode(String idcard, String phoneNumber) {
        // Any other lengths, such as a 7-character idcard, skip the block, so both fields stay
        // empty. A null argument throws NullPointerException here.
        if (idcard.length() == 8 && phoneNumber.length() == 12) {
            // The five values are two combined idcard pairs and three phone words. Only the low 16
            // bits of their sum are kept, so a sum of 70000 becomes 70000 & 65535 = 4464.
            this.checksum = ByteUtils.toHexString((int) ((((((ByteUtils.combine(ByteUtils.parseHex(idcard.substring(0, 2)), ByteUtils.parseHex(idcard.substring(2, 4))) + ByteUtils.combine(ByteUtils.parseHex(idcard.substring(4, 6)), ByteUtils.parseHex(idcard.substring(6, 8)))) + parseHexWord(phoneNumber.substring(0, 4))) + parseHexWord(phoneNumber.substring(4, 8))) + parseHexWord(phoneNumber.substring(8, 12))) & 65535)));
            this.code = idcard + phoneNumber + this.checksum;
        }
    }

    public AuthCode() {
    }

    private static int parseHexWord(String hex) {
        return ByteUtils.combine(ByteUtils.parseHex(hex.substring(0, 2)), ByteUtils.parseHex(hex.substring(2, 4)));
    }
}
