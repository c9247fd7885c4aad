package com.sytadex.go.launcherex.theme.cover.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.sytadex.go.launcherex.theme.cover.CoverConfig;
import com.sytadex.go.launcherex.theme.cover.anim.Easing;
import com.sytadex.go.launcherex.theme.cover.ui.effect.BaseFrameView;
import com.sytadex.go.launcherex.theme.cover.ui.effect.Frame;
import com.sytadex.go.launcherex.theme.cover.ui.effect.FrameFactory;

import java.util.ArrayList;
import java.util.List;

public class BounceLayer extends BaseFrameView implements Animatable {
    public Bitmap previewBitmap; // 預覽圖
    private Rect drawRect; // 所能繪制的範圍
    private Rect touchRect; // 所能接觸到的範圍
    private float velocity = 0; // 初速度
    // height of a release's first bounce: factor steps of 10 dp
    private float startVelocity;
    private boolean animating = false; // 是否正處于动画播放过程中
    // int 自然坐标
    private int posX;
    private int posY;
    // 持续時间
    private long bounceDuration;
    // 初始参数
    private float baseOffset;
    private float startOffset;
    private float initVelocity;
    private float accel;
    private float startPos;
    private long lastTime;
    private boolean bouncing;
    public boolean visible = true;
    private float minRatio = 0.2f;
    private float damping = 0.8f;
    // 持续時间缩放比例
    private float durationScale = 1.0f;
    private float targetX = -1;
    private long duration = 600;

    private volatile boolean returning;
    private volatile boolean settling;
    private int targetPos;

    private boolean touchDown = false;
    private boolean released = false;

    public Frame currentChild;
    public Frame fixedChild;
    public List children;
    private boolean layoutDirty;
    public boolean ready;						// 图片加载就绪标识
    public int height;
    private int previewHeight;
    // 动画计算的同步锁
    private static final byte[] lock = new byte[0];

    public BounceLayer(Context context, Bitmap normalBitmap,
            Bitmap previewBitmap, int imageHeight, boolean hasPreview,
            boolean reverse, int posX, int posY, Bitmap focusBitmap,
            boolean isCycle, int intervalX, int intervalY, boolean needDelay,
            Rect bounds, int imagePadding, int totalFrame,
            long bounceDuration, boolean crazyMode, float factor, float baseOffset,
            float baseWidth, float baseHeight) {
        this.context = context;
        this.bitmap = normalBitmap;
        this.previewBitmap = previewBitmap;
        this.height = imageHeight;
        // An imageHeight of 0 means the normal bitmap's height is used, so normalBitmap must not
        // be null here.
        if (this.height == 0) {
            this.height = bitmap.getHeight();
        }
        this.posX = posX;
        this.posY = posY;
        this.hoverBitmap = focusBitmap;
        this.bounds = bounds;
        this.bounceDuration = bounceDuration;
        this.baseOffset = baseOffset;
        this.startVelocity = factor * 10 * CoverConfig.density;
        this.frameX = this.posX;
        this.frameY = this.posY;
        drawRect = new Rect();
        touchRect = new Rect();
        // frameWidth and the touch band come from the preview when there is one. Otherwise
        // previewHeight stays 0.
        if (this.previewBitmap != null) {
            this.frameWidth = this.previewBitmap.getWidth();
            this.previewHeight = this.previewBitmap.getHeight();
        } else {
            this.frameWidth = this.bitmap.getWidth();
        }
        this.scaledWidth = baseWidth * this.frameWidth;
        this.scaledHeight = baseHeight * this.frameHeight;
        children = new ArrayList();
        layoutDirty = CoverConfig.isLayoutChanged();
        this.offset = this.baseOffset;
        ready = true;
    }

    public void relayout(float x, float y, Rect bounds, boolean pureImage) {
        if (!pureImage) {
            // Clamps so the whole frame stays on screen. targetX starts at -1 and only a value
            // above 0 is used, so until update records one, posX comes from x.
            if (this.targetX > CoverConfig.getScreenWidth() - this.frameWidth) {
                this.targetX = CoverConfig.getScreenWidth() - this.frameWidth;
            }
            if (this.targetX > 0) {
                this.posX = (int) this.targetX;
            } else {
                this.posX = (int) x;
            }
        } else {
            this.posX = (int) x;
            this.posY = (int) y;
        }
        this.frameX = this.posX;
        this.frameY = this.posY;
        this.bounds = bounds;
        layoutDirty = CoverConfig.isLayoutChanged();
        if (fixedChild != null) {
            fixedChild.resetPosition();
        }
        // Null entries are skipped.
        for (int i = 0, size = children.size(); i < size; i++) {
            if (children.get(i) != null) {
                ((Frame) children.get(i)).resetPosition();
            }
        }
    }

