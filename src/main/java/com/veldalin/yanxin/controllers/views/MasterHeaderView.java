/*
 * Builds the home page header: a banner carousel at half the screen width and up to eight category
 * buttons in two rows of four. dataIn starts a one-time load that fetches categories through the
 * WX1 manager and hands them to initCates. initSliders starts the carousel and hides the loading
 * indicator. The nested loader passes each slide back to bindImage, which sets the picture and a
 * click that either reports onShowMasters or opens the link in the app. Category clicks record a
 * statistics event and report onShowCatItem, and both events carry the header height.
 */
package com.veldalin.yanxin.controllers.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.cores.mgview.MGImages;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.app.interfaces.IAppManager;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.ITongjiManager;
import com.veldalin.yanxin.managers.source.interfaces.IWX1Manager;
import com.veldalin.yanxin.models.WXBannerModel;
import com.veldalin.yanxin.models.WXProductCateModel;
import com.sn.annotation.SNInjectElement;
import com.sn.controlers.SNImageView;
import com.sn.controlers.SNLinearLayout;
import com.sn.interfaces.SNOnClickListener;
import com.sn.interfaces.SNThreadDelayedListener;
import com.sn.main.SNElement;
import com.sn.main.SNManager;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.transformer.StackTransformer;

import java.util.List;

/**
 * Des:
 * 首页头
 */
public class MasterHeaderView extends SNLinearLayout {
    /**
     * Managers obtained from ManagerFactory in initView, which both constructors call before any
     * load or click can use them.
     */
    IAppManager appManager;
    IWX1Manager iwx1Manager;
    ITongjiManager tongjiManager;
    
    /**
     * lbMain is the carousel and ivLoading the indicator shown while the carousel has not started.
     */
    @SNInjectElement(id = R.id.lbMain)        SNElement lbMain;
    @SNInjectElement(id = R.id.ivLoading)   SNElement  ivLoading;

    /**
     * Category rows: cateBox holds the first four categories and cateBox2 the next four.
     */
    @SNInjectElement(id = R.id.cateBox)      SNElement  cateBox;

    @SNInjectElement(id = R.id.cateBox2)     SNElement  cateBox2;
    
    /**
     * isInData makes dataIn run once per instance; isBannerStart records that initSliders has run,
     * so the delayed loading check leaves the indicator hidden.
     */
    boolean isInData = false;
    boolean isBannerStart = false;
    
    public MasterHeaderView(Context context) {
        super(context);
        initView();
    }

    public MasterHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Shared setup for both constructors: creates the managers, inflates view_master_header into
     * this view, then sizes the carousel.
     */
    void initView(){
        appManager = ManagerFactory.instance($).createAppManager();
        iwx1Manager = ManagerFactory.instance($).createWX1Manager();
        tongjiManager = ManagerFactory.instance($).createTongjiManager();
        
        $.layoutInflateResId(R.layout.view_master_header,$this,this);

        // Keeps a 600:300 aspect ratio, half the screen width; a 1080 px wide screen gives
        // 1080/600*300 = 540 px.
        lbMain.height((int)($.displaySize().getWidth()/600f*300));
    }

