/*
 * One community topic with its title and page URL.
 */
package com.veldalin.yanxin.models;

public class SNSTopicModel extends BaseModel {
    String title;
    String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
