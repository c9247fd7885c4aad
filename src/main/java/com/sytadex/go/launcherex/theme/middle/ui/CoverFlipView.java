/*
 * Draws a set of theme bitmaps and animates the change from one to the next with a shake, a hide
 * step and a 3D flip about the horizontal axis, timed by the wall clock read on each draw call.
 * The constructor positions the view, fills a SparseArray of bitmaps and builds its frames.
 * start() reloads them and posts a handler message. flip() moves the idle state into the flip
 * timeline, and draw() then chooses what to render from the state and the elapsed time. Touches in
 * the idle state are hit-tested and passed to the current frame, and refresh requests go on to the
 * listener.
 */
package com.sytadex.go.launcherex.theme.middle.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Handler;
import android.util.SparseArray;
import android.view.MotionEvent;

import com.sytadex.go.launcherex.theme.cover.CoverConfig;
import com.sytadex.go.launcherex.theme.cover.ThemeImageLoader;
import com.sytadex.go.launcherex.theme.cover.ui.effect.BaseFrameView;
import com.sytadex.go.launcherex.theme.cover.ui.effect.Frame;
import com.sytadex.go.launcherex.theme.cover.ui.effect.FrameFactory;
import com.sytadex.go.launcherex.theme.middle.FrameSpec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Draw bitmaps with a flip effect
 */
public class CoverFlipView extends BaseFrameView implements Refresher, Starter {

    /**
     * Receives every refresh request this view forwards; cleanUp() sets it to null, after which
     * forwarding does nothing.
     */
    Refresher listener;

    // Variables
    private Context context;
    private boolean mirrored;
    /**
     * While false, draw() returns before rendering anything; start() sets it back to true.
     */
    public boolean running = true;
    private boolean inverted;
    private Frame currentFrame;
    private List frames;
    private Handler handler;

    private com.sytadex.go.launcherex.theme.middle.CoverConfig config;
    /**
     * Translucent black with SRC_ATOP, so only pixels the bitmap already covers are darkened and
     * its transparent areas stay clear.
     */
    private PorterDuffColorFilter dimFilter;

    /**
     * Scratch matrix shared by the draw helpers; drawFlipX and drawSpin reset it to identity when
     * they finish.
     */
    private Matrix tempMatrix;

    private FrameFactory frameFactory;

    /**
     * Time that elapsed time is measured from; flip(), the start of a looping transition and
     * resetState() each set it anew.
     */
    private long startTime;
    private long lastFlipTime;
    /**
     * Makes sure a flip advances the bitmap index once, not on every draw call inside the
     * 2000–2800 ms window.
     */
    private boolean flipped;
    /**
     * Makes sure a looping flip starts its transition only once.
     */
    private boolean finished;
    /**
     * One of the STATE_ constants; volatile so a write from one thread is visible to another
     * thread that reads it.
     */
    private volatile int state;
    private static final int STATE_INIT = 0;
    private static final int STATE_TRANSITION = 1;
    private static final int STATE_MIDDLE_FLIP = 2;

    // Handles bitmaps
    private ThemeImageLoader bitmapLoader;
    /**
     * Bitmaps keyed by the config's theme keys but read by position through valueAt; SparseArray
     * keeps keys in ascending order, so position 0 is the smallest key.
     */
    private SparseArray bitmapCache;

    // Attributes read from the config
    private int offsetX;
    private int offsetY;
    private String themeKey;
    private boolean ignoreBounds;

    private int bitmapWidth;
    private int bitmapHeight;
    private int layoutType;
    /**
     * 0 or 1, set from a boolean by setTransitionMode; it selects the flip style in
     * drawTransition.
     */
    private int transitionMode = 0;
    private boolean looping;
    /**
     * Position in bitmapCache of the bitmap being shown, not a theme key.
     */
    private int index;
    /**
     * Layout position saved by layoutBitmap so reset() and each flip can restore posX and posY
     * after the spin step has moved posY.
     */
    private float originY;
    private float originX;
    private int frameCount;
    private int displayMode;
    private int altDisplayMode;
    private int angle;
    /**
     * Shear applied during the shake step; drawByTime flips its sign so the bitmap sways both
     * ways.
     */
    private float skew = 0.02f;

