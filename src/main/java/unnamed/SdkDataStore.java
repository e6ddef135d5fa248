/*
 * Holds session values in one instance and stores text files by name under a "tt" folder in the
 * app's files directory. The first getInstance call also creates a data folder on external
 * storage. SdkCore's mContext must be set before any file call, since the folder is found through
 * it.
 */
package unnamed;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public final class SdkDataStore {
    private static SdkDataStore instance = null;

    /**
     * Computed once, when the class loads.
     */
    private static String dataDir = Environment.getExternalStorageDirectory()+"/com.cynerix.btlock.data.sdk/";





    private static String UTF_8 = "UTF-8";

    public String sessionToken;
    public String uid;

    public boolean isActive = false;


    private SdkDataStore(){
    }

    public static SdkDataStore getInstance(){
        if(instance == null){
            instance = new SdkDataStore();
            File file = new File(dataDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }

        return instance;

    }


    /** The folder for the face images of ID-card authorisations: the app's own storage, which other apps can't read. */
    private static String ttDir() {
        File dir = new File(SdkCore.getInstance().mContext.getFilesDir(), "tt");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir + "/";
    }

    /** Keeps a text (the face image of an ID-card authorisation) for readTtFile. */
    public static void writeTtFile(String file, String text) {
        // Called for its side effect of creating the instance and the external data folder.
        getInstance();
        // An existing file of that name is overwritten. An IOException is printed and swallowed,
        // so the caller can't tell that the write failed.
        try (FileOutputStream fos = new FileOutputStream(ttDir() + file)) {
            fos.write(text.getBytes(UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String readTtFile(String file) {
        String out = "";
        FileInputStream fis = null;
        File f = null;

        try {
            f = new File(ttDir() + file);
            // A missing file, a directory, or any read error yields "" rather than null.
            if (!f.exists() || f.isDirectory()) {
                return out;
            }
            fis = new FileInputStream(f.getCanonicalPath());
            // On a file stream, available() gives the bytes left, which here is the whole file
            // size.
            byte[] fileData = new byte[fis.available()];
            fis.read(fileData);

            try {
                out = new String(fileData, UTF_8);
            } catch (UnsupportedEncodingException var6) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            }catch (IOException ioe) {
            }
        }



        return out;
    }
}
