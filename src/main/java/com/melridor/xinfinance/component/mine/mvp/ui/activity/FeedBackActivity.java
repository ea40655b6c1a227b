/*
 * Runs the feedback screen: the user picks a category from a three-column grid, types a
 * description that refuses emoji, may give an order number, and attaches up to four pictures from
 * the camera or the gallery. initData sets up both lists and their listeners and then asks the
 * presenter for the categories, which arrive in showFeedBackTypes and are also saved per user id
 * through SPUtils as a fallback. Each captured or picked picture is compressed in onActivityResult
 * and passed to presenter.uploadImage, and onFeedBackSuccess appends each string it receives to
 * imagePaths. On submit those strings are joined with commas and sent with the selected sort, the
 * cleaned text and the order field.
 */
package com.melridor.xinfinance.component.mine.mvp.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.melridor.xinfinance.commonres.util.FileUtils;
import com.melridor.xinfinance.commonsdk.base.BaseActivity;
import com.melridor.xinfinance.commonsdk.bean.UserEntity;
import com.melridor.xinfinance.commonsdk.util.OssClientUtils;
import com.melridor.xinfinance.commonsdk.util.UserRouteUtils;
import com.melridor.xinfinance.component.mine.R;
import com.melridor.xinfinance.component.mine.di.FeedBackComponent;
import com.melridor.xinfinance.component.mine.mvp.contract.FeedBackContract;
import com.melridor.xinfinance.component.mine.mvp.model.entity.FeedBackTypeBean;
import com.melridor.xinfinance.component.mine.mvp.presenter.FeedBackPresenter;
import com.melridor.xinfinance.component.mine.mvp.ui.adapter.FeedBackTypeAdapter;
import com.melridor.xinfinance.component.mine.mvp.ui.adapter.FeedbackImageAdapter;
import com.nanchen.compresshelper.CompressHelper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import static com.jess.arms.utils.Preconditions.checkNotNull;

/**
 * 意见反馈
 */
