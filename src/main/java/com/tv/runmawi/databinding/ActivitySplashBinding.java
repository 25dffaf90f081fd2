/*
 * Binds the activity_splash layout and exposes its progress bar and version text view, with the
 * root itself exposed as fragmentContainer. inflate builds the view tree and delegates to bind.
 * bind casts the root, looks up the two children in order and constructs the binding only if both
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.tv.runmawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.runmawi.R;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * This is the same RelativeLayout as rootView: bind passes the cast root twice, so it is not a
     * separate child view.
     */
    public final RelativeLayout fragmentContainer;
    public final ProgressBar progressBar;
    private final RelativeLayout rootView;
    public final TextView versionText;

    private ActivitySplashBinding(RelativeLayout rootView, RelativeLayout fragmentContainer, ProgressBar progressBar, TextView versionText) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.progressBar = progressBar;
        this.versionText = versionText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root itself, and attaching is done by hand,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        // Casting first means a root that is not a RelativeLayout throws ClassCastException before
        // either lookup runs.
        RelativeLayout relativeLayout = (RelativeLayout) rootView;
        // id names the view being searched for, so if progressBar is present but versionText is
        // absent, the error reports R.id.versionText.
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (progressBar != null) {
            id = R.id.versionText;
            TextView versionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.versionText);
            if (versionText != null) {
                return new ActivitySplashBinding(relativeLayout, relativeLayout, progressBar, versionText);
            }
        }
        // Reached only when a lookup returned null, and getResourceName turns the tracked id into
        // the name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
