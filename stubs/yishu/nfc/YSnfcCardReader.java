package yishu.nfc;

import android.content.Context;
import android.os.Handler;

import com.fenrivex.blelib.BleService;

/**
 * Stand-in for the yishu ID-card reading SDK (not served by any registry), a card reader device. It
 * connects nowhere and reports through the handler as the SDK does: 10000001 start, then 90000009
 * (no card could be read). Nothing is ever read.
 */
public class YSnfcCardReader {

    public static class NFCardReader {
        private final Handler handler;

        public NFCardReader(Handler handler, Context context) {
            this.handler = handler;
        }

        public void setDnFlag(boolean dnFlag) {
        }

        public void setTheServer(String host, int port) {
        }

        public void NFCreadCardFast(BleService bleService) {
            handler.sendEmptyMessage(10000001);
            handler.obtainMessage(90000009, "未读到身份证").sendToTarget();
        }

        public String Name() {
            return "";
        }

        public String CardNo() {
            return "";
        }

        public String Address() {
            return "";
        }

        public String BornL() {
            return "";
        }

        public String NationL() {
            return "";
        }

        public String Police() {
            return "";
        }

        public String SexL() {
            return "";
        }

        public String Activity() {
            return "";
        }

        public byte[] GetImage() {
            return new byte[0];
        }
    }
}
