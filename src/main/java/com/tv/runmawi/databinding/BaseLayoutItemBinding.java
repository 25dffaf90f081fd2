/*
 * Binds the base_layout_item layout, holding its root RelativeLayout and one ImageView. With a
 * single required child, bind checks it directly instead of tracking a current id. It throws a
 * NullPointerException naming mainImage when that view is absent, and otherwise calls the private
 * constructor. inflate builds the view tree and delegates to bind.
 */
package com.tv.runmawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.runmawi.R;

public final class BaseLayoutItemBinding implements ViewBinding {
    public final ImageView mainImage;
    private final RelativeLayout rootView;

    private BaseLayoutItemBinding(RelativeLayout rootView, ImageView mainImage) {
        this.rootView = rootView;
        this.mainImage = mainImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static BaseLayoutItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseLayoutItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so the root itself is returned; a true attachToParent
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.base_layout_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BaseLayoutItemBinding bind(View rootView) {
        ImageView mainImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.mainImage);
        if (mainImage == null) {
            String missingId = rootView.getResources().getResourceName(R.id.mainImage);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast only after mainImage is found, so a root of another type fails here
        // with ClassCastException.
        return new BaseLayoutItemBinding((RelativeLayout) rootView, mainImage);
    }
}
