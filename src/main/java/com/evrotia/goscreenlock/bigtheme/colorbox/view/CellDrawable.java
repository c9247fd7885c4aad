/*
 * Draws a bitmap drawable centred on a fixed point, with an optional enlarged overlay bitmap
 * behind it and a text label beneath. The whole drawing is shifted up by 16 scaled pixels and
 * shrunk to 0.8 when Global.is480800ScreenMobile() is true. drawBitmap swaps the overlay and
 * requests a redraw.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;

import com.evrotia.goscreenlock.bigtheme.colorbox.util.Global;

public class CellDrawable extends BitmapDrawable {

    PaintFlagsDrawFilter drawFilter;

    Bitmap mBitmap;

    String mWords = null;

    int mCenterX;

    int mCenterY;

    float mScale;

    Paint mWordPaint;

    public CellDrawable() {

    }

    public CellDrawable(Resources res, Bitmap bitmap, String words, int centerX, int centerY,
            float scale, Paint wordPaint) {
        super(res, bitmap);
        mWords = words;
        mCenterX = centerX;
        mCenterY = centerY;
        mScale = scale;
        mWordPaint = wordPaint;
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    }

    @Override
    public void draw(Canvas aCanvas) {
        try {
            aCanvas.setDrawFilter(drawFilter);
            final float xRatio = Global.is480800ScreenMobile() ? 0.8f : 1.0f;
            // Bounds are recomputed on every draw from the intrinsic size, so the image stays
            // centred on (mCenterX, mCenterY) whatever bounds were set earlier.
            setBounds(mCenterX - (getIntrinsicWidth() >> 1), mCenterY - (getIntrinsicHeight() >> 1),
                    mCenterX + (getIntrinsicWidth() >> 1), mCenterY + (getIntrinsicHeight() >> 1));
            aCanvas.save();
            if (xRatio < 1f) {
                aCanvas.scale(xRatio, xRatio, mCenterX, mCenterY);
            }
            aCanvas.translate(0, -RootView.sScaleX * 16);
            if (null != mBitmap && !mBitmap.isRecycled() && null != mWordPaint) {
                Matrix matrix = new Matrix();
                // The overlay is sized about 17% wider than the intrinsic width and offset by half
                // the excess, which centres it on an intrinsic-size square at the canvas origin.
                // For example, intrinsic width 100 and a 50-px bitmap give a scale of about 2.35,
                // a 117-px image and an offset of about -8.65.
                float scale = (float) getIntrinsicWidth() / (float) mBitmap.getWidth() * 1.1729324F;
                matrix.setScale(scale, scale);
                matrix.postTranslate(-(float) (mBitmap.getWidth() * scale - getIntrinsicWidth())
                        / 2, -(float) (scale * mBitmap.getWidth() - getIntrinsicWidth()) / 2);
                aCanvas.drawBitmap(mBitmap, matrix, mWordPaint);
            }
            super.draw(aCanvas);
            if (mWords != null && null != mWordPaint) {
                // The label baseline sits one text size plus 10 scaled pixels below the image's
                // bottom edge, so the glyphs start about 10 pixels under it.
                aCanvas.drawText(mWords, mCenterX, mCenterY
                        + (getIntrinsicHeight() >> 1) + mWordPaint.getTextSize() + RootView.sScaleY
                        * 10, mWordPaint);
            }
            aCanvas.restore();
        } catch (Exception e) {
        }
    }

    public void drawBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        invalidateSelf();
    }
}
