/*
 * Queues a long password payload as numbered 20-byte encrypted packets from slot 1, for
 * getPackageCmd to hand out one per call. Data whose length is a multiple of 16 is split into
 * chunks of at most 192 bytes, and each chunk becomes a run of command-95 packets followed by an
 * end marker. Other input queues nothing and leaves isOK false. With no isSendEnd here, callers
 * can compare the public cmdSendIndex and packageIndex.
 */
package unnamed;

import java.util.HashMap;

public final class LongLockPwdSender
{
    int count;
    int pos;
    byte cmdIndex;
    public int cmdSendIndex;
    public int packageIndex;
    byte[] mKey;
    HashMap<Integer, byte[]> list;
    public boolean isOK;
    public byte packageTotal;
    byte cmdCrc;

    public LongLockPwdSender(String hexData, byte[] key)
    {
        this.count = 0;
        this.pos = 0;
        this.cmdIndex = 0;
        this.cmdSendIndex = 0;
        this.packageIndex = 0;
        this.mKey = key;
        this.list = new HashMap<Integer, byte[]>();
        this.isOK = false;
        Logger2.info("PkgLongLockPwdSync", "##data length=" + (hexData == null ? 0 : hexData.length()));
        byte[] data = ByteUtils.hexToBytes(hexData);
        // Single-byte data, and lengths not divisible by 16, skip queuing entirely.
        if ((data != null) && (data.length != 1) && (data.length % 16 == 0))
        {
            this.packageIndex = 1;
            byte[] endMarker = new byte[] { -15, -14 };

            int length = data.length;
            int remaining = length;
            int offset = 0;

            // Every chunk is a multiple of 16 because 192 is, so sendPackages never rejects one;
            // 208 bytes split as 192 and 16.
            while (offset < length) {
                byte[] chunk;
                if (remaining <= 192)
                {
                    chunk = new byte[remaining];
                    System.arraycopy(data, offset, chunk, 0, remaining);
                    offset += remaining;
                }
                else
                {
                    chunk = new byte[192];
                    System.arraycopy(data, offset, chunk, 0, 192);
                    offset += 192;
                    remaining -= 192;
                }

                // The checksum of the whole chunk is stored in every packet of its run.
                this.cmdCrc = CommandBuilder.checksum(chunk);
                this.isOK = sendPackages(chunk);
                this.list.put(Integer.valueOf(this.packageIndex), endMarker);
                this.packageIndex = (1 + this.packageIndex);
            }
        }
    }

    private boolean sendPackages(byte[] chunk)
    {
        int length = chunk.length;
        if (length % 16 != 0) {
            return false;
        }
        // A 48-byte chunk gives 3 packets and a 192-byte chunk 12, both within the 4-bit total
        // field.
        int i = (length + 15) / 16 & 0xF;

        this.packageTotal = (byte)i;
        this.cmdSendIndex = 1;
        this.cmdIndex = 1;
        this.pos = 0;

        while (this.pos < length) {
            byte[] packet = new byte[20];
            packet[0] = 95;
            packet[1] = (byte)(this.cmdIndex << 4 | this.packageTotal);
            packet[2] = this.cmdCrc;
            // Each packet declares the chunk length, e.g. 48, rather than its own 16 bytes.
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
        // Returns the slot at cmdSendIndex, then advances it; a slot past the end yields null.
        int i = this.cmdSendIndex;
        this.cmdSendIndex = (i + 1);

        return this.list.get(Integer.valueOf(i));
    }
}
