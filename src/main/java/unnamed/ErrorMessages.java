/*
 * Maps numeric SDK result codes to message text in a static SparseArray that is filled once when
 * the class loads. Lookups fall back to a fixed default string.
 */
package unnamed;

import android.util.SparseArray;

public final class ErrorMessages {
    /**
     * Keys are added in ascending order, and SparseArray keeps its keys sorted for binary-search
     * lookup.
     */
    public static final SparseArray messages = new SparseArray();

    static {
        messages.append(6000001, "非法请求");
        messages.append(6000002, "请求超时");
        messages.append(6000003, "当前网络不可用，请检查网络设置");
        messages.append(6000004, "服务器错误（%s）");
        messages.append(6000005, "账户异常，请退出后重新登录");
        messages.append(6100001, "操作成功");
        messages.append(6100002, "SDK未初始化或初始化失败");
        messages.append(6100003, "签名校验失败");
        messages.append(6100004, "签名未配置");
        messages.append(6100005, "PACKAGE未配置");
        messages.append(6100006, "请先获取门锁列表");
        messages.append(6100007, "未检测到门锁信息，请确认门锁已唤醒");
        messages.append(6100008, "账号登录异常，请刷脸验证");
    }

    public static String formatCode(int code) {
        return String.valueOf(code);
    }

    public static String getMessage(int code) {
        // A missing code, such as 1234, yields the default text rather than null.
        if (messages == null || messages.size() == 0 || messages.get(code) == null) {
            return "未知错误";
        }
        return (String) messages.get(code);
    }

    public static String getServerErrorMessage(String msg) {
        // Returns the default text unless entry 6000004 exists. Otherwise String.format puts msg
        // into its %s, so a null msg appears as "null".
        if (messages == null || messages.size() == 0 || messages.get(6000004) == null) {
            return "未知错误";
        }
        return String.format((String) messages.get(6000004), new Object[]{msg});
    }
}
