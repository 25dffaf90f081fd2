/*
 * Inflates or wraps the fragment_menu view tree, whose root is a LinearLayout; both inflate
 * overloads end in bind, which casts that root and builds the binding.
 */
package com.tv.runmawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tv.runmawi.R;

/**
 * Binding for fragment_menu. principalMenuLayout is the LinearLayout root itself, the same object
 * as rootView.
 */
public final class FragmentMenuBinding implements ViewBinding {
    public final LinearLayout principalMenuLayout;
    private final LinearLayout rootView;

    private FragmentMenuBinding(LinearLayout rootView, LinearLayout principalMenuLayout) {
        this.rootView = rootView;
        this.principalMenuLayout = principalMenuLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static FragmentMenuBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with no attach means the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater size the root's layout params, while false keeps it
        // detached; attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a LinearLayout throws ClassCastException.
     */
    public static FragmentMenuBinding bind(View rootView) {
        LinearLayout principalMenuLayout = (LinearLayout) rootView;
        return new FragmentMenuBinding(principalMenuLayout, principalMenuLayout);
    }
}
