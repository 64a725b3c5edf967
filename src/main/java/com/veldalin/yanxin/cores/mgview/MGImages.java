/*
 * Loads banners through the WX1 manager and shows them in the wrapped element. If the element sits
 * inside a MasterHeaderView, the banner list goes to that header and nothing else is built.
 * Otherwise each banner becomes an ImageView that Picasso fills, and clicking it opens the
 * banner's url in the in-app web view. Those views are then bound to the element as an
 * SNScrollable. A failed or refused request leaves the element untouched.
 */
package com.veldalin.yanxin.cores.mgview;

import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

import com.veldalin.yanxin.controllers.views.MasterHeaderView;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.managers.async.AsyncManagerResult;
import com.veldalin.yanxin.managers.async.listeners.AsyncManagerListener;
import com.veldalin.yanxin.models.WXBannerModel;
import com.sn.controlers.SNScrollable;
import com.sn.interfaces.SNOnClickListener;
import com.sn.main.SNElement;
import com.sn.main.SNManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/** Fills an image slider with the banners from the server; inside a MasterHeaderView the header shows them itself. */
public class MGImages {
    SNManager $;
    SNElement element;

    MGImages(SNManager $, SNElement element) {
        this.$ = $;
        this.element = element;
    }

    public static MGImages create(SNManager $, SNElement element) {
        return new MGImages($, element);
    }

    public void initHomeSliders() {
        initMasterSliders();
    }

    public void initMasterSliders() {
        ManagerFactory.instance($).createWX1Manager().getBanners(new AsyncManagerListener() {
            @Override
            public void onResult(AsyncManagerResult r) {
                if (!r.isSuccess()) {
                    return;
                }
                // The cast is unchecked, and each element is used below as a WXBannerModel.
                List<WXBannerModel> banners = r.getResult(List.class);
                // Walks every ancestor up to the root, so the header is found however deep the
                // element is nested; the nearest MasterHeaderView wins.
                for (ViewParent p = element.toView().getParent(); p != null; p = p.getParent()) {
                    if (p instanceof MasterHeaderView) {
                        ((MasterHeaderView) p).initSliders(banners);
                        return;
                    }
                }
                List<View> views = new ArrayList<>();
                for (WXBannerModel banner : banners) {
                    ImageView iv = new ImageView($.getContext());
                    // FIT_XY stretches the picture to fill the view and does not keep its aspect
                    // ratio.
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    Picasso.with($.getContext()).load(banner.getImg()).into(iv);
                    $.create(iv).click(new SNOnClickListener() {
                        @Override
                        public void onClick(SNElement e) {
                            ManagerFactory.instance($).createAppManager().openUrlInApp(banner.getUrl());
                        }
                    });
                    views.add(iv);
                }
                // An empty banner list binds an empty view list.
                element.toView(SNScrollable.class).bindData(views);
            }
        });
    }
}
