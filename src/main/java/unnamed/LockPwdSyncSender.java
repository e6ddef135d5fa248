/*
 * Turns a password sync request into numbered 20-byte encrypted packets stored in list from slot
 * 1, which getPackageCmd hands out in order. Data whose length is a multiple of 32 yields a
 * command-93 header packet with password, user code and lock flag. Each chunk of up to 192 bytes
 * then yields a run of command-94 packets and an end marker. Data that decodes to null or a single
 * byte yields one command-93 packet holding the lock flag value as a 4-byte id, then an end
 * marker.
 */
package unnamed;

import java.util.HashMap;

public final class LockPwdSyncSender
{
    int count;
    int pos;
    /**
     * Position of the next packet within its run, shifted into the high nibble of byte 1.
     */
    byte cmdIndex;
    /**
     * Next slot that getPackageCmd returns; each run resets it to 1.
     */
    private int cmdSendIndex;
    /**
     * Next free slot in list.
     */
    private int packageIndex;
    byte[] mKey;
    HashMap<Integer, byte[]> list;
    /**
     * Stays false when the data length is not a multiple of 32; in the chunk path it reflects only
     * the last chunk.
     */
    public boolean isOK;
    public byte packageTotal;

    byte[] pwdHex;
    byte[] userCode;
    public byte lockFlag;
    byte cmdCrc;

    public LockPwdSyncSender(Integer lockFlagValue, Integer userCodeValue, Integer pwdValue, String hexData, byte[] key)
    {
        this.count = 0;
        this.pos = 0;
        this.cmdIndex = 0;
        this.cmdSendIndex = 0;
        this.packageIndex = 0;
        this.mKey = key;
        this.list = new HashMap<Integer, byte[]>();
        this.isOK = false;

        Logger2.info("PkgLockPwdSync", "##data length=" + (hexData == null ? 0 : hexData.length()));
        byte[] data = ByteUtils.hexToBytes(hexData);

        if ((data != null) && (data.length != 1)) {
            int length = data.length;
            // This early return leaves the queue empty and isOK false.
            if (length % 32 != 0) {
                return;
            }
            this.userCode = ByteUtils.intToTwoBytes(userCodeValue);
            this.lockFlag = ByteUtils.intToByte(lockFlagValue);
            this.pwdHex = ByteUtils.intToTwoBytes(pwdValue);
            this.packageIndex = 1;

            // The header body holds pwdHex, then userCode directly after it, then lockFlag at the
            // next index; the remaining bytes stay zero.
            byte[] header = new byte[16];

            System.arraycopy(this.pwdHex, 0, header, 0, this.pwdHex.length);
            System.arraycopy(this.userCode, 0, header, 0 + this.pwdHex.length, this.userCode.length);
            header[(0 + this.pwdHex.length + this.userCode.length)] = this.lockFlag;

            this.cmdCrc = CommandBuilder.checksum(header);

            this.packageTotal = 1;
            this.cmdIndex = 1;
            this.packageIndex = 1;
            this.cmdSendIndex = 1;

            byte[] packet = new byte[20];
            packet[0] = 93;
            // With run position 1 and total 1 this is 0x11.
            packet[1] = (byte)(this.cmdIndex << 4 | this.packageTotal);
            packet[2] = this.cmdCrc;
            packet[3] = ByteUtils.intToByte(16);
            System.arraycopy(header, 0, packet, 4, 16);

            byte[] encrypted = CommandBuilder.encryptAes(packet, this.mKey);
            System.arraycopy(encrypted, 0, packet, 4, encrypted.length);

            this.list.put(Integer.valueOf(this.packageIndex), packet);
            this.packageIndex = (1 + this.packageIndex);
            // The first data packet below writes slot 2 again, because packageIndex is not
            // advanced past this marker.
            this.list.put(Integer.valueOf(this.packageIndex), new byte[] { -15, -14 });

            byte[] endMarker = new byte[] { -15, -14 };
            int remaining = length;
            int offset = 0;

            // The length is a multiple of 32 and so is 192, so every chunk passes the check in
            // sendPackages; 416 bytes split as 192, 192 and 32.
            while (offset < length) {
                byte[] chunk;
                if (remaining <= 192) {
                    chunk = new byte[remaining];
                    System.arraycopy(data, offset, chunk, 0, remaining);
                    offset += remaining;
                } else {
                    chunk = new byte[192];
                    System.arraycopy(data, offset, chunk, 0, 192);
                    offset += 192;
                    remaining -= 192;
                }
                // One checksum over the whole chunk goes into every packet of its run.
                this.cmdCrc = CommandBuilder.checksum(chunk);
                this.isOK = sendPackages(chunk);
                this.list.put(Integer.valueOf(this.packageIndex), endMarker);
                this.packageIndex = (1 + this.packageIndex);
            }
            return;
        }

        byte[] idBytes = ByteUtils.intToBytes(lockFlagValue.intValue());
        byte[] crcSource = new byte[16];
        // checksum adds bytes regardless of position, so placing the id at offset 0 here gives the
        // same sum as the packet, which carries it at offset 8 after four zero bytes.
        System.arraycopy(idBytes, 0, crcSource, 0, 4);

        this.cmdCrc = CommandBuilder.checksum(crcSource);
        this.packageTotal = 1;
        this.cmdIndex = 1;
        this.packageIndex = 1;
        this.cmdSendIndex = 1;

        byte[] packet = new byte[20];
        packet[0] = 93;
        packet[1] = (byte)(this.cmdIndex << 4 | this.packageTotal);
        packet[2] = this.cmdCrc;
        packet[3] = ByteUtils.intToByte(16);
        packet[4] = 0;
        packet[5] = 0;
        packet[6] = 0;
        packet[7] = 0;
        System.arraycopy(idBytes, 0, packet, 8, 4);

        byte[] encrypted = CommandBuilder.encryptAes(packet, this.mKey);
        System.arraycopy(encrypted, 0, packet, 4, encrypted.length);
        this.list.put(Integer.valueOf(this.packageIndex), packet);

        this.packageIndex = (1 + this.packageIndex);
        this.list.put(Integer.valueOf(this.packageIndex), new byte[] { -15, -14 });

        this.isOK = true;
    }