@Route(path = "/mine/FeedBackActivity")
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.View2 {

    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.tv_text_quantity)
    TextView tvTextQuantity;
    @BindView(R.id.et_feed_content)
    EditText etFeedContent;
    @BindView(R.id.et_feed_content_order)
    EditText etFeedContentOrder;
    @BindView(R.id.tv_picture_quantity)
    TextView tvPictureQuantity;
    @BindView(R.id.rv_image_list)
    RecyclerView rvImageList;
    @BindView(R.id.sv_feedback)
    ScrollView svFeedback;
    @BindView(R.id.rv_feedback_type)
    RecyclerView rvFeedBackType;
    @BindView(R.id.rl_feed_back_order)
    RelativeLayout rlFeedBackOrder;
    /**
     * Strings received through onFeedBackSuccess; imageAdapter shows this list directly, the
     * add-picture footer goes away when it reaches four, and submit joins it into imageUrls.
     */
    private List<String> imagePaths = new ArrayList<>();
    private FeedbackImageAdapter imageAdapter;
    /**
     * Target file for the camera, set by openCamera; it is saved in onSaveInstanceState and
     * restored in initData under the key "imageFile" so onActivityResult can still find it after
     * the activity is recreated.
     */
    private File imageFile;
    /**
     * Backing list of typeAdapter, changed in place so notifyDataSetChanged shows the new state.
     */
    private List<FeedBackTypeBean> feedBackTypes = new ArrayList<>();
    private FeedBackTypeAdapter typeAdapter;
    /**
     * Rebuilt from an empty string on every submit tap.
     */
    private String imageUrls = "";
    private String content = "";
    /**
     * Sort of the chosen category, sent with submitFeedBack; it starts at 1 and changes only when
     * a category is clicked.
     */
    private int sort = 1;

    /**
     * Starts at 0, the entry that showFeedBackTypes marks as selected.
     */
    private int selectedTypePos;//选中的类型位置
    /**
     * Only used to prefill the order field; submit reads the field itself.
     */
    private String orderSn = "";

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the presenter
        // that initData and the click handlers call.
        FeedBackComponent.builder().appComponent(appComponent).view(this)
                .build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtil.setLightMode(this);
        if (savedInstanceState != null && savedInstanceState.getString("imageFile") != null) {
            imageFile = new File(savedInstanceState.getString("imageFile"));
        }
        setTitle("意见反馈");
        svFeedback.setPadding(0, 0, 0, 0);
        Bundle bundle = getIntent().getExtras();
        // getExtras() is used without a null check, so the activity must be started with an extras
        // bundle; a missing "sn" key gives the empty string and the field stays blank.
        orderSn = bundle.getString("sn", "");
        if (!orderSn.equals("")) {
            etFeedContentOrder.setText(orderSn);
        }
        initRecyclerViews();
        initImageFooter();
        initListeners();
        presenter.getFeedBackTypes();
    }

    private void initRecyclerViews() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvFeedBackType.setLayoutManager(layoutManager);
        typeAdapter = new FeedBackTypeAdapter(R.layout.item_feedback_type_list, feedBackTypes);
        rvFeedBackType.setAdapter(typeAdapter);
        // This empty view shows while feedBackTypes has no entries, which is the case if
        // showFeedBackTypes found neither server nor cached data.
        View emptyView = LayoutInflater.from(FeedBackActivity.this).inflate(R.layout.public_list_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_public_list_empty);
        tvEmpty.setText("暂无反馈");
        typeAdapter.setEmptyView(emptyView);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImageList.setLayoutManager(layoutManager1);
        imageAdapter = new FeedbackImageAdapter(R.layout.item_feedback_img_list, imagePaths);
        rvImageList.setAdapter(imageAdapter);
        // A blank header dip2px(16.0F) wide gives the horizontal image row the same leading gap
        // that initImageFooter uses between cells.
        View headerView=new View(FeedBackActivity.this);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ArmsUtils.dip2px(FeedBackActivity.this,16.0F),ViewGroup.LayoutParams.WRAP_CONTENT));
        imageAdapter.addHeaderView(headerView);
        imageAdapter.getHeaderLayout().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    private void initListeners() {
        // Clears the flag on the entry at selectedTypePos, sets it on the clicked entry and copies
        // that entry's sort; the order block is shown only for a category with id 1.
        // selectedTypePos is updated after the redraw because until then it still names the old
        // entry.
        typeAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            FeedBackTypeBean selectedBefore = feedBackTypes.get(selectedTypePos);
            selectedBefore.setSelect(false);
            feedBackTypes.set(selectedTypePos, selectedBefore);
            FeedBackTypeBean selectedNow = feedBackTypes.get(position);
            selectedNow.setSelect(true);
            feedBackTypes.set(position, selectedNow);
            if(selectedNow.getId()==1){
                rlFeedBackOrder.setVisibility(View.VISIBLE);
            }else{
                rlFeedBackOrder.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            selectedTypePos = position;
            sort = selectedNow.getSort();
        });
        imageAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (view.getId() == R.id.iv_img_delete) {
                // Removing one leaves fewer than four images, the count at which onFeedBackSuccess
                // calls removeAllFooterView(). So the view from getFooterLayout() is made visible
                // again and the count text is refreshed.
                imagePaths.remove(position);
                adapter.notifyDataSetChanged();
                adapter.getFooterLayout().setVisibility(View.VISIBLE);
                tvPictureQuantity.setText("请提供相关问题的截图或照片（" + imagePaths.size() + "/4）");
                // After the four-image removal getFooterLayoutCount is 0, so a new add-picture
                // footer is built; otherwise the existing one is kept.
                if (imageAdapter.getFooterLayoutCount() == 0) {
                    initImageFooter();
                }
            }
        });

        //点空白隐藏键盘
        svFeedback.setOnTouchListener((v, event) -> {
            KeyboardUtils.hideSoftInput(FeedBackActivity.this);
            // Returning false leaves the touch unconsumed, so the ScrollView still scrolls after
            // the keyboard is hidden.
            return false;
        });
        // The super calls run the emoji filter in EmojiWatcher.onTextChanged; afterTextChanged
        // then shows the length against 240 and makes the toolbar action clickable only while the
        // field holds text.
        etFeedContent.addTextChangedListener(new EmojiWatcher(this) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                tvTextQuantity.setText(s.length() + "/240");
                toolbarRight.setClickable(s.length() != 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
    }

    //从相册获取图片
    //通过ACTION_PICK隐式意图调用系统相册，在onActivityResult()获取图片的uri
    private void openGallery() {
        // The chosen image comes back as a Uri in the result Intent's data.
        Intent pickIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent chooser = Intent.createChooser(pickIntent, "请选择图片");
        // Request code 101 selects the gallery branch of onActivityResult.
        startActivityForResult(chooser, 101);
    }


    /**
     * 打开相机
     */
    private void openCamera() {
        // Creates a uniquely named .jpg in an image directory on external storage and asks the
        // camera app to write into it; onActivityResult then reads the picture from imageFile, not
        // from the result Intent.
        String cameraPath = Environment.getExternalStorageDirectory().getPath() + "/image/";

        cameraPath = FileUtils.ensureDirectory(cameraPath);
        String imagePath = OssClientUtils.generateFileName() + ".jpg";
        imageFile = new File(cameraPath, imagePath);
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//Android 7.0拍照适配
            cameraIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.xin_finance.fileprovider", imageFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            Uri uri = Uri.fromFile(imageFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        try {
            // Request code 100 selects the camera branch of onActivityResult; if no app handles
            // the capture intent a toast is shown instead.
            startActivityForResult(cameraIntent, 100);
        } catch (ActivityNotFoundException e) {
            showToast("没有找到相机");
        }
    }

    /**
     * Builds the add-picture cell at the end of the image row; tapping it opens a bottom dialog to
     * take a photo, choose one or cancel.
     */
    private void initImageFooter() {
        // Four image cells and five gaps share the width. If ArmsUtils.getScreenWidth returns 1080
        // and ArmsUtils.dip2px returns 48 for 16.0F, imageW is (1080 - 240) / 4 = 210.
        int imageW = (ArmsUtils.getScreenWidth(FeedBackActivity.this) - ArmsUtils.dip2px(FeedBackActivity.this, 16.0F) * 5) / 4;
        View footerView = LayoutInflater.from(FeedBackActivity.this).inflate(R.layout.footer_feed_img_list, null);
        RelativeLayout footerLayout = footerView.findViewById(R.id.footer_feedback_root);
        ImageView addImage = footerView.findViewById(R.id.iv_footer_add_img);
        // The cell is one gap wider than the image and dip2px(6.0F) taller, and the image sits on
        // its bottom edge.
        footerLayout.setLayoutParams(new ViewGroup.LayoutParams(ArmsUtils.dip2px(FeedBackActivity.this, 16.0F) + imageW, ArmsUtils.dip2px(FeedBackActivity.this, 6.0F) + imageW));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageW, imageW);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addImage.setLayoutParams(params);
        imageAdapter.addFooterView(footerView);
        // The footer container gets the same width as the cell, imageW plus one gap, with height
        // wrapping it.
        imageAdapter.getFooterLayout().setLayoutParams(new LinearLayout.LayoutParams(imageW + ArmsUtils.dip2px(FeedBackActivity.this, 16.0F), LinearLayout.LayoutParams.WRAP_CONTENT));
        // The listener sits on the footer container, and this method sets it again each time it
        // builds a footer.
        imageAdapter.getFooterLayout().setOnClickListener((View view) -> {
            DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(R.layout.pop_select_photo_view))
                    .setGravity(Gravity.BOTTOM)
                    .setCancelable(true)
                    .setContentBackgroundResource(R.color.public_color_transparent)
                    .setOnClickListener((dialog1, view1) -> {
                        int id = view1.getId();
                        if (id == R.id.take_photo_tv) {
                            // Taking a photo needs camera and storage-write permission because the
                            // file is written to external storage; choosing from the gallery asks
                            // only for storage. In every case the dialog is dismissed whether
                            // permission is granted or denied.
                            PermissionUtils.permission(Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    openCamera();
                                    dialog1.dismiss();
                                }

                                @Override
                                public void onDenied() {
                                    showToast("请开启相关权限");
                                    dialog1.dismiss();
                                }
                            }).request();
                        } else if (id == R.id.select_photo_tv) {
                            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ).callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    openGallery();
                                    dialog1.dismiss();
                                }

                                @Override
                                public void onDenied() {
                                    showToast("请开启相关权限");
                                    dialog1.dismiss();
                                }
                            }).request();
                        } else if (id == R.id.pop_select_cancel_tv) {
                            dialog1.dismiss();
                        }
                    }).create().show();
        });
    }

    /**
     * 加载缓存帮助类型数据
     * @return
     */
    private List<FeedBackTypeBean> loadCachedFeedBackTypes(){
        // Reads the string saved by cacheFeedBackTypes under the current user's id and returns
        // null when it is empty or absent.
        String strFeedBackType = SPUtils.getInstance(Context.MODE_PRIVATE).getString(String.valueOf(UserEntity.getUser().getId()), "");
        if(strFeedBackType.equals("")){
            return null;
        }else{
            List<FeedBackTypeBean> cachedList = new ArrayList<>();
            // Example: "-Bug-Idea" splits into "", "Bug" and "Idea"; the empty first piece is
            // skipped, giving Bug with sort 1 and Idea with sort 2.
            String[] split = strFeedBackType.split("-");
            int sort=1;
            for (String s : split) {
                //缓存串以"-"开头，跳过空段
                if (s.isEmpty()) {
                    continue;
                }
                FeedBackTypeBean feedBackTypeBean=new FeedBackTypeBean();
                feedBackTypeBean.setDescription(s);
                // Sort comes from position in the string, and entries get only a description and a
                // sort, no id.
                feedBackTypeBean.setSort(sort++);
                cachedList.add(feedBackTypeBean);
            }
            return cachedList;
        }
    }
    /**
     * 缓存帮助类型数据
     * @param feedBackTypeList
     */
    private void cacheFeedBackTypes(List<FeedBackTypeBean> feedBackTypeList){
        // Each description is prefixed with "-", so Bug and Idea become "-Bug-Idea"; sort and id
        // are not stored. The key is the user id, so each account keeps its own list.
        String strFeedBackType="";
        for (FeedBackTypeBean feedBackTypeBean : feedBackTypeList) {
            strFeedBackType=strFeedBackType+"-"+feedBackTypeBean.getDescription();
        }
        SPUtils.getInstance(Context.MODE_PRIVATE).put(String.valueOf(UserEntity.getUser().getId()),strFeedBackType);
    }
    @Override
    public void showFeedBackTypes(List<FeedBackTypeBean> feedBackTypeList) {
        //远程获取到的数据
        if (feedBackTypeList != null && feedBackTypeList.size() > 0) {
            feedBackTypes.addAll(feedBackTypeList);
            //缓存帮助类型数据
            cacheFeedBackTypes(feedBackTypeList);
        } else {//使用缓存数据
            List<FeedBackTypeBean> cachedFeedBackTypes = loadCachedFeedBackTypes();
            if (cachedFeedBackTypes != null && cachedFeedBackTypes.size() > 0) {
                feedBackTypes.addAll(cachedFeedBackTypes);
            } else {//什么数据都没有加载出来，不处理
                return;
            }
        }
        // The first entry is marked selected to match selectedTypePos 0; its sort is not copied,
        // so sort keeps 1 until a click. The order block follows the same id-1 rule as the click
        // listener.
        FeedBackTypeBean feedBackTypeBean = feedBackTypes.get(0);
        feedBackTypeBean.setSelect(true);
        if(feedBackTypeBean.getId()==1){
            rlFeedBackOrder.setVisibility(View.VISIBLE);
        }
        feedBackTypes.set(0, feedBackTypeBean);
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * 图片上传成功，加入图片列表
     *
     * @param data
     */
    @Override
    public void onFeedBackSuccess(String data) {
        imagePaths.add(data);
        imageAdapter.notifyDataSetChanged();
        if (imagePaths.size() == 4) {
            imageAdapter.removeAllFooterView();//隐藏footer
        }
        tvPictureQuantity.setText("请提供相关问题的截图或照片（" + imagePaths.size() + "/4）");
    }

    @OnClick({R.id.toolbar_right, R.id.btn_feed_back_commit})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The toolbar action routes to the user's feedback list; the commit button builds and
        // sends the submission.
        if (id == R.id.toolbar_right) {
            //我的意见反馈
            UserRouteUtils.routeToTopActivity("/mine/MyFeedBackActivity");
        } else if (id == R.id.btn_feed_back_commit) {
            imageUrls = "";
            if (imagePaths.size() != 0) {
                // Each path gets a trailing comma and the last comma is then dropped, so ["a","b"]
                // becomes "a,b"; the size check keeps deleteCharAt off an empty builder.
                StringBuilder imageUrlStrBuilder = new StringBuilder();
                for (String url : imagePaths) {
                    url += ",";
                    imageUrlStrBuilder.append(url);
                }
                imageUrls = imageUrlStrBuilder.deleteCharAt(imageUrlStrBuilder.length() - 1).toString();
            }
            content = etFeedContent.getText().toString().trim();
            // Newlines become spaces after trimming, so "a\nb" is sent as "a b"; the empty check
            // runs after trim, so text made only of whitespace is rejected.
            content = content.replaceAll("\n", " ");
            if (TextUtils.isEmpty(content)) {
                showToast("请填写详细问题或意见");
                return;
            }
            // Read at submit time, so any edit to the prefilled number is what gets sent, whether
            // or not the order block is visible; this local hides the orderSn field.
            String orderSn= etFeedContentOrder.getText().toString();
            presenter.submitFeedBack(sort, content, imageUrls,orderSn);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageFile != null) {
            outState.putString("imageFile", imageFile.getPath());
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onErrorRetry() {

    }

    @Override
    public void showToast(@NonNull String message) {
        // checkNotNull rejects a null message before it reaches showMessage.
        checkNotNull(message);
        showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Uri sourceUri = null;
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    // imageFile comes back from instance state if the activity was recreated
                    // while the camera was open.
                    if (imageFile != null) {
                        sourceUri = Uri.fromFile(imageFile);
                    } else {
                        showToast("照片获取失败，请从相册中手动选取");
                        return;
                    }
                }
                break;
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera file Uri and this gallery Uri both go through
                    // FileUtils.getPathFromUri below.
                    sourceUri = data.getData();

                }
                break;
            default:
                break;
        }
        if (sourceUri == null) {
            return;
        }

        String sourcePath = FileUtils.getPathFromUri(getApplicationContext(), sourceUri);
        File oldFile = new File(sourcePath);
        File newFile = new CompressHelper.Builder(this)
                .setQuality(90)
                .setMaxWidth(1080.0F)
                .setMaxHeight(1920.0F)
                .build()
                .compressToFile(oldFile);
        String newFilePath = newFile.getAbsolutePath();

        //上传到服务器
        presenter.uploadImage(newFilePath);
    }

    /**
     * 内容监听器
     */
    public class EmojiWatcher implements TextWatcher {
        private Context context;

        public EmojiWatcher(Context context) {
            this.context = context;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // count - before >= 1 means characters were added; the new text spans start + before
            // to start + count, e.g. two characters typed at 5 replacing none give 5..7. If that
            // span matches, a toast is shown and the span is deleted from the live text, which the
            // cast requires to be a SpannableStringBuilder.
            if (count - before >= 1) {//count为real input
                CharSequence emoji = s.subSequence(start + before,
                        count + start);
                if (containsEmoji(emoji.toString())) {
                    Toast.makeText(context, "不支持emoji表情", Toast.LENGTH_SHORT)
                            .show();
                    ((SpannableStringBuilder) s).delete(start + before,
                            count + start);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

        /**
         * 校验内容中是否包含emoji表情
         *
         * @param content
         * @return
         */
        private boolean containsEmoji(String content) {
            // Returns whether any part of the text matches the pattern; the pattern is compiled
            // again on each call.
            Pattern emoji = Pattern
                    .compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\ud83e\udc00-\ud83e\udfff]|[\u2100-\u2bff]|[0-\u007f][\u20d0-\u20ff]|[\u00a9\u00ae]");
            if (emoji.matcher(content).find()) {
                return true;
            }
            return false;
        }
    }
}
