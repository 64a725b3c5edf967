/*
 * Shows and hides one shared KProgressHUD spinner, which is held in a static field and configured
 * from a per-call option merged with a global default option. While a HUD is held, openLoading
 * does nothing. Either closeLoading or the dialog's own dismiss clears the field, so the next
 * openLoading builds a fresh HUD. On release, the global option's custom view is taken off its
 * parent, because an Android View can have only one parent.
 */
package com.sn.core.managers;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.sn.main.SNManager;

import org.jsoup.helper.StringUtil;

public class SNProgressManager {
    /**
     * Static, so every object returned by instance() shares the same HUD and at most one is held
     * at a time.
     */
    private static KProgressHUD hud;
    private static SNLoadingOption progressOption;

    public static SNProgressManager instance() {
        return new SNProgressManager();
    }

    public static void setOption(SNLoadingOption option) {
        progressOption = option;
    }

    public static SNLoadingOption getOption() {
        return progressOption;
    }

    public void openLoading(SNManager snManager, String label, SNLoadingOption option) {
        if (hud == null) {
            final KProgressHUD created = hud = KProgressHUD.create(snManager.getContext());
            hud.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Identity check: if an older HUD's dismiss callback arrives after
                    // closeLoading and a new openLoading, hud no longer equals created and the
                    // newer HUD is kept.
                    if (hud == created) {
                        releaseHud();
                    }
                }
            });
            // Fill values not set on the given option from the global option
            if (option == null) {
                option = progressOption;
            }
            else if (progressOption != null) {
                // Merging writes into the caller's option object, so the filled-in values stay on
                // it after this call.
                if (option.getBackgroundColor() == -1) {
                    option.setBackgroundColor(progressOption.getBackgroundColor());
                }
                if (option.getCustomView() == null) {
                    option.setCustomView(progressOption.getCustomView());
                }
                // A false from isCancelable may just be the default, so only an unset flag is
                // copied from the global option.
                if (!option.isSetCancelable()) {
                    option.setCancelable(progressOption.isCancelable());
                }
            }
            if(option != null) {
                hud.setCancellable(option.isCancelable());
                if (option.getCustomView() != null) {
                    hud.setCustomView(option.getCustomView());
                } else {
                    hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                }
                if(option.getBackgroundColor() != -1) {
                    hud.setBackgroundColor(option.getBackgroundColor());
                }
            }
            else {
                // With no option at all, the HUD cannot be cancelled by the user and uses the
                // spinner style.
                hud.setCancellable(false);
                hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
            }
            if (!StringUtil.isBlank(label)) {
                hud.setLabel(label);
            }
            hud.show();
        }
    }

    public void closeLoading() {
        if (hud != null) {
            hud.dismiss();
            // Released here as well as in the dismiss listener; the null check in releaseHud makes
            // the second release do nothing.
            releaseHud();
        }
    }

    private void releaseHud() {
        if (hud != null) {
            // Reads the global option rather than the option passed to openLoading.
            SNLoadingOption option = getOption();
            if (option != null) {
                View customView = option.getCustomView();
                if (customView != null) {
                    ViewParent parent = customView.getParent();
                    if (parent != null) {
                        ((ViewGroup)parent).removeAllViews();
                    }
                }
            }
            hud = null;
        }
    }

    public static class SNLoadingOption {
        // -1 means no background color set
        private int backgroundColor = -1;
        private boolean cancelable;
        private View customView;
        private boolean isSetCancelable = false;

        public boolean isSetCancelable() {
            return isSetCancelable;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public void setCancelable(boolean cancelable) {
            // Recording the explicit set lets openLoading keep an explicit false instead of
            // replacing it with the global value.
            isSetCancelable = true;
            this.cancelable = cancelable;
        }

        public View getCustomView() {
            return customView;
        }

        public void setCustomView(View customView) {
            this.customView = customView;
        }
    }
}
