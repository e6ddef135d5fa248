package yishu.nfc;

import android.content.Context;
import android.os.Handler;

import com.fenrivex.blelib.BleService;

import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Stand-in for the yishu ID-card reading SDK (not served by any registry). The real reader relays the
 * card's APDUs to the maker's decoding server; that server and its protocol can't be had, so this
 * reader reports through the handler as the SDK does: 10000001 start, then 90000001 when the server
 * can't be reached, else 90000009 (no card read by this stand-in). Nothing is ever read.
 */
public class YSnfcCardReader {

    public static class NFCardReader {
        private final Handler handler;
        private String host;
        private int port;

        public NFCardReader(Handler handler, Context context) {
            this.handler = handler;
        }

        public void setDnFlag(boolean dnFlag) {
        }

        public void setTheServer(String host, int port) {
            this.host = host;
            this.port = port;
        }

        public void NFCreadCardFast(BleService bleService) {
            handler.sendEmptyMessage(10000001);
            new Thread(() -> {
                try (Socket socket = new Socket()) {
                    socket.connect(new InetSocketAddress(host, port), 3000);
                } catch (Exception e) {
                    handler.sendEmptyMessage(90000001);
                    return;
                }
                handler.obtainMessage(90000009, "读卡服务不可用").sendToTarget();
            }).start();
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
