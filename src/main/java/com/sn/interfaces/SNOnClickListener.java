/*
 * Click callback given the clicked SNElement, or null when called from SNManager.confirm.
 */
package com.sn.interfaces;

import com.sn.main.SNElement;

public interface SNOnClickListener {
    void onClick(SNElement sn);
}