    /**
     * Later calls return at once because isInData is set before any work starts.
     */
    public void dataIn(){
        if (isInData){
            return;
        }
        isInData = true;

        // The loading indicator appears only after 200 ms.
        $.util.threadDelayed(200, new SNThreadDelayedListener() {
            @Override
            public void onFinish() {
                // If initSliders has already run within the 200 ms, the indicator stays hidden, so
                // a fast load never flashes it.
                ivLoading.visible(isBannerStart ? View.GONE : View.VISIBLE);
            }
        });

        // 加载轮播广告
        MGImages.create($,lbMain).initMasterSliders();

        // 首页类型
        iwx1Manager.getCates(new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult result) {
                // Only a successful result fills the categories; on failure both rows stay empty
                // and cateheight stays 0.
                if (result.isSuccess()){
                    initCates(result.getResult(List.class));
                }
            }
        });
    }

    /**
     * 首页banner
     * @param banners
     */
    public void initSliders(List<WXBannerModel> banners){
        // Each item of the list given to setImages reaches MasterHeaderImageLoader.displayImage,
        // which casts it back to WXBannerModel; slides advance every 5000 ms.
        lbMain.toView(Banner.class)
                .setImages(banners)
                .setDelayTime(5000)
                .setBannerAnimation(StackTransformer.class)
                .setImageLoader(new MasterHeaderImageLoader(this))
                .start();

        // Hides the indicator and sets the flag the delayed check in dataIn reads, so whichever of
        // the two runs last, the indicator ends hidden.
        ivLoading.visible(View.GONE);
        isBannerStart = true;
    }

    /**
     * 绑定广告图
     * @param bannerImage
     * @param element
     */
    void bindImage(final WXBannerModel bannerImage,final SNElement element){
        // Picasso loads the banner picture into the ImageView that the carousel created through
        // createImageView.
        Picasso.with($.getContext()).load(bannerImage.getImg()).into(element.toView(ImageView.class));

        element.click(new SNOnClickListener() {
            @Override
            public void onClick(SNElement snElement) {
                // A URL whose lowercased form contains the masters marker string is handled in the
                // app via showMasters; every other URL goes to the app manager's in-app opener.
                if (bannerImage.getUrl().toLowerCase().contains("masters.shop.example")){
                    // 展示老师
                    showMasters();
                }else {
                    appManager.openUrlInApp(bannerImage.getUrl());
                }
            }
        });
    }

    /**
     * headerheight is the carousel height plus cateheight, which stays 0 until initCates has laid
     * out categories.
     */
    void showMasters(){
        Intent intent = new Intent();
        intent.putExtra("headerheight",lbMain.height()+cateheight);
        $.fireAppEventListener("onShowMasters",intent);
    }

    /**
     * typeId must be a decimal integer string because it goes through Integer.parseInt before
     * being sent as catid.
     */
    void showListItem(String typeId){
        Intent intent = new Intent();
        intent.putExtra("catid",Integer.parseInt(typeId));
        intent.putExtra("headerheight",lbMain.height() + cateheight);
        $.fireAppEventListener("onShowCatItem",intent);
    }


    /**
     * 产品分类
     * @param cates
     */
    int cateheight = 0;
    /**
     * Builds one button per category, at most eight, each a quarter of the screen width, then
     * stores the height of the rows in cateheight. Null or empty input returns early and leaves
     * cateheight at 0.
     */
    void initCates(List<WXProductCateModel> cates){
        if (cates==null || cates.size()<=0){
            return;
        }

        int itemWidth    = $.displaySize().getWidth();
        
        int cols = 4;
        float spacing    = 0;
        
        int pxSpacing = $.px(spacing);
        
        // With spacing 0 this is simply width/4; a 1080 px screen gives (1080-0)/4 - 0 = 270 px
        // per button.
        int cateItemWidth = (itemWidth-pxSpacing)/cols - pxSpacing;
        
        int i= 0;
        for (WXProductCateModel cate : cates) {

            final SNElement cateItem = $.layoutInflateResId(R.layout.view_master_header_cate_item);
            cateItem.tag(cate);
            cateItem.click(new SNOnClickListener() {
                @Override
                public void onClick(SNElement snElement) {
                    // Clears the highlight from every button in both rows before marking the
                    // clicked one, so exactly one title shows white on red.
                    for (int i = 0;i<cateBox.childCount();i++){
                        cateBox.childAt(i).find(R.id.iv_cate_item_title).textColor(Color.BLACK);
                        cateBox.childAt(i).find(R.id.iv_cate_item_title).backgroundColor(Color.TRANSPARENT);
                        
                    }
                    for (int i = 0;i<cateBox2.childCount();i++){
                        cateBox2.childAt(i).find(R.id.iv_cate_item_title).textColor(Color.BLACK);
                        cateBox2.childAt(i).find(R.id.iv_cate_item_title).backgroundColor(Color.TRANSPARENT);
                    }
                    snElement.find(R.id.iv_cate_item_title).textColor(Color.WHITE);
                    snElement.find(R.id.iv_cate_item_title).backgroundColor(Color.RED);

                    // Reads back the category stored as the tag when this button was built.
                    WXProductCateModel cate = snElement.tag();
                    
                    /**
                     * typeid：
                     （1：宝宝金）
                     （6：早教卡片）
                     （4：孕产辅导课程）
                     （2：早教课） 
                     （5：育儿图文课）
                     （7：育儿音频课）
                     （3：爱婴货）
                     （8：其他类型4）
                     * 1100 门票
                     * 1101 卡
                     * 1102 	月子
                     * 1103 早教课
                     * 1104 育儿图
                     * 1105 育儿音
                     * 1106 爱婴货
                     * 1107   其他
                     */
                    if (cate.getId().equals("1")){
                        tongjiManager.event("1100");
                    }
                    if (cate.getId().equals("6")){
                        tongjiManager.event("1101");
                    }
                    if (cate.getId().equals("4")){
                        tongjiManager.event("1102");
                    }
                    if (cate.getId().equals("2")){
                        tongjiManager.event("1103");
                    }
                    if (cate.getId().equals("5")){
                        tongjiManager.event("1104");
                    }
                    if (cate.getId().equals("7")){
                        tongjiManager.event("1105");
                    }
                    if (cate.getId().equals("3")){
                        tongjiManager.event("1106");
                    }
                    if (cate.getId().equals("8")){
                        tongjiManager.event("1107");
                    }
                    
                    // Runs for every category, including ids that matched none of the event checks
                    // above.
                    showListItem(cate.getId());

                }
            });
            LinearLayout.LayoutParams lpcateItem = new LinearLayout.LayoutParams(cateItemWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
            lpcateItem.rightMargin = $.px(spacing);
            
            cateItem.find(R.id.iv_cate_item_title).text(cate.getName());
            
            // i counts the buttons added so far: indices 0 to 3 fill the first row and 4 to 7 fill
            // the second.
            if (i<=3){
                cateBox.add(cateItem,lpcateItem);
            }

            if (i>3){
                cateBox2.add(cateItem,lpcateItem);
            }

            // Stops after the eighth button, so any further categories are ignored.
            if (++i >= 8){
                break;
            }
        }

        // Marks the first category as selected by default; the early return above guarantees
        // cateBox has a child here.
        cateBox.childAt(0).find(R.id.iv_cate_item_title).textColor(Color.WHITE);
        cateBox.childAt(0).find(R.id.iv_cate_item_title).backgroundColor(Color.RED);

        // One row is one button width plus spacing, e.g. 270 px; with five to eight categories
        // there are two rows, (270 + 0) * 2 - $.px(16f).
        cateheight = $.px(spacing) + cateItemWidth;
        if (i>4){
            cateheight = (cateItemWidth + $.px(spacing)) *2 - $.px(16f);
        }

    }
    ///////////////////////////////////////////////////////////////////////////////////////////
    //// 广告图片加载器
    ///////////////////////////////////////////////////////////////////////////////////////////

    public static class MasterHeaderImageLoader extends ImageLoader{

        /**
         * The header whose bindImage does the binding, plus its SNManager, reused to create the
         * image views.
         */
        MasterHeaderView headerView;
        SNManager $;

        public MasterHeaderImageLoader(MasterHeaderView headerView){
            this.$ = headerView.$;
            this.headerView = headerView;
        }

        @Override
        public ImageView createImageView(Context context) {
            // Called by the banner library for each slide; FIT_XY with adjustViewBounds stretches
            // the picture to fill the slide.
            SNElement imageView = $.create(new SNImageView($.getActivity()));
            imageView.scaleType(ImageView.ScaleType.FIT_XY);
            imageView.adjustViewBounds(true);
            return imageView.toView(ImageView.class);
        }

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is one element of the list given to setImages in initSliders, so it is a
            // WXBannerModel here.
            headerView.bindImage((WXBannerModel)path,new SNElement(imageView));
        }
    }
}
