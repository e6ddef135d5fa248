package unnamed;

public final class FrameParser
{
    public String frameData;
    public String extraData;
    public String mac;
    public DataPacket bleDataConn01;
    public DataPacket bleDataConn02;

    public FrameParser(String hexString)
    {
        int index0;
        int index1;
        byte[] data = null;

        bleDataConn01 = null;
        bleDataConn02 = null;
        index0 = hexString.indexOf("ff4254");
        index1 = hexString.lastIndexOf("ff4254");
        if (index0 == -1) {
            return;
        }
        frameData = hexString.substring(index0 + 6, 62);
        if (index1 == index0) {
            extraData = "";
        } else {
            extraData = hexString.substring(index1 + 6);
        }
        mac = frameData.substring(frameData.length() - 12);
        bleDataConn01 = new DataPacket(this.frameData, false, data);
        if (!ByteUtils.isEmpty(extraData))
        {
            bleDataConn02 = new DataPacket(this.extraData, false, data);
        }
    }
}
