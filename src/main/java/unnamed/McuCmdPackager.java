/*
 * Splits a command payload into 192-byte chunks and turns each chunk into AES-encrypted 20-byte
 * frames tagged 0x4b. The frames are stored in list under keys from 1, with a two-byte marker
 * entry after each chunk, and getPackageCmd returns them in key order. Each chunk's checksum goes
 * into cmdCrc before packSubData runs, because packSubData copies that field into byte 2 of every
 * frame. Null or empty input leaves the list empty and isOK false.
 */
package unnamed;

import java.util.HashMap;

public final class McuCmdPackager {

    public boolean isOK;
    public byte packageTotal;
    byte[] mKey;
    HashMap<Integer, byte[]> list;
    byte cmdCrc;
    int count = 0;
    int pos = 0;
    byte cmdIndex = 0;
    private int cmdSendIndex = 0;
    private int packageIndex = 0;

    public McuCmdPackager(byte[] getOutlineData, byte[] key) {
        mKey = key;
        list = new HashMap<>();
        isOK = false;

        if (getOutlineData != null) {
            if (getOutlineData.length != 0) {
                int len = getOutlineData.length;
                packageIndex = 1;
                byte[] customSession = new byte[]{(byte) 0xf1, (byte) 0xf2};
                // A full chunk gives (192 + 15) / 16 = 12 frames, so with its marker it takes 13
                // keys: chunk 1 at 1 to 12 and its marker at 13.
                int onePackSize = 192;
                int remaining = len;
                int offset = 0;
                while (offset < len) {
                    byte[] pack;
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
                    cmdCrc = CommandBuilder.getInstance().checksum(pack);
                    isOK = packSubData(pack);
                    list.put(packageIndex, customSession);
                    packageIndex++;
                }
            }
        }
    }

    /**
     * Splits the data into encrypted 20-byte frames of up to 16 payload bytes each.
     */
    private boolean packSubData(byte[] data) {
        int dataLen = data.length;
        packageTotal = (byte) (((dataLen + 15) / 16) & 0x0f);
        Logger2.info("packSubData", "len=" + dataLen + " packageTotal=" + packageTotal);

        cmdIndex = 1;
        // A last frame shorter than 16 bytes keeps zeros after its payload, because headerData
        // starts zeroed.
        for (pos = 0; pos < dataLen; ++cmdIndex) {
            byte[] headerData = new byte[20];
            headerData[0] = 0x4b;
            headerData[1] = (byte) (cmdIndex << 4 | packageTotal);
            headerData[2] = cmdCrc;
            headerData[3] = ByteUtils.intToByte(dataLen);
            int readSize;
            if (dataLen - pos >= 16) {
                readSize = 16;
            } else {
                readSize = dataLen - pos;
            }
            System.arraycopy(data, pos, headerData, 4, readSize);
            pos += readSize;

            byte[] encrypted = CommandBuilder.getInstance().encryptAes(headerData, mKey);
            System.arraycopy(encrypted, 0, headerData, 4, encrypted.length);

            list.put(packageIndex, headerData);
            packageIndex++;
        }
        // Reset after every chunk, so once construction ends the read position points at key 1.
        cmdSendIndex = 1;
        return true;
    }

    public final byte[] getPackageCmd() {
        // Reads before incrementing, so the first call returns key 1. Past the last key the result
        // is null.
        byte[] ret = list.get(cmdSendIndex);
        cmdSendIndex++;
        return ret;
    }
}
