/*
 * Lets a subclass screen pick a photo from the camera or the gallery, shrink it if needed, and
 * upload it as a multipart part. initExternalPermissions is the entry point: once storage and
 * camera permissions are granted it opens a chooser popup. Each button starts an activity whose
 * result lands in onActivityResult, which sets photoPath and tempFile and calls uploadImage. That
 * method compresses and wraps the file on a worker thread, then calls httpUploadImg back on the UI
 * thread, and a successful response is handed to the subclass through
 * httpUploadPhotoSuccessCallback.
 */
package com.zenvotia.tenant.ui.activity.base;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.zenvotia.tenant.R;
import com.zenvotia.tenant.bean.UploadImgBean;
import com.zenvotia.tenant.http.MyObserver;
import com.zenvotia.tenant.http.MyRetrofitHelper;
import com.zenvotia.tenant.utils.ImageManager;
import com.zenvotia.tenant.utils.LogT;
import com.zenvotia.tenant.utils.MiPictureHelper;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传图片
 */

public abstract class BaseUploadImgActivity extends BasePopupWindowActivity {

    //打开相机标识
    private static final int TAG_CAMERA = 10;
    //打开相册标识
    private static final int TAG_LOCAL = 11;
    //返回的照片路径
    protected String photoPath;

    /**
     * Chooser popup, built anew on each choosePhoto call and dismissed by either of its buttons.
     */
    private PopupWindow popWindow;
    //临时图片
    private File tempFile;

