/*
 * Turns a firmware image into an ordered queue of AES-encrypted 20-byte frames in cmdMap, keyed
 * from 1, for getPackageCmd to hand out one at a time. The constructor first packs a 20-byte
 * header describing the whole image. It then cuts the image into 64-byte slices and wraps each
 * slice in a 72-byte packet. packSubData splits each header or packet into frames, and a two-byte
 * marker entry follows every unit. Null or empty data leaves the queue empty and isOK false.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Map;

public final class LoraUpdatePackager {

    /**
     * Assigned from packSubData, which always returns true, so it ends true exactly when the image
     * was non-empty.
     */
    public boolean isOK;
    public byte packageTotal;
    Map<Integer, byte[]> cmdMap;
    byte[] mKey;
    int packetCount;
    int count = 0;
    int pos = 0;
    byte cmdIndex = 0;
    int packetSeq = 0;
    int cmdSendIndex = 0;
    /**
     * Next free key in cmdMap. The constructor and packSubData share it, so frames and markers
     * keep one running order.
     */
    private int packageIndex = 0;

    public LoraUpdatePackager(String mac, String addInfo, byte[] getOutlineData, byte[] key) {
        mKey = key;
        cmdMap = new ArrayMap<>();
        isOK = false;

        if (getOutlineData != null) {
            if (getOutlineData.length != 0) {
                int len = getOutlineData.length;
                packageIndex = 1;
                byte[] customSession = new byte[]{(byte) 0xf1, (byte) 0xf2};
                // Counts 64-byte slices, a short last slice included; for example, 4096 bytes give 64.
                packetCount = (getOutlineData.length + 63) / 64;
                int crc = CommandBuilder.getInstance().sum(getOutlineData);
                byte[] crc_ = ByteUtils.longToBytes(crc);
                Logger2.logError("PackageSendVerUpadateLora", "crc=" + crc + " crc_=" + ByteUtils.toHexString(crc_));
                cmdMap.clear();
                // header: mac, config info, packet count, packet size and checksum of the whole image
                {
                    int len_ = packetCount;
                    byte[] pack = new byte[20];
                    byte[] tmpMac = ByteUtils.hexStringToBytes(mac);
                    System.arraycopy(tmpMac, 0, pack, 0, tmpMac.length);
                    byte[] tmpAi = ByteUtils.hexStringToBytes(addInfo);
                    int pos = 6;
                    // With a 6-byte mac and a 6-byte config, the fields fill the 20 bytes exactly:
                    // mac at 0 to 5, config at 6 to 11, packet count at 12 and 13, size at 14 and
                    // 15, and checksum at 16 to 19. A 7-byte config has its last byte dropped to
                    // keep that layout.
                    if (tmpAi.length == 7) {
                        System.arraycopy(tmpAi, 0, pack, pos, tmpAi.length - 1);
                        pos += tmpAi.length - 1;
                    } else {
                        System.arraycopy(tmpAi, 0, pack, pos, tmpAi.length);
                        pos += tmpAi.length;
                    }
                    byte[] lenBt = ByteUtils.intToBytes(len_);
                    pack[pos] = lenBt[0];
                    pos++;
                    pack[pos] = lenBt[1];
                    pos++;

                    pack[pos] = 0x40;
                    pos++;
                    pack[pos] = 0x00;
                    pos++;
                    System.arraycopy(ByteUtils.longToBytes(crc), 0, pack, pos, 4);

                    isOK = packSubData(pack, (byte) 0x51);
                    cmdMap.put(packageIndex, customSession);
                    packageIndex++;
                }
                int remaining = len;
                int offset = 0;
                while (offset < len) {
                    byte[] pack;
                    int onePackSize = 64;
                    if (remaining <= onePackSize) {
                        pack = new byte[remaining];
                        System.arraycopy(getOutlineData, offset, pack, 0, remaining);
                        offset += remaining;
                    } else {
                        pack = new byte[onePackSize];
                        System.arraycopy(getOutlineData, offset, pack, 0, onePackSize);
                        offset += onePackSize;
                        remaining -= onePackSize;
                    }

                    // Each packet holds its 1-based sequence number, then its bitwise complement,
                    // then a checksum of the slice at offset 4 and the slice itself at offset 8. A
                    // short last slice leaves the tail of the 72 bytes zero.
                    int len_ = ++packetSeq;
                    byte[] dataPack = new byte[72];
                    byte[] lenBt = ByteUtils.intToBytes(len_);
                    dataPack[0] = lenBt[0];
                    dataPack[1] = lenBt[1];
                    len_ = ~packetSeq;
                    lenBt = ByteUtils.intToBytes(len_);
                    dataPack[2] = lenBt[0];
                    dataPack[3] = lenBt[1];
                    System.arraycopy(ByteUtils.longToBytes(CommandBuilder.getInstance().sum(pack)), 0, dataPack, 4, 4);
                    System.arraycopy(pack, 0, dataPack, 8, pack.length);
                    // A 72-byte packet becomes 5 frames and the header 2. The queue therefore
                    // holds header frames at 1 and 2 and a marker at 3, then 6 entries per packet:
                    // packet 1 at 4 to 8 with its marker at 9.
                    isOK = packSubData(dataPack, (byte) 0x52);
                    cmdMap.put(packageIndex, customSession);
                    packageIndex++;
                }
            }
        }
    }

    /**
     * Splits the data into encrypted 20-byte frames of up to 16 payload bytes each.
     */
    private boolean packSubData(byte[] data, byte index) {
        byte crc = CommandBuilder.getInstance().checksum(data);
        int dataLen = data.length;
        // The frame count is the length over 16 rounded up and kept to four bits: 72 bytes give
        // (72 + 15) / 16 = 5.
        packageTotal = (byte) (((dataLen + 15) / 16) & 0x0f);
        cmdIndex = 1;
        for (pos = 0; pos < dataLen; ++cmdIndex) {
            byte[] headerData = new byte[20];
            headerData[0] = index;
            // The upper nibble is the 1-based frame number and the lower nibble the frame total,
            // so frame 2 of 5 is 0x25.
            headerData[1] = (byte) (cmdIndex << 4 | packageTotal);
            headerData[2] = crc;
            headerData[3] = ByteUtils.intToByte(dataLen);
            int readSize;
            if (dataLen - pos >= 16) {
                readSize = 16;
            } else {
                readSize = dataLen - pos;
            }
            System.arraycopy(data, pos, headerData, 4, readSize);
            pos += readSize;

            // The whole frame, tag and counters included, goes to encryptAes. The result
            // overwrites the frame from byte 4 on, and bytes 0 to 3 stay as written.
            byte[] encrypted = CommandBuilder.getInstance().encryptAes(headerData, mKey);
            System.arraycopy(encrypted, 0, headerData, 4, encrypted.length);

            cmdMap.put(packageIndex, headerData);
            packageIndex++;
        }
        return true;
    }

    public final byte[] getPackageCmd() {
        // Pre-increment makes the first call return key 1. After the last key the lookup gives
        // null.
        cmdSendIndex++;
        byte[] ret = cmdMap.get(cmdSendIndex);
        return ret;
    }
}
