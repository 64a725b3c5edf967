/*
 * Shows one lesson's details: its title, lesson count, difficulty, number of learners, intro, and
 * provider name and avatar go into text and image views, and its description is rendered as HTML
 * in a web view. The lesson can arrive before or after the views are injected, so both
 * setLessonModel and onLoadElement call dataInView, and only the later call fills the screen.
 */
package com.veldalin.yanxin.controllers.fragments;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.managers.ManagerFactory;
import com.veldalin.yanxin.models.LessonModel;
import com.sn.annotation.SNInjectElement;
import com.sn.main.SNElement;

public class LessonDetailFragment extends BaseFragment
{
    LessonModel lessonModel;

    @SNInjectElement(id = R.id.iv_provider_avatar) SNElement ivProviderAvatar;
    @SNInjectElement(id = R.id.tv_provider_name) SNElement tvProviderName;
    @SNInjectElement(id=R.id.tv_title) SNElement tvTitle;
    @SNInjectElement(id=R.id.tv_buynum) SNElement tvBuynum;
    @SNInjectElement(id=R.id.tv_count) SNElement tvCount;
    @SNInjectElement(id=R.id.tv_difficulty) SNElement tvDifficulty;
    @SNInjectElement(id=R.id.tv_descript) SNElement tvDescript;
    @SNInjectElement(id=R.id.wv_description) SNElement wvDescription;

    public void setLessonModel(LessonModel lessonModel){
        this.lessonModel = lessonModel;
        dataInView();
    }

    @Override
    public int onLayout(){
        return R.layout.fragment_lesson_detail;
    }

    @Override
    public void onLoadElement(SNElement e){
        super.onLoadElement(e);
        dataInView();
    }

    void dataInView(){
        // The web view is used as the marker that injection has finished; until then, or while no
        // lesson is set, nothing is drawn.
        if(wvDescription == null || lessonModel == null) return ;
        tvTitle.text(lessonModel.getBookname());
        tvCount.text("共" + lessonModel.getCount() + "节课");
        tvDifficulty.text("难度：" + lessonModel.getDifficulty());
        tvBuynum.text(lessonModel.getBuynum() + "人学过");
        tvDescript.text(lessonModel.getIntro());


        // The asset is an HTML template whose {CONTENT} placeholder is swapped for the lesson's
        // description, so the description is shown inside the template's markup.
        String html = $.readAssetsFile("etc/content.html");
        html = html.replace("{CONTENT}", lessonModel.getDescript());
        wvDescription.webResponsive();
        // Exposes the JavaScript manager to the page under the name "QM", the same name
        // MasterFragment uses.
        wvDescription.jsInterface(ManagerFactory.instance($).createJavaScriptManager(), "QM");
        wvDescription.webAllowOpenUrlInApp();
        wvDescription.loadHtml(html);

        tvProviderName.text(lessonModel.getProvider().getName());
        ivProviderAvatar.image(lessonModel.getProvider().getAvatar());
    }
}
