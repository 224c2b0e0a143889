package com.dorromex.singlegroup.util.ossoperator;

import android.content.Context;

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
import com.dorromex.singlegroup.net.OkGoRequest;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads local files to the app's OSS bucket with the OSS SDK; callbacks come on the SDK's
 * threads. With the singlegroup.server setting the endpoint is that server.
 */
public class OSSOperUtils {

    private static final String ENDPOINT = "http://oss-cn-hangzhou.aliyuncs.com";
    private static final String BUCKET = "singlegroup";

    private final OSS oss;

    public interface OssCallBack {
        void uploadSussess(boolean isSuccess, ArrayList<String> objectKeys);
    }

    private OSSOperUtils(Context context) {
        String endpoint = OkGoRequest.toServer(ENDPOINT);
        ClientConfiguration conf = new ClientConfiguration();
        // the Host header the SDK sends when the endpoint is an address, as the setting's server is;
        // the object's path is then its key alone
        conf.setIpWithHeader(URI.create(endpoint).getAuthority());
        oss = new OSSClient(context.getApplicationContext(), endpoint,
                new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET"), conf);
    }

    public static OSSOperUtils newInstance(Context context) {
        return new OSSOperUtils(context);
    }

    /** Uploads in the background and tells no one the outcome. */
    public void putObjectMethod(String key, String localPath) {
        putObjectMethod(key, localPath, null, null);
    }

    public void putObjectMethod(String key, String localPath, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        putObjectMethod(key, localPath, callback, null);
    }

    public void putObjectMethod(String key, String localPath, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback,
                                OSSProgressCallback<PutObjectRequest> progress) {
        PutObjectRequest request = new PutObjectRequest(BUCKET, key, localPath);
        request.setProgressCallback(progress);
        oss.asyncPutObject(request, callback);
    }

    /** Uploads the files one by one, each as dir + a new name + suffix, then tells the keys. */
    public void upLoad2Oss(final List<String> localPaths, final String dir, final String suffix, final OssCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> keys = new ArrayList<>();
                String time = String.valueOf(System.currentTimeMillis());
                for (int i = 0; i < localPaths.size(); i++) {
                    String key = dir + time + i + suffix;
                    try {
                        oss.putObject(new PutObjectRequest(BUCKET, key, localPaths.get(i)));
                    } catch (ClientException | ServiceException e) {
                        e.printStackTrace();
                        callBack.uploadSussess(false, keys);
                        return;
                    }
                    keys.add(key);
                }
                callBack.uploadSussess(true, keys);
            }
        }).start();
    }
}
