/*
 * Builds a post from text, images or one video, an optional address and a checkbox flag, uploads
 * the media to object storage and sends the form to the server. Picker results arrive in
 * onActivityResult and fill either mDataList, which the grid shows, or videoPath along with a JPEG
 * thumbnail. The send button goes through the handler: message 1 uploads the video and, on
 * success, message 2 posts its key; message 3 uploads the images and posts their comma-joined
 * keys. Both posting paths share the address rule, the type flag and the success handling, which
 * returns result code 1001 and finishes.
 */
package com.dorromex.singlegroup.ui.find.postmessage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.jph.takephoto.model.TImage;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.net.OkGoRequest;
import com.dorromex.singlegroup.ui.find.postmessage.videoplay.VideoPlayActivity;
import com.dorromex.singlegroup.ui.multiimage.addpic.CustomConstants;
import com.dorromex.singlegroup.ui.multiimage.addpic.ImageItem;
import com.dorromex.singlegroup.ui.multiimage.addpic.ImagePublishAdapter;
import com.dorromex.singlegroup.ui.multiimage.lookbigimg.LookBigImgActivity;
import com.dorromex.singlegroup.ui.multiimage.lookbigimg.PhotoEntity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.Constants;
import com.dorromex.singlegroup.util.currency.FileUtils;
import com.dorromex.singlegroup.util.currency.LogUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.util.map.MapActivity;
import com.dorromex.singlegroup.util.ossoperator.OSSOperUtils;
import com.dorromex.singlegroup.widget.NotScrollGridView;
import com.dorromex.singlegroup.widget.PhotoDialogActivity;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PostMessageActivity extends BaseActivity {
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.custom_gridview)
    NotScrollGridView customGridview;
    /**
     * Chosen images in grid order, shared with the adapter; request code 3 can replace it with a
     * new list, which is then rebound.
     */
    public List<ImageItem> mDataList;
    ImagePublishAdapter mAdapter;
    private SharedPreferences sp;
    /**
     * Source path stored for a camera result; it is appended exactly as it is under TAKE_PICTURE.
     */
    private String path = "";

    private static final int TAKE_PICTURE = 0;//拍照
    private static final int ALBUM_PIC = 3;
    /**
     * Request code for the picker dialog; its image or video results are handled under case 1.
     */
    private static final int TYPE = 1;
    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.img_del)
    ImageView imgDel;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_send)
    Button tvSend;
    /**
     * Local path of the chosen video. While it is non-empty, send takes the video path; the delete
     * icon clears it.
     */
    String videoPath;
    /**
     * Path of the JPEG written by bitmap2File, or null when no frame came back or the file could
     * not be written.
     */
    String videoThumb;
    MediaMetadataRetriever retriever;
    /**
     * Object key of the video: set from the file name before the upload and from the request after
     * it succeeds.
     */
    String key;
    NumberFormat nt;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cb_message)
    CheckBox cbMessage;
    /**
     * Sent as the type parameter: 1 while the checkbox is checked, 0 otherwise.
     */
    int type = 0;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_post_message);
        ButterKnife.bind(this);
        // Percent formatter for upload progress, so a fraction of 0.25 shows as 25%.
        nt = NumberFormat.getPercentInstance();
        nt.setMinimumFractionDigits(0);
        setActivityTitleName("发表说说");
        // One retriever is reused for every chosen video and released in onDestroy.
        retriever = new MediaMetadataRetriever();
        initIamge();

    }

    private void initIamge() {
        mDataList = new ArrayList<ImageItem>();
        sp = getSharedPreferences("myApp", MODE_PRIVATE);
        // Empties the saved image list so a reload under request code 3 cannot pick up an earlier
        // session's images; an empty string leaves mDataList as it is there.
        sp.edit().putString("pref_temp_images", "").commit();
        // This limit is a static shared value, so setting it here also affects other screens that
        // read it.
        CustomConstants.MAX_IMAGE_SIZE = 9;

        customGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                // A click at the position equal to the image count is the cell after the last
                // image and opens the picker; any other position opens the full-screen viewer at
                // that image.
                if (position == getDataSize()) {
                    showPhotoDialog();
                } else {
                    Intent intent = new Intent(getApplicationContext(), LookBigImgActivity.class);
                    List<PhotoEntity> li = new ArrayList<PhotoEntity>();
                    // Viewer entries use the list index as id and set bendi to 1 for every image.
                    for (int i = 0; i < mDataList.size(); i++) {
                        PhotoEntity photoEntity = new PhotoEntity();
                        photoEntity.setImg_url(mDataList.get(i).sourcePath);
                        photoEntity.setId("" + i);
                        photoEntity.bendi = 1;
                        li.add(photoEntity);
                    }
                    intent.putExtra("imgBeen", (Serializable) li);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });
        mAdapter = new ImagePublishAdapter(this, mDataList);
        customGridview.setAdapter(mAdapter);
    }

    public void showPhotoDialog() {
        // The picker opens only while room is left, and it receives that remaining count.
        if (getAvailableSize() > 0) {
            Intent intent = new Intent(getApplicationContext(), PhotoDialogActivity.class);
            intent.putExtra(Constants.INTENT_COUNT, getAvailableSize());
            intent.putExtra("flag", 1);
            startActivityForResult(intent, TYPE);
        }
    }

    /**
     * 获得已选择图片的数量
     */
    private int getDataSize() {
        return mDataList == null ? 0 : mDataList.size();
    }


    private int getAvailableSize() {
        // For example, a limit of 9 with 7 images gives 2; a list longer than the limit gives 0
        // instead of a negative number.
        int availSize = CustomConstants.MAX_IMAGE_SIZE - mDataList.size();
        if (availSize >= 0) {
            return availSize;
        }
        return 0;
    }

    @Override
    protected void processLogic() {
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // 去掉输入内容中的空格
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    String str1 = "";
                    for (int i = 0; i < str.length; i++) {
                        str1 += str[i];
                    }
                    edtContent.setText(str1);
                    // Moves the cursor back to where the change began, which is where the removed
                    // space was.
                    edtContent.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the path cleared, the next send click takes the image path.
                videoPath = null;
                llVideo.setVisibility(View.GONE);
                customGridview.setVisibility(View.VISIBLE);
            }
        });
        imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), VideoPlayActivity.class);
                intent.putExtra("path", videoPath);
                startActivity(intent);
            }
        });
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text, or text that is only one leading space, blocks sending with a toast.
                if (TextUtils.isEmpty(edtContent.getText().toString())) {
                    ToastUtils.showLongToastSafe("请输入内容");
                } else if (edtContent.getText().toString().startsWith(" ") && edtContent.getText().toString().length() <= 1) {
                    ToastUtils.showLongToastSafe("请输入内容");
                } else {
                    // A video goes through message 1, so the storage upload happens before the
                    // form post. Otherwise the dialog is shown, the button is disabled and message
                    // 3 uploads the images and posts.
                    if (!TextUtils.isEmpty(videoPath)) {
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessage(msg);
                    } else {
                        progressDialog.show();
                        setTextCanClick(false);
                        Message msg = new Message();
                        msg.what = 3;
                        handler.sendMessage(msg);
                    }
                }
            }
        });
        cbMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    type = 1;
                } else {
                    type = 0;
                }
            }
        });
    }

    /**
     * Sets both clickable and enabled, so send cannot be tapped during a post; every response
     * callback turns it back on.
     */
    private void setTextCanClick(boolean b) {
        tvSend.setClickable(b);
        tvSend.setEnabled(b);
    }

    /**
     * Posts a video entry. path is the object key sent with a leading separator, so video/a.mp4
     * goes as /video/a.mp4; community_type 2 marks the entry as a video.
     */
    public void upVideo(String path) {
        setTextCanClick(false);
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken(PostMessageActivity.this));
        params.put("type", 1);//发说说
        params.put("community_content", edtContent.getText().toString());
        params.put("type", type);
        //视频
        params.put("community_type", 2);
        // When videoThumb is null, new File throws NullPointerException and the catch leaves the
        // thumbnail parameter out.
        try {
            File file = new File(videoThumb);
            //使用File类来创建一个文件对象
            params.put("community_video_thumb", file);
        } catch (Exception e) {
        }
        params.put("community_video_url", File.separator + path);
        // The address is sent empty while the label still shows its default text or is blank.
        if (tvAddress.getText().equals("定位") || TextUtils.isEmpty(tvAddress.getText().toString())) {
            params.put("community_address", "");
        } else {
            params.put("community_address", tvAddress.getText().toString());

        }
        OkGoRequest.post("https://api.example/Api/Community/post_update", PostMessageActivity.this, params, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The dialog is dismissed and the button re-enabled before parsing, so a
                // JSONException still leaves the screen usable.
                progressDialog.dismiss();
                setTextCanClick(true);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Status 1 sets result code 1001 with a matching status extra and finishes;
                    // any other status shows the server's info text.
                    if (jsonObject.optInt("status") == 1) {
                        ToastUtils.showLongToastSafe("发布成功");
                        Intent intent = new Intent();
                        intent.putExtra("status", 1001);
                        setResult(1001, intent);
                        finish();
                    } else {
                        ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                progressDialog.dismiss();
                setTextCanClick(true);
            }
        });
    }

    /**
     * Uploads videoPath to object storage under video/ plus its file name. The callbacks move
     * dialog and handler work onto the UI thread with runOnUiThread before touching views. Success
     * sends message 2 to post the form; failure only dismisses the dialog and logs the client or
     * service error details.
     */
    public void upLoadFileToOss() {
        progressDialog.show();
        key = "video/" + FileUtils.getFileName(videoPath);
        OSSOperUtils.newInstance(this).putObjectMethod(key, videoPath, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.e("", "oss++UploadSuccess");
                LogUtils.e("", "oss++" + result.getETag());
                LogUtils.e("", "oss++" + result.getRequestId());
                LogUtils.e("", "oss++" + result.getServerCallbackReturnBody());
                // Message 2 hands upVideo a key rebuilt from videoPath's file name, which matches
                // the one set before the upload.
                key = request.getObjectKey();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 2;
                        handler.sendMessage(msg);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    LogUtils.e("", "oss++" + clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("", "oss++" + serviceException.getErrorCode());
                    LogUtils.e("", "oss++" + serviceException.getRequestId());
                    LogUtils.e("", "oss++" + serviceException.getHostId());
                    LogUtils.e("", "oss++" + serviceException.getRawMessage());
                }
            }

        }, new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.e("upLoadFileToOss", "oss++" + "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Fraction done for the dialog text, e.g. 512 of 2048 bytes gives 0.25, shown as
                // 25%.
                final float baifen = (float) currentSize / (float) totalSize;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setMessage("正在上传视频" + nt.format(baifen) + "...");
                    }
                });

            }
        });
    }


    /**
     * Starts a storage upload for each chosen image and posts the form with their keys joined by
     * commas; with no images it posts text only.
     */
    public void upLoadImgToOss() {
        progressDialog.show();
        StringBuffer parmas = new StringBuffer();
        // Time in seconds, shared by every key in one send so the keys differ only by index.
        String time = String.valueOf(System.currentTimeMillis() / 1000);

        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                // Keys join the time and the index: with time 123 and two images they are
                // photo/1230.jpg and photo/1231.jpg, and parmas becomes
                // "photo/1230.jpg,photo/1231.jpg".
                OSSOperUtils.newInstance(this).putObjectMethod("photo/" + time + i + ".jpg", mDataList.get(i).getSourcePath());
                if (i != 0) {
                    parmas.append(",");
                }
                parmas.append("photo/" + time + i + ".jpg");
            }
        }
        HttpParams params = new HttpParams();
        params.put("token", AccountUtils.getUserToken(ctx));
        params.put("type", 1);//发说说
        // community_type 0 means text only and sends no photo field; 1 sends the key list.
        if (mDataList == null || mDataList.isEmpty()) {
            params.put("community_type", 0);//无图文
        } else {
            params.put("community_type", 1);//有图文
            params.put("photo", parmas.toString());// 图片
        }
        params.put("community_content", edtContent.getText().toString());//说说内容
        params.put("type", type);
        if (tvAddress.getText().equals("定位") || TextUtils.isEmpty(tvAddress.getText().toString())) {
            params.put("community_address", "");
        } else {
            params.put("community_address", tvAddress.getText().toString());

        }

        OkGoRequest.post("https://api.example/Api/Community/post_update", PostMessageActivity.this, params, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                progressDialog.dismiss();
                setTextCanClick(true);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("status") == 1) {
                        ToastUtils.showLongToastSafe("发布成功");
                        Intent intent = new Intent();
                        intent.putExtra("status", 1001);
                        setResult(1001, intent);
                        finish();
                    } else {
                        ToastUtils.showLongToastSafe(jsonObject.optString("info"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                progressDialog.dismiss();
                setTextCanClick(true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 0 is the camera, 3 is the saved list reload, 1 is the picker dialog and
        // 10 is the map screen.
        switch (requestCode) {

            case TAKE_PICTURE:
                // A camera result is added only when it is OK and room remains. The list is saved
                // as JSON under pref_temp_images so request code 3 can reload it.
                if (mDataList.size() < CustomConstants.MAX_IMAGE_SIZE && resultCode == RESULT_OK) {
                    ImageItem takePhoto = new ImageItem();
                    takePhoto.sourcePath = path;
                    mDataList.add(takePhoto);
                    String dataString = JSON.toJSONString(mDataList);
                    sp.edit().putString("pref_temp_images", dataString).commit();
                    mAdapter.bindList(mDataList);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // Code 3, the value of ALBUM_PIC, reloads the saved list; a missing or empty entry
            // keeps the current list.
            case 3:
                String dataString2 = sp.getString("pref_temp_images", null);
                if (!TextUtils.isEmpty(dataString2)) {
                    List<ImageItem> tempImages = JSON.parseArray(dataString2, ImageItem.class);
                    mDataList = tempImages;
                }
                mAdapter.bindList(mDataList);
                mAdapter.notifyDataSetChanged();
                break;
            case 1:
                if (data == null) {
                    return;
                }
                // Constants.pic_or_viedo, read when the result arrives, chooses images when it is
                // 0 and video for any other value.
                if (Constants.pic_or_viedo == 0) {
                    llVideo.setVisibility(View.GONE);
                    imgVideo.setVisibility(View.GONE);
                    customGridview.setVisibility(View.VISIBLE);
                    // Each picked TImage is appended by its compressed path; a null or empty list
                    // changes nothing.
                    ArrayList<TImage> imageArrayList = (ArrayList<TImage>) data.getSerializableExtra("images");
                    if (imageArrayList != null && !imageArrayList.isEmpty()) {
                        for (TImage tImage : imageArrayList) {
                            ImageItem item = new ImageItem();
                            item.sourcePath = tImage.getCompressPath();
                            mDataList.add(item);
                        }

                        mAdapter.bindList(mDataList);
                        mAdapter.notifyDataSetChanged();

                    }
                } else {
                    // An empty path leaves the video panel and the earlier thumbnail untouched.
                    videoPath = data.getStringExtra("videoPath");
                    if (!TextUtils.isEmpty(videoPath)) {
                        retriever.setDataSource(videoPath);
                        // The thumbnail comes from a frame of the video. When no frame is
                        // returned, videoThumb is cleared.
                        videoThumb = null;
                        Bitmap bitmap = retriever.getFrameAtTime();
                        if (bitmap != null) {
                            //初始化声明sdcard卡内文件夹路径及文件名，建立一个file对象
                            videoThumb = bitmap2File(bitmap);

                        }
                        // Showing the video panel hides the grid, and send then takes the video
                        // path.
                        llVideo.setVisibility(View.VISIBLE);
                        imgVideo.setVisibility(View.VISIBLE);
                        customGridview.setVisibility(View.GONE);
                        Glide.with(ctx).load(Uri.fromFile(new File(videoPath))).into(imgVideo);
                    }
                }
                break;
            case 10:
                if (data == null) {
                    return;
                }
                // The address chosen on the map screen replaces the label text used by both
                // posting paths.
                tvAddress.setText(data.getStringExtra("address"));
                break;

        }
    }

    /**
     * Bitmap保存成File，并返回文件的绝对路径
     */
    public static String bitmap2File(Bitmap bitmap) {
        // Writes to the same file on external storage every time, deleting any earlier copy, so
        // each chosen video replaces the last thumbnail. The output is a JPEG at quality 100, and
        // the method returns null on IOException.
        File f = new File(Environment.getExternalStorageDirectory() + "/videoimage.jpg");
        if (f.exists()) {
            f.delete();
        }
        try (FileOutputStream fOut = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
        } catch (IOException e) {
            return null;
        }
        return f.getAbsolutePath();
    }

    private void requestPermission() {
        // With both location permissions granted, the map screen opens for request code 10.
        if (PermissionsUtil.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Intent intent = new Intent(getApplicationContext(), MapActivity.class);
            startActivityForResult(intent, 10);
        } else {
            ToastUtils.showShortToastSafe("请打开定位权限");
            // Granting or refusing only shows a toast; the map opens on the next tap of the
            // address row.
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    // 用户授予了定位权限
                    Toast.makeText(getApplicationContext(), "用户授权了定位权限", Toast.LENGTH_LONG).show();
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    // 用户拒绝了定位权限
                    Toast.makeText(getApplicationContext(), "用户拒绝了定位权限", Toast.LENGTH_LONG).show();
                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    upVideo("video/" + FileUtils.getFileName(videoPath));
                    break;
                case 3:
                    upLoadImgToOss();
                    break;
                case 1:
                    upLoadFileToOss();
                    break;
            }
        }
    };

    @OnClick(R.id.ll_address)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                requestPermission();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Errors from releasing the retriever are ignored so that teardown can finish.
        if (retriever != null) {
            try {
                retriever.release();
            } catch (Exception e) {
            }
        }
    }
}