    //返回的照片路径
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (TAG_CAMERA == requestCode) {
            // tempFile must still hold the file passed to the camera; a cancelled capture or a
            // null field ends here without uploading.
            if (resultCode != RESULT_OK || tempFile == null) {
                return;
            }
            // The camera wrote into tempFile through the EXTRA_OUTPUT Uri, so its path is the
            // photo.
            photoPath = tempFile.getAbsolutePath();
            LogT.i("photoPath:"+photoPath);
            uploadImage();
        } else if (TAG_LOCAL == requestCode && data != null) {
            Uri uri = data.getData();
            LogT.i("Uri:"+uri);
            // Gallery results come back as a content Uri, which MiPictureHelper turns into a file
            // path.
            photoPath = MiPictureHelper.getPath(mContext, uri);
            LogT.i("path:"+photoPath);
            // An empty path means the Uri could not be resolved, so nothing is uploaded.
            if (!TextUtils.isEmpty(photoPath)) {
                tempFile = new File(photoPath);
                uploadImage();
            }
        }

    }


    //返回的权限
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Request code 1 is the code initExternalPermissions passes to requestPermissions.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && checkGrantResultsAllGranted(grantResults)) {
                    // Calling back in now finds all three permissions granted and goes straight to
                    // the chooser.
                    initExternalPermissions();
                } else {
                    showPermissionDialog("拍照或选择本地照片");
                }
                break;
        }
    }

    protected void initExternalPermissions() {
        // Below Android M these permissions are granted at install, so the chooser opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
            if (checkPermissionAllGranted(permissions)) {
                choosePhoto();
            } else {
                ActivityCompat.requestPermissions(this, permissions, 1);
            }
        } else {
            choosePhoto();
        }
    }

    private void choosePhoto() {
        View popView = LayoutInflater.from(this).inflate(R.layout.view_pop_chose_phote, null);
        // The -1 sizes are MATCH_PARENT, so the popup covers the screen, and true makes it
        // focusable.
        popWindow = new PopupWindow(popView, -1, -1, true);
        popWindow.setContentView(popView);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_empty_back));
        //设置点击空白区域后消失,此后布局不会随布局造成问题
        popWindow.setFocusable(true);
        TextView local = (TextView) popView.findViewById(R.id.local);
        TextView take = (TextView) popView.findViewById(R.id.take);
        popWindow.showAtLocation(getRootView(), Gravity.CENTER, 0, 0);

        take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();

                // A fresh timestamped file for each capture, under a temp folder in external
                // storage.
                tempFile = new File(Environment.getExternalStorageDirectory(),
                        "/temp/"+System.currentTimeMillis()+".jpg");
                // The temp folder may not exist yet; the camera cannot write into a missing
                // folder.
                if(!tempFile.getParentFile().exists())tempFile.getParentFile().mkdirs();

                //通过fileprovider创建一个content类型的Uri
                Uri uri = FileProvider.getUriForFile(mContext, "com.zenvotia.zhongjian.tenant.fileprovider", tempFile);

                Intent it = new Intent();
                //授予目录临时共享权限
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                it.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(it, TAG_CAMERA);
            }
        });

        local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
                // The picker returns the chosen image Uri in data, handled under TAG_LOCAL.
                Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, TAG_LOCAL);
            }
        });
    }


    /**
     * Returns true when the file is at most 500 KB, counted in whole KB; 512000 bytes gives 500
     * and passes, 600 KB fails and triggers compression.
     */
    private boolean judgeSize(File imageFile) {
        //根据文件大小压缩
        long imageFileSize = imageFile.length()/1024;
        LogT.i("文件大小："+imageFileSize+"K");
        return imageFileSize > 500 ? false : true;
    }

    /**
     * Shows progress, then does file work off the UI thread, since scaling and writing a bitmap
     * can be slow.
     */
    private void uploadImage() {
        showProgress();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String name = "uploader_" + System.currentTimeMillis();
                StringBuilder builder = new StringBuilder(name);
                // The original path is kept because tempFile may be replaced by the compressed
                // copy, yet the extension check below must use the source name.
                String tempFilePath = tempFile.getPath();
                LogT.i("path:" + tempFilePath);
                int flag=0;
                //jpg和png可能存在原图原字节码格式不同于文件后缀格式情况
                //单独将压缩格式和文件后缀封装到builder进行上传
                if (!judgeSize(tempFile)) {
                    // Oversized images are scaled via ImageManager.ratio with a limit of 1000 and
                    // rewritten into the cache folder under the builder name.
                    Bitmap bitmap = ImageManager.ratio(tempFilePath, 1000);
                    builder.append(ImageManager.judgeImageType(tempFilePath));
                    // flag 1 marks that builder already carries a suffix from judgeImageType, so
                    // the branches below must not add another.
                    flag=1;
                    tempFile = ImageManager.getCacheFolderToFile(builder.toString(), mContext);
                    tempFile = ImageManager.bitmapToFile(bitmap, ImageManager.judgeBitmapType(tempFilePath), tempFile);
                }
                final MultipartBody.Part imageBodyPart;
                // Only source paths ending in jpg or png are accepted; a .jpeg file falls to the
                // rejection branch.
                if (tempFilePath.endsWith("jpg")) {
                    if(flag==0)builder.append(".jpg");
                    RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), tempFile);
                    imageBodyPart = MultipartBody.Part.createFormData("Filedata", builder.toString(), body);
                } else if (tempFilePath.endsWith("png")) {
                    if(flag==0)builder.append(".png");
                    RequestBody body = RequestBody.create(MediaType.parse("image/png"), tempFile);
                    imageBodyPart = MultipartBody.Part.createFormData("Filedata", builder.toString(), body);
                } else {
                    dismissProgress();
                    showToast("只支持jpg和png");
                    return;
                }

                LogT.i("名称：" + builder.toString() + "\n"
                        + "路径：" + tempFile.getPath() + "\n"
                        + "大小：" + tempFile.length() / 1024
                        + "K");

                // The request is started back on the UI thread after progress is dismissed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissProgress();
                        httpUploadImg(imageBodyPart);
                    }
                });
            }
        }).start();
    }

    private void httpUploadImg(MultipartBody.Part it) {
        // The part goes to the image upload endpoint; only a successful response reaches the
        // subclass.
        MyRetrofitHelper.httpUploadImg("https://api.tenant-app.example/api/picture/image_upload/", it, new MyObserver<UploadImgBean>(mContext) {
            @Override
            protected void onSuccess(UploadImgBean response) {
                httpUploadPhotoSuccessCallback(response);
            }
        });
    }

    /**
     * Called with the server reply after a successful upload.
     */
    protected abstract void httpUploadPhotoSuccessCallback(UploadImgBean response);

}
