/*
 * Decodes one received frame into header fields and a body. Byte 0 is the command type, byte 1
 * packs the sequence number (high nibble) and total (low nibble), byte 2 is the checksum and byte
 * 3 the data length. The body is copied as is, or decrypted through AesUtil with the key and cut
 * to the bytes this packet carries. CommandBuilder.appendPacket then joins the bodies of a
 * multi-packet reply.
 */
package unnamed;

import android.text.TextUtils;

public final class DataPacket {
    public boolean isLastPacket;
    byte[] mKey;

    public byte cmdType;
    public byte crc;
    public byte dataLength;
    public byte sequenceNo;
    public String typeName;
    public byte packageTotal;

    public byte[] data;

    public DataPacket(byte[] packet, byte[] key) {
        this.isLastPacket = false;
        // A null or empty key selects the plain path and leaves mKey null.
        if (key == null || key.length == 0) {
            parse(packet, false);
            return;
        }
        this.mKey = key;
        parse(packet, true);
    }

    /**
     * Returns null for a block that is not 16 bytes long and "" when decryption throws; in either
     * case parse keeps the still-encrypted block as data.
     */
    private static String decryptBlock(byte[] block, byte[] key) {
        if (block.length != 16) {
            return null;
        }
        try {
            return AesUtil.decryptAes(block, key);
        } catch (Exception e) {
            StringBuilder message = new StringBuilder("Encrypt error ");
            message.append(e.getMessage());
            System.out.println(message.toString());
            e.printStackTrace();
            return "";
        }
    }

    public DataPacket(String hexString, boolean encrypted, byte[] key) {
        this.isLastPacket = false;
        this.mKey = key;
        parse(ByteUtils.hexToBytes(hexString), encrypted);
    }

    private void parse(byte[] packet, boolean encrypted) {
        // Packets shorter than the 4-byte header leave every field at its default, including null
        // data.
        if (packet == null || packet.length < 4) {
            return;
        }
        // number of plaintext bytes carried by this block
        int plainLength = 16;

        this.cmdType = packet[0];
        this.typeName = ByteUtils.byteToHexString((byte) (this.cmdType & 0x3F)).substring(2);
        // For byte 0x23 this gives sequence 2 and total 3; the mask drops the sign-extended bits
        // from the shift.
        this.sequenceNo = (byte) (packet[1] >> 4 & 0xF);
        this.packageTotal = (byte) (packet[1] & 0xF);
        this.crc = packet[2];
        this.dataLength = packet[3];

        // A zero length leaves data null, so callers reading data must check for that.
        if (this.dataLength == 0) {
            return;
        }

        if (!encrypted)
        {
            // The plain path copies dataLength bytes from offset 4, so the packet must hold 4 +
            // dataLength bytes.
            byte[] plainData = new byte[this.dataLength];
            this.data = plainData;
            System.arraycopy(packet, 4, plainData, 0, plainData.length);
            return;
        }

        this.data = new byte[16];
        System.arraycopy(packet, 4, this.data, 0, this.data.length);
        String decrypted = decryptBlock(this.data, this.mKey);
        // Middle packets keep all 16 bytes. With dataLength 40 and total 3, the third packet keeps
        // 40 - 32 = 8 bytes; a single-packet reply keeps dataLength bytes.
        if (this.packageTotal == 1) {
            plainLength = this.dataLength;
        } else if (this.packageTotal == this.sequenceNo) {
            plainLength = this.dataLength - (this.packageTotal - 1) * 16 & 0xFF;
        }
        if (this.packageTotal == this.sequenceNo) {
            this.isLastPacket = true;
        } else {
            this.isLastPacket = false;
        }
        if (!TextUtils.isEmpty(decrypted))
        {
            // Each byte is two hex characters, hence the doubling; a plainLength above 16 would
            // run past the 32-character decrypted text.
            this.data = ByteUtils.hexToBytes(decrypted.substring(0, plainLength << 1));
        }
    }
}
