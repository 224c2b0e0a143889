/*
 * Shows and edits the signed-in user's own profile: avatar, nickname, the edit_wx text and a grid
 * of photos. When the intent extra "type" is not 1, it instead handles a single cover photo that
 * uploads as soon as it is picked. The presenter delivers an InfoBean to getPhotoSucess, which
 * fills the views and the grid adapter. Images picked through the TakePhoto library arrive in
 * takeSuccess and are stored in result1 (avatar) or result2 (grid), depending on the type field
 * set before the picker opens. Saving uploads the avatar, then the grid images, through
 * OSSOperUtils, and only then sends the accumulated httpParams to the presenter's editUserInfo.
 * Nickname edits return as EventBus InfoEvents and are merged into those same httpParams.
 */
package com.dorromex.singlegroup.matchmaker.mine.myinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.LubanOptions;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.dorromex.singlegroup.R;
import com.dorromex.singlegroup.base.BaseActivity;
import com.dorromex.singlegroup.matchmaker.mine.myinfo.input.InfoEvent;
import com.dorromex.singlegroup.matchmaker.mine.myinfo.input.MineInfoInputActivity;
import com.dorromex.singlegroup.ui.dialog.PhotoUploadDialog;
import com.dorromex.singlegroup.ui.home.freelove.SpaceItemDecoration;
import com.dorromex.singlegroup.ui.multiimage.lookbigimg.LookBigImgActivity;
import com.dorromex.singlegroup.ui.multiimage.lookbigimg.PhotoEntity;
import com.dorromex.singlegroup.util.AccountUtils;
import com.dorromex.singlegroup.util.XImage;
import com.dorromex.singlegroup.util.currency.LogUtils;
import com.dorromex.singlegroup.util.currency.ToastUtils;
import com.dorromex.singlegroup.util.ossoperator.OSSOperUtils;
import com.dorromex.singlegroup.widget.RoundImageView;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.circledialog.CircleDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves three roles: the presenter's view, TakePhoto's result listener, and the InvokeListener
 * that TakePhoto's permission proxy calls before each pick.
 */
public class MyInfoActivity extends BaseActivity implements MyInfoContract.View, TakePhoto.TakeResultListener, InvokeListener {