    public CoverFlipView(Refresher listener, com.sytadex.go.launcherex.theme.middle.CoverConfig config,
                         Context context, int maxWidth, int maxHeight, boolean primary) {
        // layoutBitmap runs before initialize(), so alignment can only use a bitmap that is
        // already set at that point.
        startTime = System.currentTimeMillis();
        handler = new FlipHandler(this);
        displayMode = 0;
        state = STATE_INIT;
        index = 0;
        bitmapLoader = ThemeImageLoader.getInstance(context);
        inverted = config.inverted;
        frameWidth = config.frameWidth;
        frameHeight = config.frameHeight;
        themeKey = config.themeKey;
        backBitmap = bitmapLoader.loadBitmap(themeKey);
        offsetX = config.offsetX;
        offsetY = config.offsetY;
        ignoreBounds = config.ignoreBounds;
        this.config = config;
        this.context = context;
        this.layoutType = config.layoutType;
        this.listener = listener;
        dimFilter = new PorterDuffColorFilter(0x55000000, PorterDuff.Mode.SRC_ATOP);
        tempMatrix = new Matrix();
        mirrored = config.mirrored;
        // Set the origin
        float x = this.config.primaryX;
        float y = this.config.primaryY;
        // The non-primary placement takes its coordinates from the alt fields of the config.
        if (!primary) {
            x = this.config.altX;
            y = this.config.altY;
        }
        layoutBitmap(x, y, config.alignX, config.alignY, maxWidth, maxHeight);
        // Initialize frames
        initialize(this.config, this.context);
    }

