/*
 * Builds 20-byte encrypted command frames and reassembles multi-packet replies. Every builder
 * writes a 4-byte header (command byte, sequence/total byte, checksum, body length) and a 16-byte
 * body, then overwrites the body with its AES/ECB encryption from encryptAes under a 16-byte key.
 * The sequence/total byte 17 is 0x11, which DataPacket reads as packet 1 of 1. The singleton's
 * buffer gathers DataPacket bodies through appendPacket until the last packet arrives; clear must
 * run first because it allocates the buffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CommandBuilder {
    private static CommandBuilder instance;
    /**
     * Reply bytes gathered so far. The buffer is 256 bytes long after clear, so a reply whose
     * bodies total more makes the arraycopy in appendPacket throw.
     */
    byte[] buffer;
    /**
     * Raised by appendPacket on the final packet, and lowered by clear and by the instance
     * builders before a new request.
     */
    public boolean isComplete;
    /**
     * The first accepted packet fixes the command type; later packets with any other type are
     * dropped until clear resets this.
     */
    DataPacket lastPacket;
    int pos;
    String text;
    public String typeName;

    private CommandBuilder() {
        this.text = "";
        this.pos = 0;
        this.isComplete = false;
    }

    public static CommandBuilder getInstance() {
        if (instance == null) {
            instance = new CommandBuilder();
        }
        return instance;
    }

    /**
     * Adds bytes as unsigned values, so {0xFF, 0x01} gives 256; checksum returns the low 8 bits of
     * the same total.
     */
    public static int sum(byte[] bytes) {
        int i = 0;
        for (byte b : bytes) {
            i += b & 0xFF;
        }
        return i;
    }

    public final void appendPacket(DataPacket dataPacket) {
        if (this.lastPacket != null && this.lastPacket.cmdType != dataPacket.cmdType) {
            return;
        }
        // Only the low six bits of the type byte name the reply, and the helper's text is kept
        // from its third character on, as DataPacket does.
        this.typeName = ByteUtils.byteToHexString((byte)(dataPacket.cmdType & 0x3F));
        this.typeName = this.typeName.substring(2);
        this.lastPacket = dataPacket;

        System.arraycopy(dataPacket.data, 0, this.buffer, this.pos, dataPacket.data.length);
        this.pos += dataPacket.data.length;
        // Completion depends only on the packet whose number equals the total, so the sender must
        // number packets 1 to total and send the last one last.
        if (dataPacket.sequenceNo == dataPacket.packageTotal) {
            this.isComplete = true;
        }
        else {
            this.isComplete = false;
        }
    }

    public final void clear() {
        this.buffer = new byte[256];
        this.pos = 0;
        this.lastPacket = null;
        this.text = "";
        this.isComplete = false;
    }

    public final String getBufferHex() {
        // Copies only the first pos bytes, so the unused zeros of the 256-byte buffer never appear
        // in the hex.
        byte[] bufferData = new byte[this.pos];
        System.arraycopy(this.buffer, 0, bufferData, 0, this.pos);
        return ByteUtils.bytesToHexString(bufferData);
    }

    /**
     * Adds signed bytes and truncates the result to a byte, which keeps the low 8 bits: {0xFF,
     * 0x02} gives -1 + 2 = 1, the same as the unsigned 255 + 2 = 257 mod 256.
     */
    public static byte checksum(byte[] bytes) {
        int sum = 0;
        int size = bytes.length;
        for (int i = 0; i < size; i++) {
            sum += bytes[i];
        }
        return (byte)(sum);
    }

    /**
     * Encrypts bytes 4 to 19 of the packet, so callers pass a full 20-byte frame and copy the 16
     * returned bytes back to offset 4. A null key, or one not 16 bytes long, throws
     * IllegalArgumentException; the catch wraps that, like any cipher failure, in
     * IllegalStateException.
     */
    public static byte[] encryptAes(byte[] packet, byte[] key) {
        byte[] block = new byte[16];
        System.arraycopy(packet, 4, block, 0, 16);
        String str = null;
        try {
            if (key == null) {
                throw new IllegalArgumentException("Key为空null");
            } else if (key.length != 16) {
                throw new IllegalArgumentException("Key长度不是16位");
            } else {
                SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
                Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
                byte[] encrypted = cipher.doFinal(block);
                str = ByteUtils.encodeHex(encrypted);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            throw new IllegalStateException(exception);
        }
        return ByteUtils.hexToBytes(str);
    }

    /**
     * The body is a fixed 4-byte prefix, then the current time in seconds (shifted by SdkCore's
     * lastActiveTime in milliseconds), then the caller's hex. The whole body must fit in 16 bytes
     * or the copy at offset 4 throws.
     */
    public static byte[] buildSyncTimeCmd(String hexData, byte[] key) {
        byte[] cmd = new byte[20];
        ByteBuffer byteBuffer = ByteBuffer.wrap(cmd);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put((byte)21);
        byteBuffer.put((byte)17);
        byte[] payload = ByteUtils.hexToBytes(new StringBuilder()
                .append("584C15B9")
                .append(ByteUtils.encodeHex(ByteUtils.longToBytes((System.currentTimeMillis() + SdkCore.getInstance().lastActiveTime) / 1000L)))
                .append(hexData)
                .toString());
        byteBuffer.put(checksum(payload));
        // The declared length stays 14 whatever hexData holds, while the checksum still covers the
        // whole payload.
        byteBuffer.put((byte)14);
        // The plain body must be in place before encryptAes, which reads bytes 4 to 19 of cmd;
        // reversing these steps would encrypt zeros.
        System.arraycopy(payload, 0, cmd, 4, payload.length);
        payload = encryptAes(cmd, key);
        System.arraycopy(payload, 0, cmd, 4, payload.length);
        return cmd;
    }

    /**
     * Command 5 with declared length 6; the checksum covers all bytes decoded from hexData, and
     * the body must fit in 16 bytes.
     */
    public static byte[] buildPasswordCmd(String hexData, byte[] key) {
        byte[] cmd = new byte[20];
        ByteBuffer byteBuffer = ByteBuffer.wrap(cmd);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put((byte)5);
        byteBuffer.put((byte)17);
        byte[] payload = ByteUtils.hexToBytes(hexData);
        byteBuffer.put(checksum(payload));
        byteBuffer.put((byte)6);
        System.arraycopy(payload, 0, cmd, 4, payload.length);
        payload = encryptAes(cmd, key);
        System.arraycopy(payload, 0, cmd, 4, payload.length);
        return cmd;
    }

    /**
     * The header bytes are written literally: checksum 1, length 1, and a body whose only nonzero
     * byte is 1, so the checksum matches that body. Clearing isComplete keeps a finished earlier
     * reply from being taken as the answer to this request.
     */
    public final byte[] buildOpcode7Cmd(byte[] key) {
        byte[] cmd = new byte[20];
        ByteBuffer byteBuffer = ByteBuffer.wrap(cmd);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put((byte)7);
        byteBuffer.put((byte)17);
        byteBuffer.put((byte)1);
        byteBuffer.put((byte)1);
        byteBuffer.put((byte)1);
        byte[] encrypted = encryptAes(cmd, key);
        System.arraycopy(encrypted, 0, cmd, 4, encrypted.length);
        this.isComplete = false;
        return cmd;
    }

    /**
     * Same frame as buildOpcode7Cmd, with command byte 23.
     */
    public final byte[] buildOpcode23Cmd(byte[] key) {
        byte[] cmd = new byte[20];
        ByteBuffer byteBuffer = ByteBuffer.wrap(cmd);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put((byte)23);
        byteBuffer.put((byte)17);
        byteBuffer.put((byte)1);
        byteBuffer.put((byte)1);
        byteBuffer.put((byte)1);
        byte[] encrypted = encryptAes(cmd, key);
        System.arraycopy(encrypted, 0, cmd, 4, encrypted.length);
        this.isComplete = false;
        return cmd;
    }

    /**
     * Command 73 with declared length 16; a shorter hexData leaves zero padding in the body while
     * the length byte still says 16.
     */
    public static byte[] buildUnlockCmd(String hexData, byte[] key) {
        byte[] cmd = new byte[20];
        ByteBuffer byteBuffer = ByteBuffer.wrap(cmd);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put((byte)73);
        byteBuffer.put((byte)17);
        byte[] payload = ByteUtils.hexToBytes(hexData);
        byteBuffer.put(checksum(payload));
        byteBuffer.put((byte)16);
        System.arraycopy(payload, 0, cmd, 4, payload.length);
        payload = encryptAes(cmd, key);
        System.arraycopy(payload, 0, cmd, 4, payload.length);
        return cmd;
    }

    /**
     * Same layout as buildOpcode7Cmd with command 6; being static, it leaves isComplete untouched.
     */
    public static byte[] buildResetCmd(byte[] key) {
        byte[] cmd = new byte[20];
        ByteBuffer byteBuffer = ByteBuffer.wrap(cmd);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put((byte)6);
        byteBuffer.put((byte)17);
        byteBuffer.put((byte)1);
        byteBuffer.put((byte)1);
        byteBuffer.put((byte)1);
        byte[] encrypted = encryptAes(cmd, key);
        System.arraycopy(encrypted, 0, cmd, 4, encrypted.length);
        return cmd;
    }

    /**
     * Command 25 with body byte 10; the checksum byte is also 10 because that is the only nonzero
     * body byte.
     */
    public final byte[] buildConfigCmd(byte[] key) {
        byte[] cmd = new byte[20];
        ByteBuffer byteBuffer = ByteBuffer.wrap(cmd);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put((byte)25);
        byteBuffer.put((byte)17);
        byteBuffer.put((byte)10);
        byteBuffer.put((byte)1);
        byteBuffer.put((byte)10);
        byte[] encrypted = encryptAes(cmd, key);
        System.arraycopy(encrypted, 0, cmd, 4, encrypted.length);
        this.isComplete = false;
        return cmd;
    }

    /**
     * Command 25 like buildConfigCmd, but body byte 0 and checksum 0 are the only differences
     * between the two frames.
     */
    public final byte[] buildDisableCmd(byte[] key) {
        byte[] cmd = new byte[20];
        ByteBuffer byteBuffer = ByteBuffer.wrap(cmd);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.put((byte)25);
        byteBuffer.put((byte)17);
        byteBuffer.put((byte)0);
        byteBuffer.put((byte)1);
        byteBuffer.put((byte)0);
        byte[] encrypted = encryptAes(cmd, key);
        System.arraycopy(encrypted, 0, cmd, 4, encrypted.length);
        this.isComplete = false;
        return cmd;
    }
}
