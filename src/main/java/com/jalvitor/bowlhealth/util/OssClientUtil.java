/*
 * Uploads a list of local image files to an object storage bucket one at a time and reports the
 * resulting public URLs through a Handler. initOssClient stores the handler and list, builds the
 * client, resets the result list and starts the upload chain. ossUpload takes the head of the
 * list, skips empty paths and missing files, and uploads the file under a random key. Its async
 * callback removes the head, whether the upload succeeded or failed, and continues with the rest.
 * When the list is empty, the collected URLs go to the handler with SUCCESS_UPLOAD_IMAGE. The
 * caller's list is consumed in place.
 */
package com.jalvitor.bowlhealth.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OssClientUtil {

  /**
   * 图片成功上传到阿里云
   */
  public static final int SUCCESS_UPLOAD_IMAGE = 1;

  //从账户中获取过来
  // 以华东1为例，endpoint填写为http://oss-cn-hangzhou.aliyuncs.com
  String endpoint = "http://oss-cn-beijing.aliyuncs.com";
  private Context context;
  private Handler handler;
  private List<String> urls;
  private ArrayList<String> mUploadSuccessImageUrl;

  private OSS oss;

  /**
   * Must run before uploadFiles, because oss and mUploadSuccessImageUrl are created only here.
   */
  public void initOssClient(Context context, Handler handler, List<String> urls) {
    this.context = context;
    this.handler = handler;
    this.urls = urls;

    // 明文设置secret的方式建议只在测试时使用
    OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
    // Timeouts are 15000 ms and up to two retries are allowed. Uploads from this class run one
    // after another, so the five-request concurrency limit is never reached by them.
    ClientConfiguration conf = new ClientConfiguration();
    conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
    conf.setSocketTimeout(15 * 1000); // socket超时15秒
    conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
    conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

    oss = new OSSClient(context, endpoint, credentialProvider, conf);

    // A new result list on each init, so URLs from an earlier batch are not reported again.
    mUploadSuccessImageUrl = new ArrayList<>();
    uploadFiles(urls);//多图片上传
  }

  /**
   * 多图片上传
   *
   * @param urls
   */
  public void uploadFiles(List<String> urls) {

    // For a null or empty list nothing is uploaded and the handler gets no message at all.
    if (null == urls || urls.size() == 0) {
      return;
    }
    ossUpload(urls);
  }

  /**
   * 阿里云图片上传到阿里云
   *
   * @param urls
   */
  private void ossUpload(final List<String> urls) {

    if (urls.size() <= 0) {
      // Once urls is empty its size is 0, so this condition is always true. The message is
      // therefore sent whenever the chain finishes, even if uploads failed, and it carries only
      // the successful URLs. For example, three paths with one missing file give a list of two
      // URLs.
      if (mUploadSuccessImageUrl.size() >= urls.size()) {  //多图片上传成功
        Message message = new Message();
        message.obj = mUploadSuccessImageUrl;
        message.what = SUCCESS_UPLOAD_IMAGE;
        handler.sendMessage(message);
      }

      return;
    }

    // Empty paths and missing files are skipped by direct recursion on the current thread, one
    // stack level per skipped entry.
    String path = urls.get(0);

    if (TextUtils.isEmpty(path)) {
      urls.remove(0);
      ossUpload(urls);
      return;
    }


    File file = new File(path);
    if (!file.exists()) {
      urls.remove(0);
      ossUpload(urls);
      return;
    }


    // Keeps only the extension, including its dot: "/sdcard/a/photo.jpg" gives ".jpg", and a name
    // without a dot gives "". lastIndexOf runs on the file name only, so dots in directory names
    // are ignored.
    String fileName = "";
    if (file.isFile()) {
      fileName = file.getName();
      int position = fileName.lastIndexOf(".");
      fileName = position >= 0 ? fileName.substring(position) : "";
    }

    // A random UUID under the fixed prefix, plus the original extension, keeps object keys from
    // colliding between uploads.
    final String objectKey = "smallbowhealthApp/" + UUID.randomUUID() + fileName;


    PutObjectRequest put = new PutObjectRequest("xiaowan-image", objectKey, path);
    // 异步上传时可以设置进度回调
    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
      @Override
      public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
      }
    });

    // The callbacks run on the SDK's worker thread, and the next upload starts from there, so the
    // chain continues off the caller's thread.
    oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

      @Override
      public void onSuccess(PutObjectRequest request, PutObjectResult result) {

        urls.remove(0);

        String url="";
        // Builds the object's public URL from the bucket and key; this URL is what the handler
        // receives.
        url = oss.presignPublicObjectURL("xiaowan-image", objectKey);
        Log.e("阿里云上传成功", url);

        mUploadSuccessImageUrl.add(url);
        ossUpload(urls);
      }

      @Override
      public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // After a failure the entry is dropped and processing continues with the next entry.
        if (clientExcepion != null) {
          clientExcepion.printStackTrace();
        }
        if (serviceException != null) {
          Log.e("阿里云上传失败", serviceException.getErrorCode());
          Log.e("阿里云上传失败", serviceException.getRequestId());
          Log.e("阿里云上传失败", serviceException.getHostId());
          Log.e("阿里云上传失败", serviceException.getRawMessage());
        }
        // Removing the head on failure as well as on success makes the list shrink on every
        // callback, so the chain always ends.
        urls.remove(0);
        ossUpload(urls);
      }
    });

  }
}
