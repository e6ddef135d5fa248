/*
 * Builds the frame queue that McuFirmwareUpdater sends during an update. The header is tagged 0x4c
 * and the data packets 0x4d. The constructor packs a 20-byte header with the mac, config bytes,
 * packet count and image checksum, then cuts the image into 64-byte slices wrapped in 72-byte
 * packets. packSubData splits each unit into encrypted 20-byte frames stored under a running key,
 * with a two-byte marker after each unit. getPackageCmd hands entries out in key order.
 */
package unnamed;

import android.util.ArrayMap;

import java.util.Map;

public final class OutlinesUpdatePackager {

    public boolean isOK;
    public byte packageTotal;
    Map<Integer, byte[]> cmdMap;
    byte[] mKey;
    int packetCount;
    int pos = 0;
    byte cmdIndex = 0;
    int packetSeq = 0;
    int cmdSendIndex = 0;
    /**
     * Shared running key for frames and markers. The constructor sets it to 1 before the first
     * entry.
     */
    private int packageIndex = 0;

    public OutlinesUpdatePackager(String mac, String addInfo, byte[] getOutlineData, byte[] key) {

        mKey = key;
        cmdMap = new ArrayMap<>();
        isOK = false;
        if (getOutlineData != null) {
            if (getOutlineData.length != 0) {
                int len = getOutlineData.length;
                packageIndex = 1;
                byte[] customSession = new byte[]{(byte) 0xf1, (byte) 0xf2};
                // A trailing partial slice counts as one packet; for example, 2048 bytes give 32.
                packetCount = (getOutlineData.length + 63) / 64;
                int crc = CommandBuilder.getInstance().sum(getOutlineData);
                byte[] crc_ = ByteUtils.longToBytes(crc);
                Logger2.logError("BleConnVerUpdateOutlines", "crc=" + crc + " crc_=" + ByteUtils.toHexString(crc_));
                cmdMap.clear();
                // header: mac, config info, packet count, packet size and checksum of the whole image
                {
                    int len_ = packetCount;
                    byte[] pack = new byte[20];
                    byte[] tmpMac = ByteUtils.hexStringToBytes(mac);
                    System.arraycopy(tmpMac, 0, pack, 0, tmpMac.length);
                    byte[] tmpAi = ByteUtils.hexStringToBytes(addInfo);
                    int pos = 6;
                    // A 7-byte config contributes only its first 6 bytes. With a 6-byte mac that
                    // keeps the 2-byte count at 12 and 13, the size at 14 and 15, and the checksum
                    // at 16 to 19, filling 20 bytes.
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
                    isOK = packSubData(pack, (byte) 0x4c);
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

                    // Each packet holds its 1-based sequence number, then its complement, then the
                    // slice checksum at offset 4 and the slice at offset 8. A short last slice
                    // leaves zeros after it.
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
                    // Each packet yields 5 frames plus a marker, 6 keys in all, after the 3 keys
                    // of header and marker. McuFirmwareUpdater relies on this spacing for its
                    // progress count.
                    isOK = packSubData(dataPack, (byte) 0x4d);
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
        // Frames per unit, rounded up and kept to four bits: a 20-byte header gives (20 + 15) / 16
        // = 2.
        packageTotal = (byte) (((dataLen + 15) / 16) & 0x0f);
        cmdIndex = 1;
        for (pos = 0; pos < dataLen; ++cmdIndex) {
            byte[] headerData = new byte[20];
            headerData[0] = index;
            // Frame number in the upper nibble and total in the lower nibble, so frame 1 of 2 is
            // 0x12.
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

            // The full frame is encrypted with mKey, and the result replaces bytes from 4 on,
            // while tag, counters, checksum and length bytes stay in place.
            byte[] encrypted = CommandBuilder.getInstance().encryptAes(headerData, mKey);
            System.arraycopy(encrypted, 0, headerData, 4, encrypted.length);

            cmdMap.put(packageIndex, headerData);
            packageIndex++;
        }
        return true;
    }

    public final byte[] getPackageCmd() {
        // Pre-increment, so the first call returns key 1 and calls past the last key return null.
        cmdSendIndex++;
        byte[] ret = cmdMap.get(cmdSendIndex);
        return ret;
    }
}
