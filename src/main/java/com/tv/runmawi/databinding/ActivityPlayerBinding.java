/*
 * Binds the activity_player layout and exposes an ExoPlayer PlayerView and a progress bar as
 * fields. inflate builds the view tree and passes its root to bind. bind finds both children by id
 * before constructing the binding, and if either is missing it throws a NullPointerException
 * naming that id.
 */
package com.tv.runmawi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tv.runmawi.R;

public final class ActivityPlayerBinding implements ViewBinding {
    public final PlayerView exoplayerView;
    public final ProgressBar playerProgressBar;
    private final RelativeLayout rootView;

    private ActivityPlayerBinding(RelativeLayout rootView, PlayerView exoplayerView, ProgressBar playerProgressBar) {
        this.rootView = rootView;
        this.exoplayerView = exoplayerView;
        this.playerProgressBar = playerProgressBar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached means the result is the layout root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPlayerBinding bind(View rootView) {
        // id tracks the current lookup. If exoplayerView is found but playerProgressBar is not, id
        // is R.id.playerProgressBar when the error is built.
        int id = R.id.exoplayerView;
        PlayerView exoplayerView = (PlayerView) ViewBindings.findChildViewById(rootView, R.id.exoplayerView);
        if (exoplayerView != null) {
            id = R.id.playerProgressBar;
            ProgressBar playerProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.playerProgressBar);
            if (playerProgressBar != null) {
                // The root is cast to RelativeLayout only after both children are found, so a root
                // of the wrong type fails here with ClassCastException rather than earlier.
                return new ActivityPlayerBinding((RelativeLayout) rootView, exoplayerView, playerProgressBar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
