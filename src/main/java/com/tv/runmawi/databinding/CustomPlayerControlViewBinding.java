/*
 * Binds the custom_player_control_view layout, whose root is a LinearLayout, and exposes its
 * playback controls as typed fields. These are two text views for position and duration, seven
 * image buttons and one placeholder view. inflate builds the view tree and delegates to bind,
 * which looks up all ten children in a fixed order. It builds the binding only when every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first missing id. The binding
 * only holds references and attaches no listeners.
 */
package com.tv.runmawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tv.runmawi.R;

public final class CustomPlayerControlViewBinding implements ViewBinding {
    public final TextView exoDuration;
    public final ImageButton exoFfwd;
    public final ImageButton exoPause;
    public final ImageButton exoPlay;
    public final TextView exoPosition;
    /**
     * This field is a plain View because bind applies no cast to it, so any view type with this id
     * passes the lookup.
     */
    public final View exoProgressPlaceholder;
    public final ImageButton exoRepeatToggle;
    public final ImageButton exoRew;
    public final ImageButton exoShuffle;
    public final ImageButton exoVr;
    private final LinearLayout rootView;

    private CustomPlayerControlViewBinding(LinearLayout rootView, TextView exoDuration, ImageButton exoFfwd, ImageButton exoPause, ImageButton exoPlay, TextView exoPosition, View exoProgressPlaceholder, ImageButton exoRepeatToggle, ImageButton exoRew, ImageButton exoShuffle, ImageButton exoVr) {
        this.rootView = rootView;
        this.exoDuration = exoDuration;
        this.exoFfwd = exoFfwd;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoProgressPlaceholder = exoProgressPlaceholder;
        this.exoRepeatToggle = exoRepeatToggle;
        this.exoRew = exoRew;
        this.exoShuffle = exoShuffle;
        this.exoVr = exoVr;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static CustomPlayerControlViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CustomPlayerControlViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root; when attachToParent is true, parent must
        // be non-null for the manual attach.
        View root = inflater.inflate(R.layout.custom_player_control_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CustomPlayerControlViewBinding bind(View rootView) {
        // id is updated before each of the ten lookups, which stop at the first null. For example,
        // if exo_shuffle is absent, id is R.id.exo_shuffle when the error is built, and exo_vr is
        // never searched.
        int id = R.id.exo_duration;
        TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.exo_duration);
        if (exoDuration != null) {
            id = R.id.exo_ffwd;
            ImageButton exoFfwd = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.exo_ffwd);
            if (exoFfwd != null) {
                id = R.id.exo_pause;
                ImageButton exoPause = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.exo_pause);
                if (exoPause != null) {
                    id = R.id.exo_play;
                    ImageButton exoPlay = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.exo_play);
                    if (exoPlay != null) {
                        id = R.id.exo_position;
                        TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, R.id.exo_position);
                        if (exoPosition != null) {
                            id = R.id.exo_progress_placeholder;
                            // The result is not cast, so this check only requires that some view
                            // carries the id.
                            View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, R.id.exo_progress_placeholder);
                            if (exoProgressPlaceholder != null) {
                                id = R.id.exo_repeat_toggle;
                                ImageButton exoRepeatToggle = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.exo_repeat_toggle);
                                if (exoRepeatToggle != null) {
                                    id = R.id.exo_rew;
                                    ImageButton exoRew = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.exo_rew);
                                    if (exoRew != null) {
                                        id = R.id.exo_shuffle;
                                        ImageButton exoShuffle = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.exo_shuffle);
                                        if (exoShuffle != null) {
                                            id = R.id.exo_vr;
                                            ImageButton exoVr = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.exo_vr);
                                            if (exoVr != null) {
                                                // The root is cast to LinearLayout only after all
                                                // ten children are found, so a root of another type
                                                // throws ClassCastException here.
                                                return new CustomPlayerControlViewBinding((LinearLayout) rootView, exoDuration, exoFfwd, exoPause, exoPlay, exoPosition, exoProgressPlaceholder, exoRepeatToggle, exoRew, exoShuffle, exoVr);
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
        // Reached after the first failed lookup, and the message names only that one view even if
        // later ones are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
