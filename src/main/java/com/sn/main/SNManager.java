/*
 * Entry point that wraps either a Context or a Fragment and resolves the current context on every
 * call, so a fragment-backed manager follows the fragment's activity. Through it the app wraps
 * views as SNElements, converts dp to pixels, shows toasts, dialogs and the shared loading
 * indicator, and starts activities. It also fires app-wide events kept by
 * SNAppEventListenerManager, inflates layouts whose @SNInjectElement fields are filled by
 * reflection, and ties a view to an SNRefreshManager.
 */
package com.sn.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import com.sn.annotation.SNInjectElement;
import com.sn.controlers.pullrefresh.SNRefreshLayout;
import com.sn.core.SNUtility;
import com.sn.core.managers.SNAppEventListenerManager;
import com.sn.core.managers.SNProgressManager;
import com.sn.core.managers.SNRefreshManager;
import com.sn.interfaces.SNAppEventListener;
import com.sn.interfaces.SNOnClickListener;
import com.sn.interfaces.SNPullRefreshManagerListener;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Scanner;

/**
 * Wraps a context, activity or fragment and gives the app its common calls.
 */
public class SNManager {
    /**
     * Shared SNUtility instance.
     */
    public SNUtility util = SNUtility.instance();
    Context context;
    /**
     * Exactly one of context and fragment is set, depending on which constructor was used.
     */
    Fragment fragment;

    public SNManager(Context context) {
        this.context = context;
    }

    public SNManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public Context getContext() {
        // Resolved on each call, so it is null while the fragment is not attached to an activity.
        return fragment != null ? fragment.getActivity() : context;
    }

    public Activity getActivity() {
        // Throws ClassCastException when the context is not an Activity.
        return (Activity) getContext();
    }

    public <T> T getActivity(Class<T> c) {
        return (T) getContext();
    }

    public SNElement create(View view) {
        // Null in gives null out; find and inject rely on this.
        return view == null ? null : new SNElement(view);
    }

    public String stringResId(int id) {
        return getContext().getString(id);
    }

    public int px(float dp) {
        // Rounds to the nearest pixel: at density 2, px(3) = (int)6.5 = 6; at density 1.5,
        // (int)5.0 = 5.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public Size displaySize() {
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        return new Size(dm.widthPixels, dm.heightPixels);
    }

    public TypedArray obtainStyledAttr(AttributeSet attrs, int[] styleable) {
        return getContext().obtainStyledAttributes(attrs, styleable);
    }

    public void toast(String msg) {
        toast(msg, 0);
    }

    public void toast(String msg, int duration) {
        // Any positive duration means LENGTH_LONG; 0 or less means LENGTH_SHORT.
        Toast.makeText(getContext(), msg, duration > 0 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public void openLoading() {
        openLoading(null, null);
    }

    public void openLoading(String label, SNProgressManager.SNLoadingOption option) {
        SNProgressManager.instance().openLoading(this, label, option);
    }

    public void closeLoading() {
        SNProgressManager.instance().closeLoading();
    }

    public void startActivity(Class<?> c, int animateType) {
        startActivity(new Intent(getContext(), c), animateType);
    }

    public void startActivity(Intent intent, int animateType) {
        getContext().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode, int animateType) {
        // Needs an Activity context; for a fragment-backed manager, the result goes to the
        // activity.
        getActivity().startActivityForResult(intent, requestCode);
    }

    public void finish() {
        getActivity().finish();
    }

    public void confirm(String title, String msg, String ok, String cancel, final SNOnClickListener onOk, final SNOnClickListener onCancel) {
        new AlertDialog.Builder(getContext()).setTitle(title).setMessage(msg)
                .setPositiveButton(ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both listeners must be non-null, and they receive null rather than an
                        // element.
                        onOk.onClick(null);
                    }
                })
                .setNegativeButton(cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onCancel.onClick(null);
                    }
                }).show();
    }

    public void setAppEventListener(String key, SNAppEventListener listener) {
        SNAppEventListenerManager.instance().set(key, listener);
    }

    public void fireAppEventListener(String key) {
        SNAppEventListenerManager.instance().fire(key);
    }

    public void fireAppEventListener(String key, Intent data) {
        SNAppEventListenerManager.instance().fire(key, data);
    }

    public SNElement layoutInflateResId(int layout) {
        // With no parent, the layout root's layout attributes are not applied.
        return create(LayoutInflater.from(getContext()).inflate(layout, null));
    }

    public SNElement layoutInflateResId(int layout, SNElement parent, Object injectTarget) {
        return layoutInflateResId(layout, parent.toViewGroup(), injectTarget);
    }

    /**
     * Inflates the layout into parent, then fills the target's @SNInjectElement fields from it.
     */
    public SNElement layoutInflateResId(int layout, ViewGroup parent, Object injectTarget) {
        // With attach true, the inflater returns parent, so injection searches from the parent and
        // the returned element wraps the parent.
        View view = LayoutInflater.from(getContext()).inflate(layout, parent, true);
        inject(injectTarget, view);
        return create(view);
    }

    public void inject(Object target, View root) {
        // Walks up the class chain until it reaches Object, so annotated fields of superclasses
        // are filled too.
        for (Class c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                SNInjectElement inject = field.getAnnotation(SNInjectElement.class);
                if (inject != null) {
                    try {
                        field.setAccessible(true);
                        // A missing id stores null in the field.
                        field.set(target, create(root.findViewById(inject.id())));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    public String readAssetsFile(String path) {
        try (InputStream in = getContext().getAssets().open(path)) {
            // The \\A delimiter makes the scanner return the whole stream as one token; an empty
            // file or any failure gives an empty string.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The element is an SNRefreshLayout or lies inside one; onCreate is called at once.
     */
    public void createRefreshManager(SNElement element, SNPullRefreshManagerListener listener) {
        View view = element.toView();
        ViewParent parent = view.getParent();
        // Climbs the parents until an SNRefreshLayout is found or the top of the view tree is
        // reached.
        while (!(view instanceof SNRefreshLayout) && parent instanceof View) {
            view = (View) parent;
            parent = view.getParent();
        }
        // If none was found, the cast throws; the manager is handed out only through
        // listener.onCreate.
        new SNRefreshManager(this, (SNRefreshLayout) view, listener);
    }
}
