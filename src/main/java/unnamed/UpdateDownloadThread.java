/*
 * Runs CheckLockUpdateService.downloadFile(path, destPath) on its own thread once start() is
 * called. Any exception is printed and the thread ends, so the caller gets no failure signal.
 */
package unnamed;

import com.cynerix.elock.core.update.CheckLockUpdateService;

public final class UpdateDownloadThread extends Thread {
    final String destPath;
    final CheckLockUpdateService service;
    final String path;
    public UpdateDownloadThread(CheckLockUpdateService service, String path,String destPath){
        this.service = service;
        this.path = path;
        this.destPath = destPath;
    }

    @Override
    public final void run() {
        try {
            CheckLockUpdateService.downloadFile(path, destPath);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
