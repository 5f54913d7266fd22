/*
 * Draws a circular brush preview centred in the view, with a radius of the radius ratio times
 * TouchImageView.brushScale, halved. Setters store opacity and radius ratio, and onDraw reads them
 * the next time the view draws. The view widens its own layout params once the circle's diameter
 * passes 150 pixels.
 */
package com.TorbeRen.BeautyPhotoEditor.effect.color_splash_tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import drawing.BrushShapePaints;

public class BrushView extends View {
    BrushShapePaints	 shape;
    float				 shapeOpacity;
    float				 shapeRadiusRatio;
    boolean solid = true;

    public BrushView(Context context,
            AttributeSet attributeset)
    {
        super(context, attributeset);
        initShape();
    }

    public void initShape()
    {
        shape = new BrushShapePaints();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Before layout the size is zero, so nothing is drawn.
        if (width == 0 || height == 0)
            return;
        float centerX = width / 2.0F;
        float centerY = height / 2.0F;
        float radius;
        if (width > height)
            radius = shapeRadiusRatio * TouchImageView.brushScale / 2.0F;
        else
            radius = shapeRadiusRatio * TouchImageView.brushScale / 2.0F;
        // Enlarge the view so the brush circle still fits once it gets large
        if ((int)radius * 2 > 150) {
            RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams)getLayoutParams();
            // A radius of 100 gives a 240-pixel square, leaving a 20-pixel margin on each side.
            layoutparams.width = layoutparams.height = (int)(2.0F * radius) + 40;
            layoutparams.alignWithParent = true;
            setLayoutParams(layoutparams);
        }
        shape.setCircle(centerX, centerY, radius, Path.Direction.CCW);
        canvas.drawPath(shape.getPath(), shape.getFillPaint());
        // The outline is drawn only when solid is false.
        if(!solid)
        canvas.drawPath(shape.getPath(), shape.getBorderPaint());
    }

    public void setShapeOpacity(float opacity)
    {
        shapeOpacity = opacity;
        // Maps the 0–1 opacity to an alpha value, so 0.5 becomes 127.
        shape.getFillPaint().setAlpha((int)(opacity * 255));
    }

    public void setShapeRadiusRatio(float ratio)
    {
        shapeRadiusRatio = ratio;
    }
}