    @BindView(R.id.v_line)
    View vLine;
    /**
     * Maximum number of grid tiles, counting the add tile: 9 in profile mode, 1 in cover mode. It
     * limits both when the add tile appears and how many images the gallery may return.
     */
    private int num;
    /**
     * Latest avatar pick. When it is non-null, the next save uploads this image before anything
     * else.
     */
    private TResult result1;
    /**
     * Latest grid pick. Save uploads its images. While it still holds images, the add tile refuses
     * new picks until refreshActivity empties it.
     */
    private TResult result2;
    /**
     * Created lazily by getTakePhoto. showHeaderEdit reads this field directly, so it depends on
     * loadViewLayout having already called getTakePhoto.
     */
    private TakePhoto takePhoto;
    /**
     * Holds a TakePhoto call that is waiting for a permission answer, so
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;
    /**
     * Intent extra "type", defaulting to 1. A value of 1 selects the profile screen; any other
     * value selects the cover upload screen.
     */
    private int sourceType;
    MyInfoContract.Presenter mPresenter;
    /**
     * Which pick is in progress: 1 for the avatar, 2 for grid photos. It is read when a dialog
     * button is tapped and again in takeSuccess to route the result.
     */
    private int type;
    /**
     * Value sent as ptype by the cover-mode upload in takeSuccess (3). The profile save paths put
     * 2 directly.
     */
    private int ptype;
    @BindView(R.id.edit_wx)
    EditText edit_wx;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Set by getPhotoSucess. The item click handler, showHeaderEdit and takeSuccess all read its
     * photo list, so they assume a load has already completed.
     */
    InfoBean infoBean;
    @BindView(R.id.iv_touxiang)
    RoundImageView iv_touxiang;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    MyInfoAlbumAdapter mAdapter;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.image_user_photo_status4)
    ImageView imageUserPhotoStatus4;
    @BindView(R.id.ll_top2)
    LinearLayout llTop2;
    @BindView(R.id.image_user_photo_status)
    ImageView imageUserPhotoStatus;
    private String name;

    @Override
    protected void loadViewLayout() {
        // Creates the TakePhoto instance and passes it any saved state. This also makes the
        // takePhoto field non-null before showHeaderEdit can run.
        getTakePhoto().onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinfo);

        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so InfoEvents reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);


        // Pull-to-refresh is turned off; reloads go through refreshActivity instead.
        swipeLayout.setEnabled(false);
        sourceType = getIntent().getIntExtra("type", 1);
        // Profile mode shows the Save button and allows up to 9 tiles with ptype 2. Any other type
        // hides the top rows and the divider, allows one cover tile, and tags later uploads with
        // ptype 3.
        if (sourceType == 1) {
            setActivityTitleName("我的资料");
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("保存");
            num = 9;
            ptype = 2;
        } else {
            setActivityTitleName("上传单身封面");
            llTop.setVisibility(View.GONE);
            llTop2.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            num = 1;
            ptype = 3;
        }

        // The presenter receives sourceType as well, and it is passed again with each
        // get_user_photo2 call.
        mPresenter = new MyInfoPresenter(this, sourceType);
        mPresenter.attachView(this);
        // Three tiles per row, with 5 spacing added between tiles by the item decoration.
        GridLayoutManager layoutManage = new GridLayoutManager(ctx, 3);
        rvList.setLayoutManager(layoutManage);
        rvList.addItemDecoration(new SpaceItemDecoration(5));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto keep its pending state across activity recreation, pairing with the
        // onCreate call in loadViewLayout.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onEmpty() {

    }

    /**
     * Shared request parameters. Nickname events and every save add keys here, and nothing in this
     * class removes them, so a later request also carries values put by earlier ones.
     */
    HttpParams httpParams = new HttpParams();

    /**
     * Save button. Picks one of three chains depending on whether a new avatar (result1) and/or
     * new grid photos (result2) are pending. Each chain ends with editUserInfo once its uploads
     * report success.
     */
    @OnClick({R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:


                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Whole seconds since the epoch, used to make the avatar key unique per
                        // save. For example, user 42 saving at second 1234567890 gets the key
                        // avatar/42_1234567890.jpg.
                        String signal = String.valueOf(System.currentTimeMillis() / 1000);//当前秒数

                        // New avatar pending: upload it first, and only inside its success
                        // callback upload grid photos and call the presenter. This way the request
                        // never names an avatar key whose upload failed.
                        if (result1 != null) {
                            progressDialog.show();
                            final String key = "avatar/" + AccountUtils.getUser(MyInfoActivity.this).getUser_id() + "_" + signal + ".jpg";
                            // The avatar picker returns a single cropped image, so index 0 is the
                            // avatar file.
                            OSSOperUtils.newInstance(MyInfoActivity.this).putObjectMethod(key, result1.getImages().get(0).getOriginalPath(),
                                    new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                        @Override
                                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                                            // Hops to the UI thread before reading edit_wx and
                                            // building the request.
                                            runOnUiThread(new Runnable() {
                                                              @Override
                                                              public void run() {
                                                                  httpParams.put("second_user_logo", key);
                                                                  httpParams.put("token", AccountUtils.getUserToken(ctx));
                                                                  httpParams.put("ptype", 2);
                                                                  httpParams.put("wei_code", edit_wx.getText().toString().trim());

                                                                  // paths stays empty when no grid photos are pending.
                                                                  // The edit request is still issued only from
                                                                  // upLoad2Oss's callback.
                                                                  List<String> paths = new ArrayList<>();
                                                                  Log.e("TAG", "执行到此处");

                                                                  if (result2 != null) {
                                                                      for (int i = 0; i < result2.getImages().size(); i++) {
                                                                          paths.add(result2.getImages().get(i).getOriginalPath());
                                                                      }
                                                                  }
                                                                  // Grid photos are uploaded under the photo/ prefix
                                                                  // with a .png suffix.
                                                                  OSSOperUtils.newInstance(MyInfoActivity.this).upLoad2Oss(paths,
                                                                          "photo/", ".png", new OSSOperUtils.OssCallBack() {
                                                                              @Override
                                                                              public void uploadSussess(boolean isSuccess, ArrayList<String> path) {
                                                                                  // The progress dialog is closed on the UI thread
                                                                                  // whether the upload succeeded or not.
                                                                                  runOnUiThread(new Runnable() {
                                                                                      @Override
                                                                                      public void run() {
                                                                                          progressDialog.dismiss();
                                                                                      }
                                                                                  });
                                                                                  if (isSuccess) {
                                                                                      // Joins the returned keys with commas and no
                                                                                      // trailing separator; for example, keys a, b and c
                                                                                      // become "a,b,c".
                                                                                      StringBuffer str = new StringBuffer();
                                                                                      for (int i = 0; i < path.size(); i++) {
                                                                                          if (str.length() > 0) {
                                                                                              str.append(",");
                                                                                          }
                                                                                          str.append(path.get(i));
                                                                                      }
                                                                                      httpParams.put("photo", str.toString());
                                                                                      mPresenter.editUserInfo(httpParams);

                                                                                  } else {
                                                                                      ToastUtils.showShortToast("上传失败 请重试");
                                                                                  }
                                                                              }
                                                                          });
                                                              }
                                                          }
                                            );
                                        }

                                        // Avatar upload failed: grid photos are not uploaded and
                                        // no edit request is sent.
                                        @Override
                                        public void onFailure(PutObjectRequest request, ClientException clientException,
                                                              ServiceException serviceException) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    progressDialog.dismiss();
                                                }
                                            });
                                            ToastUtils.showShortToast("头像修改失败");
                                        }
                                    });
                        } else {//没有修改头像  但是修改了其他资料


                            // No new avatar: upload only the grid photos, then send the token,
                            // photo list, edit_wx text and ptype 2.
                            if (result2 != null) {
                                progressDialog.show();
                                List<String> paths = new ArrayList<>();
                                for (int i = 0; i < result2.getImages().size(); i++) {
                                    paths.add(result2.getImages().get(i).getOriginalPath());
                                }
                                OSSOperUtils.newInstance(MyInfoActivity.this).upLoad2Oss(paths,
                                        "photo/", ".png", new OSSOperUtils.OssCallBack() {
                                            @Override
                                            public void uploadSussess(boolean isSuccess, ArrayList<String> path) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        progressDialog.dismiss();
                                                    }
                                                });
                                                if (isSuccess) {
                                                    StringBuffer str = new StringBuffer();
                                                    for (int i = 0; i < path.size(); i++) {
                                                        if (str.length() > 0) {
                                                            str.append(",");
                                                        }
                                                        str.append(path.get(i));
                                                    }
                                                    httpParams.put("token", AccountUtils.getUserToken(ctx));
                                                    httpParams.put("photo", str.toString());
                                                    httpParams.put("wei_code", edit_wx.getText().toString().trim());
                                                    httpParams.put("ptype", 2);
                                                    mPresenter.editUserInfo(httpParams);
                                                } else {
                                                    ToastUtils.showShortToast("上传失败 请重试");
                                                }
                                            }
                                        });
                            } else {
                                //不上传任何照片，也没有修改头像
                                httpParams.put("token", AccountUtils.getUserToken(ctx));
                                // Nothing to upload: sends the token and edit_wx text, plus
                                // whatever httpParams already holds, such as a nickname from
                                // onInfoEvent.
                                httpParams.put("wei_code", edit_wx.getText().toString().trim());
                                mPresenter.editUserInfo(httpParams);
                            }
                        }
                    }
                });


                break;
        }
    }


    @Override
    protected void processLogic() {
        hideSoftKeyboard(edit_wx);
        mPresenter.get_user_photo2(sourceType);
        mAdapter = new MyInfoAlbumAdapter(data, this);
        mAdapter.bindToRecyclerView(rvList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                // The item id decides the action. Exactly "000" is the add tile. Ids built in
                // takeSuccess as "000" plus an index are unsaved local picks. Any other id is
                // treated as a saved photo.
                final String id = infoBean.getPhoto().get(position).getId();
                if (id.equals("000")) {
                    // A pending pick that still holds images blocks further picks until save and
                    // refreshActivity empty it. A missing or emptied pick opens the picker in grid
                    // mode.
                    if (result2 != null) {
                        if (result2.getImages().size() > 0) {
                            ToastUtils.showShortToast("请保存之后再添加");
                        } else {
                            //添加图片
                            type = 2;
                            showHeaderEdit();
                        }
                    } else {
                        //添加图片
                        type = 2;
                        showHeaderEdit();
                    }

                } else {
                    //点击查看原图
                    if (!mAdapter.getData().get(position).getId().startsWith("000")) {
                        // Only items whose id does not start with "000" get the view/delete
                        // dialog, so tapping a local pick does nothing.
                        PhotoUploadDialog dialog = new PhotoUploadDialog(MyInfoActivity.this,"查看原图","删除");
                        dialog.setPhotoUpListener(new PhotoUploadDialog.PhotoUpLisenter() {
                            @Override
                            public void tackPhoto() {

                                //查看原图
                                Intent intent = new Intent(MyInfoActivity.this, LookBigImgActivity.class);
                                // Builds the viewer list from every adapter item, including the
                                // add tile and local picks. Ids are numbered by position, so the
                                // passed position still points at the tapped item.
                                List<PhotoEntity> list = new ArrayList<>();
                                for (int i = 0; i < mAdapter.getData().size(); i++) {
                                    PhotoEntity photoEntity = new PhotoEntity();
                                    // Items without a photo_url are still added, just with no
                                    // image URL.
                                    if (mAdapter.getData().get(i).getPhoto_url()!= null){
                                        photoEntity.setImg_url(mAdapter.getData().get(i).getPhoto_url());
                                    }
                                    photoEntity.setId(i + "");
                                    list.add(photoEntity);
                                }
                                intent.putExtra("imgBeen", (Serializable) list);
                                intent.putExtra("position", position);
                                startActivity(intent);
                            }

                            @Override
                            public void joinPhoto() {

                                //删除图片
                                new CircleDialog.Builder(MyInfoActivity.this)
                                        .setCanceledOnTouchOutside(false)
                                        .setCancelable(false)
                                        .setText("确定要删除此照片吗?")
                                        .setNegative("取消", null)
                                        .setPositive("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Re-reads id and state from the adapter when the
                                                // user confirms, and passes both to the presenter's
                                                // delete call.
                                                String id = mAdapter.getData().get(position).getId();
                                                int state = mAdapter.getData().get(position).getState();
                                                Log.e("TAG", "id:" + id + "--state:" + state);
                                                mPresenter.delUserPhoto(id, state);
                                            }
                                        }).show();

                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        dialog.show();
                    }
                }


            }
        });
    }


    /**
     * Runs on the main thread because it writes to tv_username.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInfoEvent(InfoEvent event) {

        // Handles only type 1, the nickname input started from OnClick. The trimmed text waits in
        // httpParams until the next save sends it.
        if (event.getType() == 1) {
            tv_username.setText(event.getContext());
            httpParams.put("second_user_nick_name", event.getContext().trim());
        }

    }


    @OnClick({R.id.iv_touxiang, R.id.ll_usernick})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_touxiang://修改头像
                // type is set just after the dialog opens. The dialog callbacks read it only when
                // a button is tapped, so the avatar branch is still taken.
                showHeaderEdit();
                type = 1;
                break;
            case R.id.ll_usernick://修改昵称
                Intent intent = new Intent(this, MineInfoInputActivity.class);
                intent.putExtra("type", 1);
                // If the label shows the unset-nickname text, that text is not passed as the
                // original value, so the input screen starts empty.
                if (tv_username.getText().toString().trim().equals("昵称未设置")) {
                    intent.putExtra("original", "");
                } else {
                    intent.putExtra("original", tv_username.getText().toString().trim());
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens the camera/gallery dialog for the pick selected by type. Avatar picks are cropped
     * square; grid picks are not cropped, and their gallery count is limited by the free tiles.
     */
    private void showHeaderEdit() {
        // The camera writes to a new file under temp on external storage, named by the current
        // millisecond. The folder is created if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        final Uri imageUri = Uri.fromFile(file);

        final TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Compression is enabled each time the dialog is prepared, so both camera and gallery
        // results go through the limits set in configCompress.
        configCompress(takePhoto);
        CropOptions cropOptions = new CropOptions.Builder().setWithOwnCrop(false).create();//裁剪选项
        PhotoUploadDialog dialog = new PhotoUploadDialog(MyInfoActivity.this);
        dialog.setPhotoUpListener(new PhotoUploadDialog.PhotoUpLisenter() {
            @Override
            public void tackPhoto() {
                if (type == 1) {
                    takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions1());
                } else {
                    takePhoto.onPickFromCapture(imageUri);
                }
            }

            @Override
            public void joinPhoto() {
                if (type == 1) {
                    takePhoto.onPickMultipleWithCrop(1, getCropOptions1());//裁剪限制方形
                    takePhoto.setTakePhotoOptions(builder.create());
                } else {
                    // Counts free slots, treating the add tile as free. With num 9 and 4 saved
                    // photos plus the add tile, size is 5, so 9 + 1 - 5 = 5 images may be picked.
                    // In cover mode with only the add tile, it allows 1.
                    takePhoto.onPickMultiple(num + 1 - infoBean.getPhoto().size());
                    takePhoto.setTakePhotoOptions(builder.create());
                }
            }

            @Override
            public void cancel() {

            }
        });
        dialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards camera, gallery and crop results to TakePhoto, which then calls takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the pick that invoke parked in invokeParam, depending on the permission
        // answer.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode,
                permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The invocation-handler proxy makes TakePhoto call invoke to check permissions before
            // running each pick method.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {

        if (type == 2) {
            result2 = result;

            Log.e("TAG", "上传个人照takeSuccess：" + result.getImages().size() + result.getImages().toString());

            //去除'添加 选项
            for (int i = 0; i < infoBean.getPhoto().size(); i++) {
                // Removes the add tile, so new picks land after the saved photos and the tile can
                // be re-added at the end.
                if (infoBean.getPhoto().get(i).getId().equals("000")) {
                    infoBean.getPhoto().remove(i);
                }
            }

            for (int i = 0; i < result.getImages().size(); i++) {
                // Each local pick gets id "000" plus its index (0000, 0001, …), its local file
                // path as the URL, and state 1. The click handler therefore treats these items as
                // unsaved.
                infoBean.getPhoto().add(new InfoBean.PhotoBean("000" + i, result.getImages().get(i).getOriginalPath(), 1));
            }

            // Adds the add tile back only while below num. For example, with num 9, 3 saved plus 2
            // picked make 5 tiles, so the tile becomes the sixth.
            if (infoBean.getPhoto().size() < num) {
                infoBean.getPhoto().add(new InfoBean.PhotoBean("000", "", 1));
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setNewData(infoBean.getPhoto());
                    rvList.setAdapter(mAdapter);

                    //上传单身封面  直接上传
                    if (ptype == 3) {
                        // Cover mode has no Save button, so the upload starts here. The first
                        // picked image goes to an avatar key; after that succeeds, every picked
                        // image is uploaded under photo/ and sent with ptype 3.
                        String signal = String.valueOf(System.currentTimeMillis() / 1000);//当前秒数
                        if (result2 != null) {

                            //上传完单身封面，之后才能上传图片到 photo文件夹内
                            final String key = "avatar/" + AccountUtils.getUser(MyInfoActivity.this).getUser_id() + "_" + signal + ".jpg";
                            OSSOperUtils.newInstance(MyInfoActivity.this).putObjectMethod(key, result2.getImages().get(0).getOriginalPath(),
                                    new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                        @Override
                                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    httpParams.put("token", AccountUtils.getUserToken(ctx));
                                                    Log.e("TAG", "ptype:--" + ptype);
                                                    // Sends ptype 3 here, since cover mode is the only
                                                    // case that reaches this code.
                                                    httpParams.put("ptype", ptype);
                                                    List<String> paths = new ArrayList<>();
                                                    for (int i = 0; i < result2.getImages().size(); i++) {
                                                        paths.add(result2.getImages().get(i).getOriginalPath());
                                                        LogUtils.e("TAG", "相片路径：" + result2.getImages().get(i).getOriginalPath());
                                                    }
                                                    OSSOperUtils.newInstance(MyInfoActivity.this).upLoad2Oss(paths,
                                                            "photo/", ".png", new OSSOperUtils.OssCallBack() {
                                                                @Override
                                                                public void uploadSussess(boolean isSuccess, ArrayList<String> path) {
                                                                    runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                        }
                                                                    });
                                                                    if (isSuccess) {
                                                                        StringBuffer str = new StringBuffer();
                                                                        for (int i = 0; i < path.size(); i++) {
                                                                            if (str.length() > 0) {
                                                                                str.append(",");
                                                                            }
                                                                            str.append(path.get(i));
                                                                        }
                                                                        LogUtils.e("TAG", "执行3：图片上传成功");
                                                                        httpParams.put("photo", str.toString());
                                                                        mPresenter.editUserInfo(httpParams);
                                                                    } else {
                                                                        ToastUtils.showShortToast("上传失败 请重试");
                                                                    }
                                                                }
                                                            });
                                                }
                                            });


                                        }

                                        // On failure only a toast is shown and no edit request is
                                        // sent.
                                        @Override
                                        public void onFailure(PutObjectRequest request, ClientException clientException,
                                                              ServiceException serviceException) {
                                            ToastUtils.showShortToast("头像修改失败");
                                        }
                                    });
                        }
                    }
                }
            });
        } else if (type == 1){
            // Avatar pick: stored for the next save and previewed immediately by decoding the
            // local file off the UI thread's view code. The server is not contacted until Save.
            result1 = result;
            try {
                final String path = result.getImages().get(0).getOriginalPath();
                FileInputStream fis = new FileInputStream(path);
                // Decodes at full resolution; the bitmap is then handed to the UI thread for the
                // avatar view.
                final Bitmap bitmap = BitmapFactory.decodeStream(fis);
                fis.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iv_touxiang.setImageBitmap(bitmap);
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Equal aspect values of 512 and 512 give a 1:1 ratio, so avatar crops come out square.
     */
    private CropOptions getCropOptions1() {
        int height = Integer.parseInt("512");
        int width = Integer.parseInt("512");
        CropOptions.Builder builder = new CropOptions.Builder();

        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(false);
        return builder.create();
    }

    /**
     * Sets Luban compression to at most 1024 by 1024 pixels and 512000 bytes (500 × 1024), with no
     * progress bar shown.
     */
    private void configCompress(TakePhoto takePhoto) {
        int maxSize = 512000;//500KB
        int width = Integer.parseInt("1024");
        int height = Integer.parseInt("1024");

        boolean showProgressBar = false;

        LubanOptions option = new LubanOptions.Builder().setMaxHeight(height).setMaxWidth(width).setMaxSize(maxSize).create();
        CompressConfig config = CompressConfig.ofLuban(option);

        takePhoto.onEnableCompress(config, showProgressBar);
    }

    @Override
    public void onNetError() {

    }

    List<InfoBean.PhotoBean> data;


    @Override
    public void getPhotoSucess(InfoBean infoBean) {

        this.infoBean = infoBean;
        tv_username.setText(infoBean.getUser_nick_name());
        edit_wx.setText(infoBean.getWei_code());
        // Places the cursor after the loaded text.
        edit_wx.setSelection(infoBean.getWei_code().length());
        if (infoBean.getPhoto().size() < num) {
            infoBean.getPhoto().add(new InfoBean.PhotoBean("000", "", 1));
        }
        XImage.loadImage(iv_touxiang, infoBean.getUser_logo());

        try {
            // A logo state of 1 shows one status badge and 4 shows the other; any other value
            // hides both.
            if (infoBean.getUser_logo_state() == 1) {
                imageUserPhotoStatus.setVisibility(View.VISIBLE);
                imageUserPhotoStatus4.setVisibility(View.GONE);
            } else if (infoBean.getUser_logo_state() == 4) {
                imageUserPhotoStatus4.setVisibility(View.VISIBLE);
                imageUserPhotoStatus.setVisibility(View.GONE);
            }
            else {
                imageUserPhotoStatus.setVisibility(View.GONE);
                imageUserPhotoStatus4.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (infoBean.getPhoto().size() == 0) {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(R.layout.empty_layout);
        } else {
            // Hands the InfoBean's own list to the adapter, so later edits to that list in
            // takeSuccess change what the grid shows once setNewData runs again.
            mAdapter.setNewData(infoBean.getPhoto());
            rvList.setAdapter(mAdapter);
        }

    }

    /**
     * 重新刷新
     */
    @Override
    public void refreshActivity() {
        // Reloads from the server and empties the pending grid pick, which lets the add tile open
        // the picker again.
        hideSoftKeyboard(edit_wx);
        mPresenter.get_user_photo2(sourceType);
        if (result2 != null) {
            result2.getImages().clear();
        }
    }


    @Override
    public void back(View view) {
        // Hides the keyboard for edit_wx when leaving through the back button in the title bar.
        super.back(view);
        hideSoftKeyboard(edit_wx);
    }

    @Override
    public void onBackPressed() {
        // Same keyboard cleanup when leaving with the system back key.
        super.onBackPressed();
        hideSoftKeyboard(edit_wx);
    }


}
