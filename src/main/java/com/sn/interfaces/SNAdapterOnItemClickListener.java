/*
 * Called when an adapter row is clicked, with that row's view inject object.
 */
package com.sn.interfaces;

import com.sn.models.SNAdapterViewInject;

public interface SNAdapterOnItemClickListener {
    void onItemClick(SNAdapterViewInject inject);
}
