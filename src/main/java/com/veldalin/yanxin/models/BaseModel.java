/*
 * Base for API models that carry a string id.
 */
package com.veldalin.yanxin.models;

public class BaseModel {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
