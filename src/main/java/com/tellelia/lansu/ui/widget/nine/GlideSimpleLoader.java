/*
 * Adapts Glide to the image viewer's loader interface. Each load request is turned into a Glide
 * request whose target forwards success or failure to the viewer's callback, and nothing is held
 * after a clear.
 */
package com.tellelia.lansu.ui.widget.nine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * Loads the full images of the image viewer with Glide.
 */
public class GlideSimpleLoader implements ImageWatcher.Loader {

    @Override
    public void load(Context context, Uri uri, final ImageWatcher.Loader.LoadCallback lc) {
        // Glide.with(context) ties the request to that context's lifecycle, and the no-argument
        // CustomTarget asks for the image at its original size.
        Glide.with(context).load(uri).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // Hands over the decoded drawable as is, with no transition applied.
                lc.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The error drawable is passed on unchanged and may be null when no error image
                // was set.
                lc.onLoadFailed(errorDrawable);
            }

            // Empty, since no reference to the resource is kept here and so nothing needs
            // releasing when Glide clears it.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
