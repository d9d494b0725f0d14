// Stand-in for AppCompat's DrawerArrowDrawable at rest: the three-bar drawer button of the action bar.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private final float barThickness;

    public DrawerArrowDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = Math.round(24 * density);
        barThickness = 2 * density;
        // Colour and the 24dp size are fixed here, whereas AppCompat reads both from the theme's
        // drawerArrowStyle.
        paint.setColor(0xFF000000);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        float left = b.left + b.width() * 0.15f;
        float right = b.right - b.width() * 0.15f;
        float step = b.height() * 0.25f;
        for (int i = 1; i <= 3; i++) {
            float y = b.top + step * i;
            canvas.drawRect(left, y - barThickness / 2, right, y + barThickness / 2, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
