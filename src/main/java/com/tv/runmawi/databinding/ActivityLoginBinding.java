/*
 * Binds the activity_login layout to typed fields for a progress bar, a login button and two text
 * inputs. inflate builds the view tree and delegates to bind. bind checks that each child exists
 * in a fixed order and then builds the instance through the private constructor. A missing child
 * ends in a NullPointerException naming the absent id.
 */
package com.tv.runmawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.runmawi.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * container is the root layout itself rather than a separate child, because bind passes the
     * same RelativeLayout as both rootView and container.
     */
    public final RelativeLayout container;
    public final ProgressBar loading;
    public final Button login;
    public final EditText password;
    private final RelativeLayout rootView;
    public final EditText username;

    private ActivityLoginBinding(RelativeLayout rootView, RelativeLayout container, ProgressBar loading, Button login, EditText password, EditText username) {
        this.rootView = rootView;
        this.container = container;
        this.loading = loading;
        this.login = login;
        this.password = password;
        this.username = username;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the layout root, and attaching happens
        // manually next, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        // The root is cast before any lookup so it can serve as both rootView and container. A
        // root of another type throws ClassCastException before any child is searched.
        RelativeLayout relativeLayout = (RelativeLayout) rootView;
        // id follows the lookup in progress, so a failure names the right view. For example, if
        // loading is found but login is absent, the message reports R.id.login.
        int id = R.id.loading;
        ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading);
        if (loading != null) {
            id = R.id.login;
            Button login = (Button) ViewBindings.findChildViewById(rootView, R.id.login);
            if (login != null) {
                id = R.id.password;
                EditText password = (EditText) ViewBindings.findChildViewById(rootView, R.id.password);
                if (password != null) {
                    id = R.id.username;
                    EditText username = (EditText) ViewBindings.findChildViewById(rootView, R.id.username);
                    if (username != null) {
                        return new ActivityLoginBinding(relativeLayout, relativeLayout, loading, login, password, username);
                    }
                }
            }
        }
        // Only the first missing view is reported, because the nested checks stop at the first
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
