/*
 * Reads and writes files under one fixed folder on external storage, and every path argument is
 * relative to that folder. Byte reads supply firmware images. Text reads supply either a
 * 12-character header or a line-based key:value config. loadConfig stores the parsed config values
 * in the fields of the single shared instance. getInstance creates the folder on its first call,
 * and writeFile creates any missing parent folders itself.
 */
package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

final public class BleFileCache {

    /**
     * Ends with a slash, so callers join it with relative paths that have no leading slash, such
     * as a folder followed by a file name.
     */
    private static String cacheDir = Environment.getExternalStorageDirectory() + "/com.cynerix.btlock.data/cache/";
    private static BleFileCache instance;

    private BleFileCache() {
    }

    /**
     * Creates the single instance lazily and makes the cache folder only on that first call; later
     * calls return the same object without checking the folder again.
     */
    static public BleFileCache getInstance() {
        if (instance == null) {
            instance = new BleFileCache();
            File f = new File(cacheDir);
            if (!f.exists()) {//如果文件夹不存在
                f.mkdirs();//创建文件夹
            }
        }
        return instance;
    }

    /**
     * Sizes the buffer from available() and reads the file in one call; when the file cannot be
     * opened, the stack trace is printed and null is returned.
     */
    public static byte[] readFileBytes(String strFilePath) {
        FileInputStream fis = null;
        byte[] buffer = null;

        try {
            File f = new File(cacheDir + strFilePath);
            String path = f.getCanonicalPath();
            fis = new FileInputStream(path);
            buffer = new byte[fis.available()];
            fis.read(buffer);
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return buffer;
    }

    private static String UTF_8 = "UTF-8";

    /**
     * Returns an empty string instead of null when the file is missing or the read fails, so
     * callers can split or measure the result directly. Bytes are decoded as UTF-8.
     */
    private static String readFileText(String strFilePath) {
        FileInputStream fis = null;
        String strContent = "";
        byte[] buffer = null;
        try {
            File f = new File(cacheDir + strFilePath);
            if (!f.exists()) {
                return strContent;
            }
            String path = f.getCanonicalPath();
            fis = new FileInputStream(path);
            buffer = new byte[fis.available()];
            fis.read(buffer);
            try {
                strContent = new String(buffer, UTF_8);
            } catch (UnsupportedEncodingException e) {

            }
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strContent;
    }

    /**
     * Keeps only the first 12 characters: a 20-character file yields characters 0 to 11, while an
     * 8-character or empty file is returned whole.
     */
    public static String readFileHeader(String strFilePath) {
        String strContent = BleFileCache.readFileText(strFilePath);
        if (!TextUtils.isEmpty(strContent) && strContent.length() >= 12)
            strContent = strContent.substring(0, 12);
        return strContent;
    }

    /**
     * Returns the text between the first and second colon with CR and LF removed, so the line
     * softVer:0102 plus a CR gives 0102; a line with no colon gives an empty string.
     */
    private static String getConfigValue(String content) {
        String[] configArr = content.split(":");
        String value = "";
        if (configArr != null && configArr.length > 1) {
            value = configArr[1];
            value = value.replaceAll("\r", "");
            value = value.replaceAll("\n", "");

        }
        return value;
    }

    /**
     * Filled by loadConfig and reset to empty at the start of every load, so any key absent from
     * the file stays empty.
     */
    public String packageLen = "", type = "", config = "", hdVer = "", softVer = "", hash = "";

    /**
     * Matches each key by substring, so when a key appears on several lines the last line wins.
     * Values go into the shared instance from getInstance rather than into this particular object.
     */
    public void loadConfig(String strFilePath) {
        BleFileCache cache = getInstance();
        cache.packageLen = "";
        cache.hash = "";
        cache.type = "";
        cache.config = "";
        cache.softVer = "";
        cache.hdVer = "";
        String content = BleFileCache.readFileText(strFilePath);
        String[] arrConfigs = content.split("\n");


        for (String strConfigLine : arrConfigs) {

            if (strConfigLine.contains("packageLen:")) {
                cache.packageLen = getConfigValue(strConfigLine);
            }
            if (strConfigLine.contains("hash:")) {
                cache.hash = getConfigValue(strConfigLine);
            }
            if (strConfigLine.contains("type:")) {
                cache.type = getConfigValue(strConfigLine);
            }
            if (strConfigLine.contains("config:")) {
                cache.config = getConfigValue(strConfigLine);
            }
            if (strConfigLine.contains("hdVer:")) {
                cache.hdVer = getConfigValue(strConfigLine);
            }
            if (strConfigLine.contains("softVer:")) {
                cache.softVer = getConfigValue(strConfigLine);
            }
        }
    }

    /**
     * Opens the file with the append flag off, so it is overwritten, and println adds a line
     * separator after the content. The parent folder is taken up to the last slash of the full
     * path, so a name without a slash resolves to the cache folder itself.
     */
    public static void writeFile(String strfileName, String strContent) {
        String allPath = cacheDir + strfileName;
        String filePath = allPath.substring(0, allPath.lastIndexOf("/"));
        File folder = new File(filePath);
        if (!folder.exists()) {//如果文件夹不存在
            folder.mkdirs();//创建文件夹
        }
        File f = new File(cacheDir + strfileName);
        try {
            PrintWriter ps = new PrintWriter(new FileOutputStream(f, false));
            ps.println(strContent);
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
