/*
 * Lets the user pick a short video, preview or discard it, and submit it for certification.
 * Tapping the thumbnail opens a picker under request code 100, and onActivityResult stores the
 * returned path in videoPath and reveals the play and delete buttons. Commit uploads that file to
 * OSS while a progress dialog shows a percentage. On success it hands the object key and the user
 * token to the certification presenter. The OSS callbacks switch to the UI thread with
 * runOnUiThread before touching the dialog or the presenter.
 */
package com.dorromex.singlegroup.ui.mine.mycertification;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.ui.find.postmessage.ImageGrid2Activity;
import com.dorromex.singlegroup.ui.find.postmessage.videoplay.VideoPlayActivity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.currency.FileUtils;
import com.dorromex.singlegroup.util.currency.LogUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.util.ossoperator.OSSOperUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.NumberFormat;

public class VideoCertificationActicity extends BaseActivity implements CertificationContract.View{
    @BindView(R.id.iv_video_add)
    ImageView ivvideoThumb;
    @BindView(R.id.img_del)
    ImageView imgDel;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.tv_photo_hint)
    TextView tvPhotoHint;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Reused for both the player and the picker launches; only the latest intent is held.
     */
    Intent intent;
    String videoThumb;
    File Video;
    MediaMetadataRetriever retriever;
    /**
     * Local path of the chosen video; it is null until the picker returns one and again after
     * delete, and commit checks for that.
     */
    String videoPath;

    /**
     * Object key for the upload, first built from the local file name and then replaced by the key
     * reported back on success.
     */
    String key;

    CertificationPresenter certificationPresenter;
    /**
     * Percent formatter built in loadViewLayout and used only by the upload progress callback.
     */
    NumberFormat nt;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_videocertification);
        ButterKnife.bind(this);
        //创建百分比格式的NumberFormat对象

        nt = NumberFormat.getPercentInstance();

        //不保留小数位

        nt.setMinimumFractionDigits(0);
        setActivityTitleName("上传视频");
        tvPhotoHint.setText("请提交10秒以内的视频");
    }

    @Override
    protected void processLogic() {
        // The presenter is created and attached here, after the layout is bound, so later calls
        // such as realAuthentication have a view to report to.
        certificationPresenter=new CertificationPresenter(this);
        certificationPresenter.attachView(this);
    }

    @OnClick({R.id.btn_commit, R.id.img_del, R.id.img_play, R.id.iv_video_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // A null path means nothing was picked or the pick was deleted, so the user gets a
                // toast instead of an upload.
                if (videoPath!=null) {
                    upLoadFileToOss();
                }else {
                    ToastUtils.showShortToast("没有添加小视频");
                }
                break;
            case R.id.img_del:
                // Clearing the path makes the next commit show the toast; the thumbnail goes back
                // to the placeholder and play/delete are hidden again.
                videoPath=null;
                ivvideoThumb.setImageResource(R.mipmap.photo);
                imgPlay.setVisibility(View.GONE);
                imgDel.setVisibility(View.GONE);
                break;
            case R.id.img_play:
                intent=new Intent(getApplicationContext(), VideoPlayActivity.class);
                // The player reads the local file path from the "path" extra.
                intent.putExtra("path", videoPath);
                startActivity(intent);
                break;
            case R.id.iv_video_add:
                intent = new Intent(getApplicationContext(), ImageGrid2Activity.class);
                // 100 is the request code that onActivityResult matches to treat the result as a
                // picked video.
                startActivityForResult(intent,100);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {

    progressDialog.hide();
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onNetError() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with no Intent, for example when the picker is left without choosing, leaves
        // the current selection untouched.
        if (data == null) {
            return;
        }
        if (requestCode == 100) {
            videoPath = data.getStringExtra("path");
            // Glide loads a preview from the local file URI into the add button, which then
            // doubles as the thumbnail.
            Glide.with(ctx)
                    .load(Uri.fromFile(new File(videoPath)))
                    .into(ivvideoThumb);
            imgPlay.setVisibility(View.VISIBLE);
            imgDel.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to a fixed file videoimage.jpg in external
     * storage, deleting any earlier copy first so the file is replaced. Returns its absolute path,
     * or null if the write throws an IOException; the try-with-resources block closes the stream
     * on both paths.
     */
    public static String bitmap2File(Bitmap bitmap) {
        File f = new File(Environment.getExternalStorageDirectory()+"/videoimage.jpg");
        // 将要保存图片的路径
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

    public void upLoadFileToOss() {
        // The dialog is shown before the upload starts; it is dismissed on failure, and the
        // progress callback updates its message.
        progressDialog.show();
        // The object is stored under the certificationvideo/ prefix, with the file name that
        // FileUtils derives from the local path.
        key="certificationvideo/"+FileUtils.getFileName(videoPath);
        OSSOperUtils ossOperUtils=OSSOperUtils.newInstance(this);
        ossOperUtils.putObjectMethod(key,videoPath,new OSSCompletedCallback<PutObjectRequest, PutObjectResult>(){
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.e("","oss++UploadSuccess");
                LogUtils.e("","oss++"+ result.getETag());
                LogUtils.e("","oss++"+ result.getRequestId());
                LogUtils.e("","oss++"+ result.getServerCallbackReturnBody());
                // The key the request was actually sent with is kept, so realAuthentication
                // reports that exact object.
                key=request.getObjectKey();
                VideoCertificationActicity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        certificationPresenter.realAuthentication(key, AccountUtils.getUserToken(VideoCertificationActicity.this));
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Only the dialog dismissal is moved to the UI thread; the logging below runs on
                // the callback's own thread.
                VideoCertificationActicity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                    }
                });
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                    LogUtils.e("","oss++"+clientExcepion.getMessage());
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("","oss++"+serviceException.getErrorCode());
                    LogUtils.e("","oss++"+serviceException.getRequestId());
                    LogUtils.e("","oss++"+serviceException.getHostId());
                    LogUtils.e("","oss++"+serviceException.getRawMessage());
                }
            }
        }, new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                LogUtils.e("upLoadFileToOss","oss++"+"currentSize: " + currentSize + " totalSize: " + totalSize);

                // Fraction of bytes sent; for example, 512 of 2048 gives 0.25, which nt formats as
                // 25% with no decimals.
                final float baifen = (float) currentSize / totalSize;
                // Progress arrives off the UI thread, so the dialog message is set inside
                // runOnUiThread.
                VideoCertificationActicity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setMessage("正在上传视频"+nt.format(baifen)+"...");
                    }
                });
            }
        });
    }
}
