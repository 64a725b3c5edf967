/*
 * One message-center message; read drives JmMessageManager's unread count.
 */
package com.veldalin.yanxin.models;

public class MessageModel extends BaseModel {
    String title;
    String content;
    boolean read;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isRead() {
        return read;
    }
}
