/*
 * Task status holding the qiandaoStatus flag and the yaoqingCount number.
 */
package com.veldalin.yanxin.models;

public class TaskModel extends BaseModel {
    boolean qiandaoStatus;
    int yaoqingCount;

    public boolean isQiandaoStatus() {
        return qiandaoStatus;
    }

    public int getYaoqingCount() {
        return yaoqingCount;
    }
}
