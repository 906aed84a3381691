/*
 * Image view that measures itself as a square once it holds a drawable, using the width it is
 * offered for both sides.
 */
package com.belrorex.iconify2.widget;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class ResizableImageView extends AppCompatImageView {
    public ResizableImageView(Context context, AttributeSet attributeSet) {
        // Both arguments must be non-null, so a null context or null attribute set throws at
        // construction time.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        super(context, attributeSet, 0);
    }

    // With an image set the view is square, sized from the width spec.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() != null) {
            // For example, an exact width spec of 240 px yields a 240 x 240 view, whatever height
            // the parent offered.
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(size, size);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
