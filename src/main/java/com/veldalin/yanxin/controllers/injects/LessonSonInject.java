/*
 * Shows a lesson section's bookname in its row. play() builds a view intent from the section's url
 * with a video MIME type, so the system chooses an installed app to play it.
 */
package com.veldalin.yanxin.controllers.injects;

import android.content.Intent;
import android.net.Uri;

import com.veldalin.yanxin.R;
import com.veldalin.yanxin.models.LessonModel;
import com.sn.annotation.SNInjectElement;
import com.sn.main.SNElement;
import com.sn.models.SNAdapterViewInject;

/**
 * One section of a lesson; play() hands its media address to the player.
 */
public class LessonSonInject extends SNAdapterViewInject {
    @SNInjectElement(id = R.id.tvSonName)
    SNElement tvSonName;

    @Override
    public void onInjectUI() {
        tvSonName.text(getData(LessonModel.class).getBookname());
    }

    public void play() {
        Uri uri = Uri.parse(getData(LessonModel.class).getUrl());
        $.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*"), 0);
    }
}
