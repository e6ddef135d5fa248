/*
 * Queues a request as numbered 20-byte encrypted packets from slot 1, handed out by getPackageCmd
 * until isSendEnd. Data whose length is a multiple of 32 is cut into chunks of at most 192 bytes,
 * each followed by an end marker. The first packet of each run carries sourceId, userCode and
 * passCode, and the rest carry the chunk; the first run uses command byte 68. Data that decodes to
 * null or a single byte instead queues one command-68 packet holding sourceId alone, then an end
 * marker.
 */
package unnamed;

import java.util.HashMap;

public final class PackageSender
{
    int count;
    int pos;
    byte cmdIndex;
    private int cmdSendIndex;
    private int packageIndex;
    byte[] mKey;
    HashMap<Integer, byte[]> list;
    public boolean isOK;
    public byte packageTotal;

    byte[] sourceId;
    byte[] userCode;
    byte[] passCode;
    byte cmdCrc;

    public PackageSender(Integer sourceIdValue, Integer userCodeValue, Integer passCodeValue, String hexData, byte[] key)
    {
        this.count = 0;
        this.pos = 0;
        this.cmdIndex = 0;
        this.cmdSendIndex = 0;
        this.packageIndex = 0;
        this.mKey = key;
        this.list = new HashMap<Integer, byte[]>();
        this.isOK = false;

        Logger2.info("PackageSendConn", "##data length=" + (hexData == null ? 0 : hexData.length()));
        byte[] data = ByteUtils.hexToBytes(hexData);
        int cmdType = 68;
        if ((data != null) && (data.length != 1))
        {
            int length = data.length;
            // This early return leaves the queue empty and isOK false.
            if (length % 32 != 0) {
                return;
            }
            this.sourceId = ByteUtils.intToBytes(sourceIdValue.intValue());
            this.userCode = ByteUtils.intToTwoBytes(userCodeValue);
            this.passCode = ByteUtils.intToTwoBytes(passCodeValue);
            this.packageIndex = 1;

            byte[] endMarker = new byte[] { -15, -14 };
            int remaining = length;
            int offset = 0;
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
                // The buffer is sized from the whole data length rather than the chunk, but the
                // unused trailing zeros add nothing to the checksum, which thus covers the ids and
                // the chunk.
                byte[] crcSource = new byte[length + 8];
                System.arraycopy(this.sourceId, 0, crcSource, 0, this.sourceId.length);
                System.arraycopy(this.userCode, 0, crcSource, 0 + this.sourceId.length, this.userCode.length);
                int m = 0 + this.sourceId.length + this.userCode.length;
                System.arraycopy(this.passCode, 0, crcSource, m, this.passCode.length);
                System.arraycopy(chunk, 0, crcSource, m + this.passCode.length, chunk.length);
                this.cmdCrc = CommandBuilder.checksum(crcSource);
                this.isOK = sendPackages(chunk, (byte)cmdType);
                // every chunk after the first uses command type 84
                cmdType = 84;
                this.list.put(Integer.valueOf(this.packageIndex), endMarker);
                this.packageIndex = (1 + this.packageIndex);
            }
            return;
        }

        this.sourceId = ByteUtils.intToBytes(sourceIdValue.intValue());
        byte[] crcSource = new byte[16];
        System.arraycopy(this.sourceId, 0, crcSource, 0, this.sourceId.length);
        this.cmdCrc = CommandBuilder.checksum(crcSource);

        this.packageTotal = 1;
        this.cmdIndex = 1;
        this.packageIndex = 1;
        this.cmdSendIndex = 1;

        byte[] packet = new byte[20];
        packet[0] = 68;
        packet[1] = (byte)(this.cmdIndex << 4 | this.packageTotal);
        packet[2] = this.cmdCrc;
        packet[3] = ByteUtils.intToByte(16);
        System.arraycopy(this.sourceId, 0, packet, 4, this.sourceId.length);
        byte[] encrypted = CommandBuilder.encryptAes(packet, this.mKey);
        System.arraycopy(encrypted, 0, packet, 4, encrypted.length);

        this.list.put(Integer.valueOf(this.packageIndex), packet);
        this.packageIndex = (1 + this.packageIndex);
        this.list.put(Integer.valueOf(this.packageIndex), new byte[] { -15, -14 });
        // packageIndex moves past the marker here, so isSendEnd stays false until both slots are
        // fetched.
        this.packageIndex = (1 + this.packageIndex);

        this.isOK = true;
    }

    private boolean sendPackages(byte[] chunk, byte cmdType)
    {
        int length = chunk.length;
        int i;

        if (length % 32 != 0) {
            return false;
        }
        i = (length + 15) / 16;

        // one extra header packet precedes the data packets
        this.packageTotal = (byte)(i & 0xF);
        // For a 192-byte chunk, 12 data packets plus the header give a total of 13.
        this.packageTotal = (byte)(1 + this.packageTotal);
        this.cmdSendIndex = 1;
        this.cmdIndex = 1;
        this.pos = 0;

        while (this.pos < length)
        {
            byte[] packet = new byte[20];
            packet[0] = cmdType;
            packet[1] = (byte)(this.cmdIndex << 4 | this.packageTotal);
            packet[2] = this.cmdCrc;
            // The declared length counts the 16-byte header body, so a 32-byte chunk declares 48.
            packet[3] = ByteUtils.intToByte(length + 16);

            // The header packet does not advance pos, so the loop runs once more than the chunk
            // has 16-byte blocks.
            if (this.cmdIndex == 1)
            {
                byte[] idBytes = this.sourceId;
                System.arraycopy(idBytes, 0, packet, 4, idBytes.length);
                // The fixed offsets 8 and 10 line up with the crcSource layout only when sourceId
                // is 4 bytes and userCode is 2.
                System.arraycopy(this.userCode, 0, packet, 8, this.userCode.length);
                System.arraycopy(this.passCode, 0, packet, 10, this.passCode.length);
            }
            else
            {
                System.arraycopy(chunk, this.pos, packet, 4, 16);
                this.pos = (16 + this.pos);
            }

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
        int i = this.cmdSendIndex;
        this.cmdSendIndex = (i + 1);

        return this.list.get(Integer.valueOf(i));
    }

    public final boolean isSendEnd()
    {
        // True once cmdSendIndex reaches packageIndex, the first unfilled slot.
        return this.cmdSendIndex >= this.packageIndex;
    }
}
