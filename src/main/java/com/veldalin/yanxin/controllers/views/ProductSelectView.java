/*
 * Lists a product's specification variants as tappable chips, marks the one whose id matches the
 * current product and shows its name. setModel stores the product and rebuilds the list. Tapping
 * another variant loads that variant's product through the WX1 manager, closes the current screen
 * and opens a detail page for the loaded product. Only variants other than the current one get a
 * click handler.
 */
package com.veldalin.yanxin.controllers.views;

import android.content.Context;
import android.util.AttributeSet;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.controllers.activitys.WXProductDetailActivity;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.managers.source.interfaces.IWX1Manager;
import com.veldalin.yanxin.models.WXProductGuiGeModel;
import com.veldalin.yanxin.models.WXProductModel;
import com.sn.annotation.SNInjectElement;
import com.sn.controlers.SNLinearLayout;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;

/**
 * Des:
 * 产品 规格选择view
 */
public class ProductSelectView extends SNLinearLayout {
    IWX1Manager wx1Manager;
    
    /**
     * wlGuige holds one inflated chip per variant; tvCurrentName shows the name of the selected
     * one.
     */
    @SNInjectElement(id = R.id.wlGuige)             SNElement wlGuige;
    @SNInjectElement(id = R.id.tvCurrentName)       SNElement tvCurrentName;
    
    WXProductModel model;
    OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public ProductSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProductSelectView(Context context) {
        super(context);
        initViews();
    }

    void initViews(){
        wx1Manager = ManagerFactory.instance($).createWX1Manager();
        $.layoutInflateResId(R.layout.view_product_select,this,this);

        // Clears any children the inflated layout already has, so the list is empty until setModel
        // is called.
        wlGuige.removeAllChild();
    }

    /**
     * Each call replaces the model and rebuilds the chips from scratch.
     */
    public void setModel(WXProductModel productModel){
        model = productModel;
        initGuige();
    }

    public void initGuige(){
        // Cleared first so a rebuild never duplicates chips; a null model or an empty variant list
        // leaves the area empty.
        wlGuige.removeAllChild();
        if (model!=null && model.getGuige()!=null && model.getGuige().size()>0){
            for (WXProductGuiGeModel geModel : model.getGuige()) {
                SNElement element =  $.layoutInflateResId(R.layout.view_product_guige);                    
                element.tag(geModel);
                element.find(R.id.tvGuigeName).text(geModel.getName());

                // The variant whose id equals the product's own id is the one being viewed, so it
                // is drawn selected and gets no click handler.
                if (geModel.getId().equals(model.getId())){
                    element.find(R.id.tvGuigeName).toView().setSelected(true);
                    element.find(R.id.tvGuigeName).textColor($.util.colorParse("#fff"));
                    tvCurrentName.text(geModel.getName());
                }else {
                    element.find(R.id.tvGuigeName).toView().setSelected(false);
                    element.textColor($.util.colorParse("#2d2d2d"));
                    
                    element.click(new SNOnClickListener() {
                        @Override
                        public void onClick(SNElement snElement) {
                            final WXProductGuiGeModel guigeModel = snElement.tag();
                            // The loading indicator covers the request and is closed first in the
                            // callback, on both success and failure.
                            $.openLoading();
                            wx1Manager.getProduct(guigeModel.getId(), new AsyncManagerListener() {
                                @Override
                                public void onResult(AsyncManagerResult result) {
                                    $.closeLoading();
                                    if (result.isSuccess()){
                                        // The current activity finishes before the new detail page
                                        // opens, so going back does not return to the old variant.
                                        $.finish(); // 关闭产品详细页面
                                        WXProductDetailActivity.open($,result.getResult(WXProductModel.class)); // 打开新页面
                                    }else {
                                        // On failure the current page stays open and the result's
                                        // message is shown.
                                        $.toast(result.getMessage(),1);
                                    }
                                }
                            });
                        }
                    });
                }
                wlGuige.add(element);
            }
        }
    }


    public interface OnSelectListener{
        /**
         * 选择变化
         * @param model
         */
        void onSelect(WXProductModel model);
    }
}