    private boolean sendPackages(byte[] chunk) {
        int length = chunk.length;

        if (length % 32 != 0) {
            return false;
        }

        // A 192-byte chunk gives 12 packets, so the low nibble of byte 1 reads 12; a 32-byte chunk
        // gives 2.
        int i = (length + 15) / 16;

        this.packageTotal = (byte)(i & 0xF);
        this.cmdSendIndex = 1;
        this.cmdIndex = 1;
        this.pos = 0;

        while (this.pos < length) {
            byte[] packet = new byte[20];
            packet[0] = 94;
            packet[1] = (byte)(this.cmdIndex << 4 | this.packageTotal);
            packet[2] = this.cmdCrc;
            // Every packet of a run declares the whole chunk length, e.g. 192, not its own 16
            // bytes.
            packet[3] = ByteUtils.intToByte(length);
            System.arraycopy(chunk, this.pos, packet, 4, 16);
            this.pos = (16 + this.pos);

            byte[] encrypted = CommandBuilder.encryptAes(packet, this.mKey);
            System.arraycopy(encrypted, 0, packet, 4, encrypted.length);
            this.list.put(Integer.valueOf(this.packageIndex), packet);
            this.cmdIndex++;
            this.packageIndex = (1 + this.packageIndex);
        }
        return true;
    }

    public final byte[] getPackageCmd()
    {
        // Returns the current slot, then advances; past the last filled slot, HashMap.get yields
        // null.
        int i = this.cmdSendIndex;
        this.cmdSendIndex = (i + 1);

        return this.list.get(Integer.valueOf(i));
    }

    public final boolean isSendEnd()
    {
        // Turns true once cmdSendIndex reaches packageIndex, which in the chunk path is one past
        // the last end marker.
        return this.cmdSendIndex >= this.packageIndex;
    }
}
