/*
 * Holds one reusable path and the two paints a brush outline is drawn with: a red anti-aliased
 * fill and a 3-pixel white stroke. Callers draw getPath with each paint in turn.
 */
package drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class BrushShapePaints {
    Path path = new Path();
    Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BrushShapePaints() {
        fillPaint.setColor(Color.RED);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3.0F);
        borderPaint.setColor(Color.WHITE);
    }

    public void setCircle(float x, float y, float radius, Path.Direction direction) {
        // Cleared first, else each call would add another circle.
        path.reset();
        path.addCircle(x, y, radius, direction);
    }

    public Path getPath() {
        return path;
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    public Paint getBorderPaint() {
        return borderPaint;
    }
}