    public void setTransitionMode(boolean mode) {
        this.transitionMode = mode ? 1 : 0;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Sets posX and posY from the given point. Alignment code 3 pins the right or bottom edge to
     * the screen, and alignY code 4 pins the bottom edge to screenBottom(). Alignment applies only
     * when bitmap is non-null.
     */
    private void layoutBitmap(float x, float y, int alignX, int alignY, int width, int height) {
        posX = x;
        posY = y;
        // Example: screen width 1080, bitmap width 200, scale 1.5 gives posX = 1080 - 300 = 780.
        if (alignX == 3 && bitmap != null) {
            posX = CoverConfig.screenWidth() - bitmap.getWidth() * CoverConfig.scale;
        }
        if (alignY == 3 && bitmap != null) {
            posY = CoverConfig.screenHeight() - bitmap.getHeight() * CoverConfig.scale;
        } else if (alignY == 4 && bitmap != null) {
            posY = CoverConfig.screenBottom() - bitmap.getHeight() * CoverConfig.scale;
        }
        originY = posY;
        originX = posX;
    }

    /**
     * Recomputes the layout, for example after the screen size changes; it does nothing once
     * cleanUp() has cleared config.
     */
    public void updatePosition(boolean primary, int width, int height) {
        if (config != null) {
            float x = config.primaryX;
            float y = config.primaryY;
            if (!primary) {
                x = config.altX;
                y = config.altY;
            }
            layoutBitmap(x, y, config.alignX, config.alignY, width, height);
        }
    }

    /**
     * Refreshes each frame from its spec and reloads each bitmap under its key, replacing the old
     * entries. It picks the bitmap to show, resets position and state, and posts message 0 to the
     * handler.
     */
    public void start() {
        int count = config.frameSpecs.size();
        for (int i = 0; i < count; i++) {
            frameFactory.updateFrame(context, (Frame) frames.get(i), (FrameSpec) config.frameSpecs
                    .get(i));
        }
        int size = config.themeKeys.size();
        for (int i = 0; i < size; i++) {
            int key = config.themeKeys.keyAt(i);
            bitmapCache.put(key, bitmapLoader.loadBitmap((String) config.themeKeys.get(key)));
        }
        // Rewind to the first bitmap
        if (transitionMode == 0 || looping) {
            // With transitionMode 1 and no looping, index is kept, so the view starts again on the
            // bitmap it showed last.
            index = 0;
        }
        // Guards valueAt, which needs a position below the cache size.
        if (size > index) {
            bitmap = (Bitmap) bitmapCache.valueAt(index);
        }
        // Reset origin and state
        reset();
        // Set after reset() so draw() runs again from the idle state.
        running = true;
        handler.sendEmptyMessage(0);
    }

    /**
     * Puts the view back at its saved origin in the idle state; it does not change index or
     * bitmap.
     */
    public void reset() {
        posX = originX;
        posY = originY;
        finished = false;
        state = STATE_INIT;
    }

    /**
     * Fills the cache and builds one frame per frame spec through the factory. frameCount and the
     * hit-test size come from this first load. There must be at least one frame spec, since
     * frames.get(0) throws on an empty list.
     */
    private void initialize(com.sytadex.go.launcherex.theme.middle.CoverConfig config, Context context) {
        frameFactory = FrameFactory.getInstance();
        int size = this.config.themeKeys.size();
        bitmapCache = new SparseArray();
        for (int i = 0; i < size; i++) {
            int key = this.config.themeKeys.keyAt(i);
            bitmapCache.put(key,
                    bitmapLoader.loadBitmap((String) this.config.themeKeys.get(key)));
        }
        // The upper bound for index; drawByTime wraps index to 0 when it reaches this count.
        frameCount = bitmapCache.size();
        if (size > 0) {
            bitmap = (Bitmap) bitmapCache.valueAt(0);
        }
        if (bitmap != null) {
            bitmapHeight = bitmap.getHeight();
            bitmapWidth = bitmap.getWidth();
        }
        frames = new ArrayList();
        int count = config.frameSpecs.size();
        for (int i = 0; i < count; i++) {
            frames.add(frameFactory.createFrame(context, i, (FrameSpec) config.frameSpecs.get(i), this));
        }
        currentFrame = (Frame) frames.get(0);
        selectedIndex = 0;
        state = STATE_INIT;
    }

    /**
     * Draws bitmap centred on (posX, posY), rotated by angle degrees about its bottom edge through
     * the camera. At 90 degrees it is edge-on and cannot be seen, and at 0 it lies flat. The pivot
     * offsets use the size of the bitmap field.
     */
    private void drawFlipX(Camera camera, Matrix matrix, Canvas canvas, Paint paint, int angle,
                           Bitmap bitmap, int displayMode) {
        if (bitmap == null || bitmap.isRecycled() || !isVisibleOnScreen()) {
            return;
        }
        tempMatrix.set(matrix);
        canvas.save();
        // Pivot around the bottom center of the current bitmap
        canvas.translate(posX, posY + (this.bitmap.getHeight() >> 1));
        // The camera is saved and restored around the rotation so each call starts from an
        // unrotated camera.
        camera.save();
        camera.rotateX(angle);
        camera.getMatrix(tempMatrix);
        canvas.concat(tempMatrix);
        camera.restore();
        // Moves back by half the width and the full height, so the bitmap's bottom-centre sits on
        // the pivot and its centre sits at (posX, posY).
        canvas.translate(-(this.bitmap.getWidth() >> 1), -this.bitmap.getHeight());
        // The paint is shared, so the caller's filter is kept here and put back after dimming.
        ColorFilter filter = paint.getColorFilter();
        if (displayMode == 1) {
            paint.setColorFilter(dimFilter);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        tempMatrix.reset();
        if (displayMode == 1) {
            paint.setColorFilter(filter);
        }
    }

    /**
     * Only culls in compact mode when bounds are not ignored. A recycled or missing bitmap is
     * never visible.
     */
    private boolean isVisibleOnScreen() {
        boolean visible = true;
        if (bitmap == null || bitmap.isRecycled()) {
            visible = false;
        } else if (!ignoreBounds && CoverConfig.isCompact()) {
            float x = posX + CoverConfig.shift;
            // Example: screen width 1080 keeps x = posX + shift visible from -540 to 1080.
            if (x < -(CoverConfig.screenWidth() >> 1) || x > CoverConfig.screenWidth()) {
                visible = false;
            }
        }
        return visible;
    }

    /**
     * Reads the clock once per call and sends the same timestamp to the state's drawing path.
     */
    public void draw(Camera camera, Matrix matrix, Canvas canvas, Paint paint) {
        if (!running) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        switch (state) {
            // Idle: the bitmap at full alpha, the back bitmap moved by the configured offset, then
            // the current frame on top.
            case STATE_INIT:
                if (bitmap != null) {
                    drawBitmapFrame(bitmap, matrix, canvas, paint, false, 255, displayMode, false);
                }
                if (backBitmap != null) {
                    drawBitmapFrame(backBitmap, matrix, canvas, paint, true, 255, displayMode,
                            false);
                }
                if (currentFrame != null) {
                    currentFrame.draw(camera, matrix, canvas, paint);
                }
                break;
            case STATE_TRANSITION:
                drawTransition(camera, matrix, canvas, paint, currentTimeMillis);
                break;
            case STATE_MIDDLE_FLIP:
                drawByTime(camera, matrix, canvas, paint, currentTimeMillis);
                break;
        }
    }

    /**
     * Flip timeline, with t in ms since flip(): below 1000 a shake, 1000–2000 a hide, and
     * 2000–2800 the switch to the next bitmap as it flips in. After that a non-looping view
     * returns to idle, and a looping one holds, then runs a transition.
     */
    private void drawByTime(Camera camera, Matrix matrix, Canvas canvas, Paint paint,
                            long currentTimeMillis) {
        float t = currentTimeMillis - startTime;
        if (t < 1000) {
            // Draw the bitmap shaking back and forth
            if (currentTimeMillis - lastFlipTime > 100) {
                // Runs when more than 100 ms have passed since the last change, so the sway
                // reverses about ten times a second.
                skew = -skew;
                lastFlipTime = currentTimeMillis;
            }
            // Drawn with tempMatrix, which the flip and spin helpers leave as identity, in place
            // of the caller's matrix.
            drawBitmapFrame(bitmap, tempMatrix, canvas, paint, false, 255, displayMode, true);
        } else if (t < 2000) {
            // Hide
            float hide = t - 1000;
            // Layout 0 fades out over the first 500 ms of the hide, then draws nothing for the
            // rest of it.
            if (layoutType == 0) {
                if (hide <= 500) {
                    // Example: hide = 250 gives alpha 255 - 127 = 128.
                    int alpha = 255 - (int) (hide / 500 * 255);
                    drawBitmapFrame(bitmap, matrix, canvas, paint, false, alpha, altDisplayMode,
                            false);
                }
            } else if (layoutType == 1) {
                // Example: not compact, screen height 1000, hide 500 moves posY up by 1.4 × 1000 ×
                // 0.5 = 700.
                float factor = CoverConfig.isCompact() ? 1f : 1.4f;
                posY = originY - factor * CoverConfig.screenHeight() * hide / 1000;
                // -1080 degrees over the second is three full turns.
                drawSpin(camera, matrix, canvas, paint, (int) (-1080 * hide / 1000), bitmap,
                        displayMode);
            }
        } else if (t < 2800) {
            // Advances once per flip, and only when the hide step ends.
            if (!flipped) {
                flipped = true;
                index++;
                if (bitmapCache != null) {
                    if (index >= frameCount) {
                        index = 0;
                    }
                    // In looping mode position 0 is skipped. Example: frameCount 3 and index 2
                    // goes to 3, wraps to 0, then becomes 1.
                    if (looping && index == 0 && frameCount > 1) {
                        index++;
                    }
                    bitmap = (Bitmap) bitmapCache.valueAt(index);
                }
            }
            posX = originX;
            posY = originY;
            // Example: t = 2400 gives angle -45, drawn at 45 degrees; t = 2800 gives -90, drawn
            // flat at 0.
            angle = (int) ((t - 1000 - 1000) / 800 * (-90));
            drawFlipX(camera, matrix, canvas, paint, 90 + angle, bitmap, displayMode);
        } else {
            // The bitmap and the back bitmap are held flat until 5800 ms, then the transition
            // starts once. The old timestamp is passed on, so its first call sees a t just under
            // zero.
            if (looping) {
                if (t > 5800) {
                    if (!finished) {
                        finished = true;
                        state = STATE_TRANSITION;
                        startTime = System.currentTimeMillis();
                    }
                    drawTransition(camera, matrix, canvas, paint, currentTimeMillis);
                } else {
                    angle = 0;
                    drawFlipX(camera, matrix, canvas, paint, angle, bitmap, displayMode);
                    drawFlipX(camera, matrix, canvas, paint, angle, backBitmap, displayMode);
                }
            } else {
                // Drawn flat through resetState, back in the idle state; flipped is cleared so the
                // next flip advances again.
                resetState(camera, matrix, canvas, paint, currentTimeMillis);
                flipped = false;
            }
        }
    }

    /**
     * Ends any animation: looping is cleared, the state goes back to idle, and the clock restarts.
     * Both bitmaps are drawn flat so this frame is not left empty.
     */
    private void resetState(Camera camera, Matrix matrix, Canvas canvas, Paint paint,
                            long currentTimeMillis) {
        looping = false;
        state = STATE_INIT;
        angle = 0;
        startTime = currentTimeMillis;
        drawFlipX(camera, matrix, canvas, paint, angle, bitmap, displayMode);
        drawFlipX(camera, matrix, canvas, paint, angle, backBitmap, displayMode);
    }

    /**
     * Draws bitmap centred on (posX, posY), rotated in the plane by angle degrees about that
     * centre, and dimmed when displayMode is 1.
     */
    private void drawSpin(Camera camera, Matrix matrix, Canvas canvas, Paint paint, int angle,
                          Bitmap bitmap, int displayMode) {
        if (bitmap == null || bitmap.isRecycled() || !isVisibleOnScreen()) {
            return;
        }
        tempMatrix.set(matrix);
        canvas.save();
        // Translate to the pivot point
        canvas.translate(posX, posY);
        // The bitmap ends up centered on (posX, posY) and spins about its own
        // center.
        canvas.rotate(angle);
        canvas.translate(-(bitmap.getWidth() >> 1), -(bitmap.getHeight() >> 1));
        ColorFilter filter = paint.getColorFilter();
        if (displayMode == 1) {
            paint.setColorFilter(dimFilter);
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        tempMatrix.reset();
        if (displayMode == 1) {
            paint.setColorFilter(filter);
        }
    }

    /**
     * Runs for 1400 ms after startTime, then restores the first bitmap if looping and returns to
     * idle through resetState.
     */
    private void drawTransition(Camera camera, Matrix matrix, Canvas canvas, Paint paint,
                                long currentTimeMillis) {
        float t = currentTimeMillis - startTime;
        if (t <= 1400) {
            if (layoutType == 1) {
                if (transitionMode == 1) {
                    // Mode 1 flips two faces together. Example: t = 700 gives angle -45, so the
                    // first bitmap is drawn at 45 and the bitmap at index at -45.
                    angle = (int) (t / 1400 * (-90));
                    if (looping) {
                        if (bitmapCache != null && frameCount > 0) {
                            bitmap = (Bitmap) bitmapCache.valueAt(0);
                        }
                    }
                    drawFlipX(camera, matrix, canvas, paint, 90 + angle, bitmap, displayMode);
                    if (looping) {
                        if (bitmapCache != null && frameCount > index) {
                            bitmap = (Bitmap) bitmapCache.valueAt(index);
                        }
                    }
                    drawFlipX(camera, matrix, canvas, paint, angle, bitmap, altDisplayMode);
                } else {
                    if (transitionMode == 0) {
                        if (t <= 700) {
                            // Keep rotating until bitmap is on top
                            angle = -90 - (int) (t / 700 * (-90));
                            // Mode 0, first half: angle climbs from -90 to 0, so the drawn angle
                            // goes from 0 to 90 and the bitmap tips away. Example: t = 350 gives
                            // angle -45, drawn at 45.
                            drawFlipX(camera, matrix, canvas, paint, 90 + angle, bitmap,
                                    altDisplayMode);
                        } else {
                            // Show new bitmap
                            angle = (int) ((t - 700) / 700 * (-90));
                            // Second half: the drawn angle falls from 90 back to 0, so the bitmap
                            // flips back into view.
                            drawFlipX(camera, matrix, canvas, paint, 90 + angle, bitmap,
                                    displayMode);
                        }
                    }
                }
            } else if (layoutType == 0) {
                if (t <= 700) {
                    // Each half takes 700 ms: alpha falls from 255 to 0 by t=700, then
                    // climbs back to 255 at t=1400.
                    int alpha = 255 - (int) (t / 700 * 255);
                    drawBitmapFrame(bitmap, matrix, canvas, paint, false, alpha, altDisplayMode,
                            false);
                } else {
                    // Example: t = 1050 gives alpha (350 / 700) × 255 = 127.
                    int alpha = (int) ((t - 700) / 700 * 255);
                    drawBitmapFrame(bitmap, matrix, canvas, paint, false, alpha, displayMode, false);
                }
            }
        } else {
            if (looping) {
                if (bitmapCache != null && frameCount > 0) {
                    bitmap = (Bitmap) bitmapCache.valueAt(0);
                }
            }
            resetState(camera, matrix, canvas, paint, currentTimeMillis);
        }
    }

    /**
     * Centres bitmap on (posX, posY), adding the configured offset when offset is true. It applies
     * alpha, dims when displayMode is 1, and shears it when animating, then puts the paint back.
     */
    private void drawBitmapFrame(Bitmap bitmap, Matrix matrix, Canvas canvas, Paint paint,
                                 boolean offset, int alpha, int displayMode, boolean animating) {
        if (bitmap == null || bitmap.isRecycled() || !visible) {
            return;
        }
        if (!isVisibleOnScreen()) {
            return;
        }
        // Save state
        int sc = canvas.save();
        // Translate to the specified origin
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Integer halves: a 101-pixel-wide bitmap moves left by 50.
        canvas.translate(posX - w / 2, posY - h / 2);
        if (offset) {
            // Apply the configured offset
            canvas.translate(offsetX, offsetY);
        }
        // Alpha is changed only when it differs, and the old value is restored after drawing
        // because the paint is shared.
        int oldAlpha = paint.getAlpha();
        boolean sameAlpha = oldAlpha == alpha;
        if (!sameAlpha) {
            paint.setAlpha(alpha);
        }
        ColorFilter filter = paint.getColorFilter();
        // Tinted == dim the bitmap
        if (displayMode == 1) {
            paint.setColorFilter(dimFilter);
        }
        // Shears about the bitmap's bottom-centre, so the bottom edge stays in place while the top
        // sways.
        if (animating) {
            canvas.translate(bitmap.getWidth() >> 1, bitmap.getHeight());
            canvas.skew(skew, skew);
            canvas.translate(-(bitmap.getWidth() >> 1), -bitmap.getHeight());
        }
        // Draw the bitmap
        canvas.drawBitmap(bitmap, matrix, paint);
        // Restore state
        canvas.restoreToCount(sc);
        if (!sameAlpha) {
            paint.setAlpha(oldAlpha);
        }
        if (displayMode == 1) {
            paint.setColorFilter(filter);
        }
    }

    /**
     * Only ACTION_DOWN in the idle state is handled, and it returns true only when the touch hits
     * the bitmap.
     */
    public boolean onTouchEvent(MotionEvent event) {
        boolean valid = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (state != STATE_INIT) {
                    break;
                }
                float x = event.getX();
                float y = event.getY();
                if (hitTest(CoverConfig.isCompact(), x, y)) {
                    // Moves off frame 0 once: with two or more frames it goes to frame 1 and stays
                    // there, and with one frame it stays on 0.
                    if (selectedIndex == 0 && frames != null && frames.size() > 0) {
                        selectedIndex += 1;
                        selectedIndex %= frames.size();
                        currentFrame = (Frame) frames.get(selectedIndex);
                    }
                    if (currentFrame != null) {
                        currentFrame.onTouchEvent(event);
                    }
                    valid = true;
                }
                break;
        }
        return valid;
    }

    /**
     * Compares the touch with the bitmap's half-size around (posX, posY), scaled by density. In
     * compact mode the horizontal shift is added. bitmapWidth and bitmapHeight come from the first
     * bitmap loaded.
     */
    private boolean hitTest(boolean compact, float x, float y) {
        boolean hit = true;
        if (bitmap != null) {
            if (compact) {
                // Example: posX 100, density 2 and bitmapWidth 80 accept touch x from 160 to 240
                // when shift is 0.
                if (!(Math.abs(posX * CoverConfig.density + CoverConfig.shift - x) <= (bitmapWidth >> 1)
                        * CoverConfig.density)) {
                    hit = false;
                } else if (!(Math.abs(posY * CoverConfig.density - y) <= (bitmapHeight >> 1)
                        * CoverConfig.density)) {
                    hit = false;
                }
            } else {
                if (!(Math.abs(posX * CoverConfig.density - x) <= (bitmapWidth >> 1)
                        * CoverConfig.density)) {
                    hit = false;
                } else if (!(Math.abs(posY * CoverConfig.density - y) <= (bitmapHeight >> 1)
                        * CoverConfig.density)) {
                    hit = false;
                }
            }
        } else {
            hit = false;
        }
        return hit;
    }

    /**
     * Drops references and calls cleanUp on each frame. Afterwards refresh calls do nothing, and
     * start() and updatePosition() cannot rebuild the view.
     */
    @Override
    public void cleanUp() {
        bitmap = null;
        backBitmap = null;
        bitmapLoader = null;
        bitmapLoader = null;
        if (currentFrame != null) {
            currentFrame.cleanUp();
            currentFrame = null;
        }
        if (frames != null) {
            Iterator it = frames.iterator();
            while (it.hasNext()) {
                Frame f = (Frame) it.next();
                f.cleanUp();
            }
            frames.clear();
            frames = null;
        }
        frameFactory = null;
        config = null;
        context = null;
        bitmapCache = null;
        listener = null;
        tempMatrix = null;
    }

    /**
     * Always false.
     */
    @Override
    public boolean isPaused() {
        return false;
    }

    /**
     * The refresh methods pass the call on to the listener unchanged.
     */
    @Override
    public void refresh() {
        if (listener != null) {
            listener.refresh();
        }
    }

    @Override
    public void refresh(int x, int y, int w, int h) {
        if (listener != null) {
            listener.refresh(x, y, w, h);
        }
    }

    @Override
    public void refreshDelay(long delay) {
        if (listener != null) {
            listener.refreshDelay(delay);
        }
    }

    @Override
    public void refreshDelay(long delay, int x, int y, int w, int h) {
        if (listener != null) {
            listener.refreshDelay(delay, x, y, w, h);
        }
    }

    /**
     * True during the flip timeline and the looping transition, false when idle.
     */
    public boolean isAnimating() {
        return state == STATE_TRANSITION || state == STATE_MIDDLE_FLIP;
    }

    @Override
    public void flip(float speed, boolean looping) {
        // Only an idle view starts a flip; calls made while animating change nothing.
        if (state == STATE_INIT) {
            state = STATE_MIDDLE_FLIP;
            this.looping = looping;
            finished = false;
            flipped = false;
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * Returns the frames list itself, which is null after cleanUp().
     */
    public List getFrames() {
        return frames;
    }
}
