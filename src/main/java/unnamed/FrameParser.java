/*
 * Pulls lock frames out of an advertisement hex string around a six-character marker. The text
 * after the first marker, up to character 62, becomes frameData, and its last 12 characters are
 * taken as mac. Text after a later marker becomes extraData, and each frame present is parsed as
 * an unencrypted DataPacket.
 */
package unnamed;

public final class FrameParser
{
    public String frameData;
    public String extraData;
    public String mac;
    public DataPacket primaryPacket;
    public DataPacket secondaryPacket;

    public FrameParser(String hexString)
    {
        int index0;
        int index1;
        byte[] data = null;

        primaryPacket = null;
        secondaryPacket = null;
        index0 = hexString.indexOf("ff4254");
        index1 = hexString.lastIndexOf("ff4254");
        if (index0 == -1) {
            return;
        }
        // The fixed end index 62 needs an input of at least 62 characters with the first marker
        // starting no later than index 56, or substring throws.
        frameData = hexString.substring(index0 + 6, 62);
        if (index1 == index0) {
            extraData = "";
        } else {
            extraData = hexString.substring(index1 + 6);
        }
        mac = frameData.substring(frameData.length() - 12);
        primaryPacket = new DataPacket(this.frameData, false, data);
        if (!ByteUtils.isEmpty(extraData))
        {
            secondaryPacket = new DataPacket(this.extraData, false, data);
        }
    }
}