    public void addChild(int posX, int frameCount, int duration,
            int childDuration, Bitmap[] images, Bitmap preview, boolean inLoop,
            int intervalX, boolean needDelay) {
        Frame p = FrameFactory.getInstance().createFrame(posX, frameCount, this, duration,
                images, preview, childDuration,
                images, null, null, null, null, inLoop, intervalX, needDelay);
        // posX is used as the list index, so it must be between 0 and size(), or add throws
        // IndexOutOfBoundsException.
        children.add(posX, p);
    }

    public void setFixedChild(int frameCount, int duration, int childDuration,
            Bitmap[] images, Bitmap preview, boolean loopForever,
            int intervalX, boolean needDelay) {
        fixedChild = FrameFactory.getInstance().createFrame(0, frameCount, this, duration,
                images, preview, childDuration,
                images, null, null, null, null, loopForever, intervalX,
                needDelay);
    }

    @Override
    public void update() {
        if (!ready)
            return;
        if (currentChild != null) {
            currentChild.advanceFrame();
        }
        // While the fixed child is still advancing, the layer's own offset is frozen.
        if (fixedChild == null || !fixedChild.advanceFrame()) {
            if (!touchDown) {
                if (animating) {
                    animateBounce();
                } else if (returning) {
                    long dua = System.currentTimeMillis() - lastTime;
                    offset = Easing.interpolate(startPos, targetPos, duration, dua);
                    if (offset == targetPos) {
                        lastTime = System.currentTimeMillis();
                        returning = false;
                        // Reaching the return target also ends any settle.
                        settling = false;
                    }
                } else if (settling) {
                    long dua = System.currentTimeMillis() - lastTime;
                    offset = Easing.interpolate(startPos, targetPos, duration, dua);
                    if (offset == targetPos) {
                        lastTime = System.currentTimeMillis();
                        settling = false;
                    }
                }
            }
        } else {
            // Records the current x so that relayout can keep the layer where the child animation
            // left it.
            this.targetX = this.frameX;
        }
    }

    private void animateBounce() {
        synchronized (lock) {
            // This local shadows the field duration (600 ms), which only the return and settle
            // easing use.
            long duration = System.currentTimeMillis() - this.lastTime;
            // 需要跳回
            if (bouncing) {
                // 繼續反彈
                if (duration <= bounceDuration) {
                    float currentTime = duration;
                    float result = 0.0f;
                    float delta;
                    // Two-part curve. In the first half the offset grows from rest as accel*t²/2.
                    // In the second half it starts from the distance covered by the half-way point
                    // and continues at initVelocity, slowed by accel.
                    if (duration <= (bounceDuration / 2)) {
                        delta = (accel * currentTime * currentTime) / 2.0f;
                    } else {
                        long time2 = (bounceDuration / 2);
                        result = (accel * time2 * time2) / 2.0f;
                        long elapsed = duration - time2;
                        delta = initVelocity * elapsed
                                - elapsed * (accel * elapsed) / 2.0f;
                    }
                    this.offset = result + startOffset + delta;
                } else {
                    // 复位
                    animating = false;
                    // The bounce is over. The layer rests at offset 0 and any pending return or
                    // settle is dropped.
                    offset = 0;
                    returning = false;
                    settling = false;
                    lastTime = System.currentTimeMillis();
                }
            } else {
                // 複位動畫繼續
                if (duration < bounceDuration) {
                    float result = 0.0f;
                    float delta;
                    if (duration <= (bounceDuration / 2)) {
                        delta = (accel * duration * duration) / 2.0f;
                    } else {
                        long time2 = (bounceDuration / 2);
                        result = (accel * time2 * time2) / 2.0f;
                        long elapsed = duration - time2;
                        delta = initVelocity * elapsed
                                - elapsed * (accel * elapsed) / 2.0f;
                    }
                    offset = result + startOffset + delta;
                } else {
                    // 往回跳，反彈幅度衰减
                    bounceDuration *= durationScale;
                    startOffset = offset;
                    lastTime = System.currentTimeMillis();
                    if (Math.abs(velocity) < 10) {
                        // Once the speed drops below 10, the last bounce starts and the bouncing
                        // branch plays it out. A velocity of 0, the starting value, lands here at
                        // once. With velocity 8 and a 200 ms half, accel is -8 / 40000 = -0.0002
                        // and initVelocity is -0.04.
                        accel = -velocity / ((bounceDuration / 2) * (bounceDuration / 2));
                        initVelocity = accel * (bounceDuration / 2);
                        bouncing = true;
                    } else {
                        velocity = -velocity * damping;
                        // Damped rebound. With a 400 ms bounceDuration the half is 200, giving
                        // 40000; if velocity is 20 it becomes -16, and with offset 5 accel is (-16
                        // - 5 + 0.1) / 40000. initVelocity = accel * 200 is the speed reached at
                        // the half-way point.
                        accel = (velocity - offset + 0.1f) / ((bounceDuration / 2) * (bounceDuration / 2));
                        initVelocity = accel * (bounceDuration / 2);
                    }
                }
            }
        }
    }

