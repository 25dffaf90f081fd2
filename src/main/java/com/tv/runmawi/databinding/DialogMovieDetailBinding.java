/*
 * Binds the dialog_movie_detail layout and exposes two buttons, title and subtitle text, a bottom
 * layout, and three container and text pairs for genre, release and time. inflate builds the view
 * tree and delegates to bind. bind looks up eleven children in a fixed order and casts the root to
 * LinearLayout partway through. The root is stored both as rootView and as the public parent
 * field. Any missing child stops binding with a NullPointerException naming its id.
 */
package com.tv.runmawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.runmawi.R;

public final class DialogMovieDetailBinding implements ViewBinding {
    public final Button btnKO;
    public final Button btnOk;
    public final LinearLayout genreContainer;
    public final LinearLayout layoutBottom;
    private final LinearLayout rootView;
    public final LinearLayout timeContainer;
    public final TextView txtGenre;
    public final TextView txtRelease;
    public final TextView txtTime;
    /**
     * parent is the root LinearLayout itself, not a looked-up child, because bind passes the cast
     * root for both rootView and parent.
     */
    public final LinearLayout parent;
    public final LinearLayout releaseContainer;
    public final TextView textSubtitle;
    public final TextView textTitle;

    /**
     * The parameter order differs from the field declaration order, so a call must follow this
     * parameter list. Since textSubtitle and textTitle are both TextView, swapping them would
     * still compile and would bind the wrong views.
     */
    private DialogMovieDetailBinding(LinearLayout rootView, Button btnKO, Button btnOk, LinearLayout genreContainer, LinearLayout layoutBottom, LinearLayout parent, LinearLayout releaseContainer, TextView textSubtitle, TextView textTitle, LinearLayout timeContainer, TextView txtGenre, TextView txtRelease, TextView txtTime) {
        this.rootView = rootView;
        this.btnKO = btnKO;
        this.btnOk = btnOk;
        this.genreContainer = genreContainer;
        this.layoutBottom = layoutBottom;
        this.parent = parent;
        this.releaseContainer = releaseContainer;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.timeContainer = timeContainer;
        this.txtGenre = txtGenre;
        this.txtRelease = txtRelease;
        this.txtTime = txtTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogMovieDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Here parent is the container passed in by the caller and is unrelated to the parent field,
     * which holds this layout's own root.
     */
    public static DialogMovieDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root; attaching is done by hand and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_movie_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogMovieDetailBinding bind(View rootView) {
        // id is advanced before each lookup so a failure names the view being searched. For
        // example, if txtRelease is absent, id is R.id.txtRelease and txtTime is never searched.
        int id = R.id.btnKO;
        Button btnKO = (Button) ViewBindings.findChildViewById(rootView, R.id.btnKO);
        if (btnKO != null) {
            id = R.id.btnOk;
            Button btnOk = (Button) ViewBindings.findChildViewById(rootView, R.id.btnOk);
            if (btnOk != null) {
                id = R.id.genreContainer;
                LinearLayout genreContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.genreContainer);
                if (genreContainer != null) {
                    id = R.id.layoutBottom;
                    LinearLayout layoutBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBottom);
                    if (layoutBottom != null) {
                        // The root is cast after the first four lookups succeed. A root that is
                        // not a LinearLayout therefore throws ClassCastException here, after btnKO
                        // through layoutBottom are found and before releaseContainer is searched.
                        LinearLayout parent = (LinearLayout) rootView;
                        id = R.id.releaseContainer;
                        LinearLayout releaseContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.releaseContainer);
                        if (releaseContainer != null) {
                            id = R.id.textSubtitle;
                            TextView textSubtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textSubtitle);
                            if (textSubtitle != null) {
                                id = R.id.textTitle;
                                TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textTitle);
                                if (textTitle != null) {
                                    id = R.id.timeContainer;
                                    LinearLayout timeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.timeContainer);
                                    if (timeContainer != null) {
                                        id = R.id.txtGenre;
                                        TextView txtGenre = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtGenre);
                                        if (txtGenre != null) {
                                            id = R.id.txtRelease;
                                            TextView txtRelease = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtRelease);
                                            if (txtRelease != null) {
                                                id = R.id.txtTime;
                                                TextView txtTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.txtTime);
                                                if (txtTime != null) {
                                                    // parent appears twice, first as rootView and then
                                                    // as the parent field, so getRoot and parent return
                                                    // the same view.
                                                    return new DialogMovieDetailBinding(parent, btnKO, btnOk, genreContainer, layoutBottom, parent, releaseContainer, textSubtitle, textTitle, timeContainer, txtGenre, txtRelease, txtTime);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null, and getResourceName converts the tracked id
        // into the name shown in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
