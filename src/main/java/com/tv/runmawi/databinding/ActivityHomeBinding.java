/*
 * Inflates or binds the activity_home layout and keeps typed references to its child views, so
 * callers skip repeated id lookups. Both inflate methods build the view tree and hand it to bind,
 * and bind can also be called on a root that was inflated some other way. bind resolves each
 * required child by id, then calls the private constructor, so every field of an instance it
 * returns is non-null. If a child is missing, bind stops with a NullPointerException naming that
 * resource, and the root must be a RelativeLayout because bind casts it.
 */
package com.tv.runmawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.runmawi.R;

public final class ActivityHomeBinding implements ViewBinding {
    public final ImageView appLogo;
    public final FrameLayout fragmentHolder;
    public final FrameLayout fragmentMenu;
    public final ProgressBar homeProgressBar;
    public final ImageView iconImage;
    public final RelativeLayout layoutContainer;
    public final RelativeLayout layoutTitleIcon;
    /**
     * This is the root itself, not a looked-up child, because bind passes the cast root view for
     * both rootView and mainContainer.
     */
    public final RelativeLayout mainContainer;
    private final RelativeLayout rootView;

    private ActivityHomeBinding(RelativeLayout rootView, ImageView appLogo, FrameLayout fragmentHolder, FrameLayout fragmentMenu, ProgressBar homeProgressBar, ImageView iconImage, RelativeLayout layoutContainer, RelativeLayout layoutTitleIcon, RelativeLayout mainContainer) {
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.fragmentHolder = fragmentHolder;
        this.fragmentMenu = fragmentMenu;
        this.homeProgressBar = homeProgressBar;
        this.iconImage = iconImage;
        this.layoutContainer = layoutContainer;
        this.layoutTitleIcon = layoutTitleIcon;
        this.mainContainer = mainContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching, so the call returns the layout root rather
        // than the parent. Attaching is then done by hand, while a non-null parent still lets the
        // inflater build matching layout params.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHomeBinding bind(View rootView) {
        // id always holds the view currently being looked up and is advanced before each lookup,
        // so a failure can report exactly which view was absent.
        int id = R.id.appLogo;
        // The lookup searches below rootView for the id; it returns null rather than throwing when
        // the id is absent.
        ImageView appLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.appLogo);
        if (appLogo != null) {
            id = R.id.fragmentHolder;
            FrameLayout fragmentHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fragmentHolder);
            if (fragmentHolder != null) {
                id = R.id.fragmentMenu;
                FrameLayout fragmentMenu = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fragmentMenu);
                if (fragmentMenu != null) {
                    id = R.id.homeProgressBar;
                    ProgressBar homeProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.homeProgressBar);
                    if (homeProgressBar != null) {
                        id = R.id.iconImage;
                        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconImage);
                        if (iconImage != null) {
                            id = R.id.layoutContainer;
                            RelativeLayout layoutContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutContainer);
                            if (layoutContainer != null) {
                                id = R.id.layoutTitleIcon;
                                RelativeLayout layoutTitleIcon = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutTitleIcon);
                                if (layoutTitleIcon != null) {
                                    // No lookup or null check applies here, because mainContainer
                                    // is simply the root cast to RelativeLayout.
                                    RelativeLayout mainContainer = (RelativeLayout) rootView;
                                    return new ActivityHomeBinding((RelativeLayout) rootView, appLogo, fragmentHolder, fragmentMenu, homeProgressBar, iconImage, layoutContainer, layoutTitleIcon, mainContainer);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after the first null lookup, and later views are never searched. For
        // example, if fragmentMenu is absent, id still holds R.id.fragmentMenu, and
        // getResourceName turns it into the full resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
