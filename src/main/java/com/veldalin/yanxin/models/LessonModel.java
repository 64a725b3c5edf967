/*
 * Lesson data returned by the lesson APIs, either as a list or as a single lesson, together with
 * its provider and child lessons.
 */
package com.veldalin.yanxin.models;

import java.util.List;

public class LessonModel extends BaseModel {
    String bookname;
    String img;
    String url;
    int count;
    String difficulty;
    int buynum;
    String intro;
    String descript;
    boolean buy;
    boolean danke;
    Provider provider;
    /**
     * Child lessons of the same type, so one lesson can hold a tree of lessons.
     */
    List<LessonModel> sons;

    public String getBookname() {
        return bookname;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public int getCount() {
        return count;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public int getBuynum() {
        return buynum;
    }

    public String getIntro() {
        return intro;
    }

    public String getDescript() {
        return descript;
    }

    public boolean isBuy() {
        return buy;
    }

    public boolean isDanke() {
        return danke;
    }

    public Provider getProvider() {
        return provider;
    }

    public List<LessonModel> getSons() {
        return sons;
    }

    /**
     * Name and avatar of whoever provides the lesson.
     */
    public static class Provider {
        String name;
        String avatar;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
