/*
 * Defers an image load for one icon. When it runs, it checks that the target ImageView still
 * carries the tag it was scheduled with, and only then asks the adapter to load the icon.
 */
package app.emoji;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import app.icons.IconRecord;

public final class ImageLoadRunnable implements Runnable {
    public final ImageView imageView;
    public final long tag;
    public final IconAdapter adapter;
    public final IconRecord icon;

    public ImageLoadRunnable(ImageView imageView, long tag, IconAdapter adapter, IconRecord icon) {
        this.imageView = imageView;
        this.tag = tag;
        this.adapter = adapter;
        this.icon = icon;
    }

    @Override
    public final void run() {
        ImageView imageView = this.imageView;
        // Only load if the view has not been rebound to another icon meanwhile.
        if (Intrinsics.areEqual(imageView.getTag(), this.tag)) {
            this.adapter.loadIcon(this.icon, imageView);
        }
    }
}
