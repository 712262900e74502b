/*
 * Holds typed references to the views of the full_youtube_fragment layout: a ConstraintLayout root
 * containing an ImageView, a YouTubePlayerView and a LinearLayout. Both inflate overloads end in
 * bind, which looks up each child by ID in a fixed order. It then either builds the binding with
 * all three views or throws, naming the first ID it did not find.
 */
package com.evrerio.us.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.evrerio.us.legacy.R;

public final class FullYoutubeFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBackFull;

    @NonNull
    public final YouTubePlayerView fullYoutube;

    @NonNull
    public final LinearLayout llBackFull;

    private FullYoutubeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBackFull,
            @NonNull YouTubePlayerView fullYoutube, @NonNull LinearLayout llBackFull) {
        this.rootView = rootView;
        this.btnBackFull = btnBackFull;
        this.fullYoutube = fullYoutube;
        this.llBackFull = llBackFull;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root with its concrete ConstraintLayout type, narrower than the View that
        // ViewBinding declares, so callers need no cast.
        return rootView;
    }

    @NonNull
    public static FullYoutubeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullYoutubeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated with attachToParent false even when attaching is asked for, but
        // parent is still passed so the root gets layout params that suit that parent; the
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.full_youtube_fragment, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullYoutubeFragmentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still holds the ID that failed and the
        // message below can name it.
        missingId: {
            id = R.id.btnBackFull;
            ImageView btnBackFull = ViewBindings.findChildViewById(rootView, id);
            if (btnBackFull == null) {
                break missingId;
            }

            id = R.id.fullYoutube;
            YouTubePlayerView fullYoutube = ViewBindings.findChildViewById(rootView, id);
            if (fullYoutube == null) {
                break missingId;
            }

            id = R.id.llBackFull;
            LinearLayout llBackFull = ViewBindings.findChildViewById(rootView, id);
            if (llBackFull == null) {
                break missingId;
            }

            return new FullYoutubeFragmentBinding((ConstraintLayout) rootView, btnBackFull, fullYoutube, llBackFull);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
