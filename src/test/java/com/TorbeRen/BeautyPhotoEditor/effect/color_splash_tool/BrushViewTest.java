/*
 * Places a BrushView at 100x100 in a 400x400 RelativeLayout and sets its radius ratio. It then
 * lays the parent out, draws the brush into its own bitmap and checks the pixels and the layout
 * params left afterwards.
 */
package com.TorbeRen.BeautyPhotoEditor.effect.color_splash_tool;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrushViewTest {
    RelativeLayout parent = new RelativeLayout(RuntimeEnvironment.getApplication());
    BrushView brush = new BrushView(RuntimeEnvironment.getApplication(), null);

    /**
     * Call at most once per test: JUnit makes fresh fields for each test, and adding the same view
     * a second time makes addView throw IllegalStateException.
     */
    Bitmap draw(float radiusRatio) {
        parent.addView(brush, new RelativeLayout.LayoutParams(100, 100));
        brush.setShapeRadiusRatio(radiusRatio);
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 400, 400);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        brush.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void drawsFilledCircleAtCentre() {
        Bitmap bitmap = draw(1.0F);
        assertEquals(Color.RED, bitmap.getPixel(50, 50));
        // Near the corner, outside the circle, so red here would mean the fill covers the whole
        // square.
        assertNotEquals(Color.RED, bitmap.getPixel(3, 3));
    }

    @Test
    public void radiusPast75GrowsLayoutParams() {
        draw(2.0F);
        assertEquals(2 * 80 + 40, brush.getLayoutParams().width);
    }
}