    /**
     * A release sets the layer bouncing: the first leg rises to startVelocity, each next one
     * swings to the other side, damped, until animateBounce brings it to rest.
     */
    private void startBounce() {
        synchronized (lock) {
            velocity = startVelocity;
            startOffset = offset;
            accel = (velocity - offset + 0.1f) / ((bounceDuration / 2) * (bounceDuration / 2));
            initVelocity = accel * (bounceDuration / 2);
            bouncing = false;
            lastTime = System.currentTimeMillis();
            animating = true;
        }
    }

    /** The shadow band a tap hits, the icon raised by offset, then the children playing over it. */
    @Override
    public void draw(Camera camera, Matrix matrix, Canvas canvas, Paint paint) {
        if (!visible) {
            return;
        }
        if (previewBitmap != null) {
            canvas.drawBitmap(previewBitmap, frameX, frameY + height, paint);
        }
        super.draw(camera, matrix, canvas, paint);
        if (currentChild != null) {
            currentChild.draw(camera, matrix, canvas, paint);
        }
        if (fixedChild != null) {
            fixedChild.draw(camera, matrix, canvas, paint);
        }
    }

    private void resetBounce() {
        animating = false;
        this.offset = 0;
    }

    public void pauseChildren() {
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                ((Frame) children.get(i)).pause();
            }
        }
        if (fixedChild != null) {
            fixedChild.pause();
        }
    }

    public void stopFixedChild() {
        if (fixedChild != null) {
            fixedChild.stop();
        }
    }

    @Override
    public void cleanUp() {
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                ((Frame) children.get(i)).cleanUp();
            }
        }
        if (fixedChild != null) {
            fixedChild.cleanUp();
        }
    }

    public boolean hitTest(float x, float y) {
        return isTouchInside(x, y);
    }

    private boolean isTouchInside(float touchX, float touchY) {
        boolean result = false;

        // Hits count only while the layer is at rest (offset 0), and only in the band of
        // previewHeight pixels just below the image. Without a preview that band has zero height.
        if (this.offset == 0 && !(touchX < this.frameX)
                && !(touchX > this.frameX + this.frameWidth)
                && !(touchY < this.frameY + this.height)
                && !(touchY > this.frameY + this.height + this.previewHeight)) {
            result = true;
        }

        return result;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean needRedraw = false;
        int act = event.getAction();
        switch (act) {
            case MotionEvent.ACTION_DOWN:
                if (hitTest(event.getX(), event.getY())) {
                    // A press inside stops the bounce and snaps the offset to 0 before the child
                    // gets the event.
                    resetBounce();
                    touchDown = true;
                    selectChild(null, selectedIndex);
                    if (currentChild != null)
                        currentChild.onTouchEvent(event);
                    if (fixedChild != null) {
                        needRedraw = fixedChild.onTouchEvent(event);
                    }
                } else {
                    touchDown = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel are forwarded only when the press started inside.
                if (touchDown) {
                    if (fixedChild != null)
                        needRedraw = fixedChild.onTouchEvent(event);
                    touchDown = false;
                    if (act == MotionEvent.ACTION_UP) {
                        startBounce();
                        needRedraw = true;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchDown) {
                    if (fixedChild != null) {
                        if (touchDown) {
                            needRedraw = fixedChild.onTouchEvent(event);
                        }
                    }
                }
                break;
            default:
                break;
        }
        return needRedraw;
    }

    public void selectChild(Frame currentFrame, int frameCount) {
        if (children != null && children.size() > 0) {
            // Advances cyclically from the given index, ignoring currentFrame. With 3 children,
            // index 2 wraps to 0.
            this.selectedIndex = (frameCount + 1) % children.size();
            currentChild = (Frame) children.get(selectedIndex);
        }
    }
}
