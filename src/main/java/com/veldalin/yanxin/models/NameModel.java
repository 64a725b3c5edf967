/*
 * Holds one generated name with its surname, score and explanation.
 */
package com.veldalin.yanxin.models;

import com.sn.main.SNManager;

/** A name returned by the naming APIs. */
public class NameModel {
    /**
     * transient keeps the manager out of Gson serialization and deserialization.
     */
    transient SNManager $;
    String name;
    String lastName;
    String score;
    String explain;

    public NameModel(SNManager $) {
        this.$ = $;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getScore() {
        return score;
    }

    public String getExplain() {
        return explain;
    }
}
