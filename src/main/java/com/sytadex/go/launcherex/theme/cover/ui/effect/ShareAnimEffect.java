/*
 * Animates one sprite through a tap-driven sequence: a flight along a random Bezier curve, an
 * unfolding, a bounce loop, a drift toward screen centre, then a vanish that ends in sparkles, a
 * burst, or a share screen. update() advances an integer state machine on each tick using
 * wall-clock time, and writes position and the current bitmap into the shared frameView. draw()
 * reads those values and picks a drawing routine by state. The constructor and onTouchEvent call
 * launch(), which builds the curve and resets the state. At the final state the sprite fades out,
 * is parked off the left edge, and a new tap is accepted.
 */
package com.sytadex.go.launcherex.theme.cover.ui.effect;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.sytadex.go.launcherex.theme.cover.AppContext;
import com.sytadex.go.launcherex.theme.cover.CoverConfig;
import com.sytadex.go.launcherex.theme.cover.util.BezierUtil;

import java.util.ArrayList;
import java.util.Random;

/**
 * 分享特效
 */
public class ShareAnimEffect extends Frame {

	// 贝塞尔曲线动画最小时长(动画时长在minDuration到minDuration*2间随机)
	private int minDuration = 1000; // ms
	// 贝塞尔曲线动画时长(ms)初始为minDuration和minDuration*2间随机
	private int durationMs = 2000;

	// 贝塞尔曲线动画开始时间
	private long startTime;

	// 起点,控制点,终点(第四个点为(0,0)时只用前三个点)
	private volatile Point[] bezierPoints = new Point[] { new Point(), new Point(),
			new Point(), new Point() };
	//侧转上一点
	private Point lastPoint = new Point();
	/**
	 * Rotation recorded at launch; updatePosition adds the heading change to it.
	 */
	private float lastAngle;

	/**
	 * Used for flight duration, end branch and respawn height.
	 */
	Random random = new Random();

	/**
	 * Eases flight progress so the sprite starts and ends slowly.
	 */
	private Interpolator interpolator = new AccelerateDecelerateInterpolator();

	/**
	 * Shrink factor used only by the state 1 drawing.
	 */
	private float scale = 1.0f;

	// 当前状态: 1:沿曲线飞行状态 2.展示状态 3.回弹状态 4:向屏幕中心移动状态 5:消失状态 6:动画结束状态
	private int state = 1;

	// 尺寸缩放
	private float sizeScale = 1.0f;
	// 回弹次数
	private int bounceCount = 3;

	/**
	 * Drift speed in pixels per millisecond, set by computeVelocity.
	 */
	private float velocityX;
	private float velocityY;
	/**
	 * Growth of sizeScale per millisecond during the drift.
	 */
	private float accel;

	// 进入状态4的时间
	private long stageStartTime;
	// 变暗
	private int alpha = 255;
	/**
	 * Alpha removed per tick in state 6; chosen again on every tick.
	 */
	private int alphaStep = 2;

	/**
	 * One frame timer shared by all states, so each state's interval counts from the last frame
	 * change.
	 */
	private long lastFrameTime;
	/**
	 * Index into the bitmap array of the current state; set back to 0 whenever the state changes.
	 */
	private int frameIndex;

	// 全部静止帧
	public Bitmap[] frames;
	// 优化用 ,成员化bitmap
	private Bitmap[] idleFrames;
	private Bitmap[] transitionFrames;
	private Bitmap[] hoverFrames;
	private Bitmap[] endFrames;
	private Bitmap[] sparkFrames;
	// 爆开效果用的图片
	private Bitmap finalBitmap;

	// 分支
	private int branch = 0;
	/**
	 * Raw list of Sparkle objects, filled only when branch 0 is chosen.
	 */
	private ArrayList sparkles;
	/**
	 * Created only when branch 1 is chosen.
	 */
	private BurstEffect burstEffect;
	private SharedPreferences prefs;
	/**
	 * Set by a tap and cleared only when the fade finishes, so taps during the animation don't
	 * relaunch it.
	 */
	private boolean touched = false;
	/**
	 * True when the vanish came from the 7 second timeout rather than from a tap.
	 */
	private boolean wasHovering = false;

	public Matrix flipMatrix;

	ShareAnimEffect(BaseFrameView view, int index, int hole, Bitmap[] frameImage,
			int frameIndex, boolean adjustFirst, int duration, boolean isFrontCover) {
		super(view, index, frameIndex, isFrontCover);
		// The (1,1) direction is the reference heading in updatePosition: atan2(1,1) is 45
		// degrees.
		view.directionX = 1.0f;
		view.directionY = 1.0f;

		frames = frameImage;

		loadFrames(frameImage);

		init();

		// 优化，不必每次都创建
		flipMatrix = new Matrix();
		// A horizontal mirror: x is negated and y is unchanged.
		flipMatrix.setValues(new float[] { -1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f });

		// With adjustFirst, the flight lasts from duration to 2*duration - 1 ms and starts at once
		// from the top-left of the bounds.
		if (adjustFirst) {
			minDuration = duration;
			launch(frameView.bounds.left, frameView.bounds.top);
		}

		frameView.launched = false;
	}

	/**
	 * 根据传入数组顺序加载
	 * 
	 * @param bitmaps
	 */
	private void loadFrames(Bitmap[] bitmaps) {

		// A null or empty array leaves the old slices unchanged. Otherwise indices up to 22 are
		// read, so at least 23 bitmaps are needed.
		if (bitmaps == null || bitmaps.length <= 0) {
			return;
		}

		idleFrames = new Bitmap[] { bitmaps[0], bitmaps[1] };

		transitionFrames = new Bitmap[] { bitmaps[2], bitmaps[3], bitmaps[4], bitmaps[5], bitmaps[6],
				bitmaps[7] };

		hoverFrames = new Bitmap[] { bitmaps[8], bitmaps[9], bitmaps[10], bitmaps[11] };

		endFrames = new Bitmap[] { bitmaps[12], bitmaps[13], bitmaps[14], bitmaps[15] };

		// Indices 18 and 19 are not taken.
		sparkFrames = new Bitmap[] { bitmaps[16], bitmaps[17], bitmaps[20], bitmaps[21] };
		finalBitmap = bitmaps[22];
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();

		switch (action) {

			case MotionEvent.ACTION_DOWN :

				// A tap during the drift starts the vanish, but only once the sprite has grown
				// back to at least 0.9 scale.
				if (state == 4) {
					// 跟随状态才需要判断，在消失过程中要无效
					if (sizeScale >= 0.9f) {
						state = 5;
						frameView.y -= 80 * CoverConfig.density;
						frameView.currentBitmap = endFrames[0];
						// 是否从悬浮状态开始碰撞
						wasHovering = false;
					}
				} else {
					if (touched) {
						// 防止连续点击
						break;
					}
					touched = true;
					launch(x, y);

				}

			// ACTION_DOWN falls through to here; move, up and all other actions only break, and
			// every event is consumed.
			case MotionEvent.ACTION_MOVE :

			case MotionEvent.ACTION_UP :
			default :
				break;
		}

		return true;
	}

	private void launch(float x, float y) {

		final int width = CoverConfig.getItemSize();

		// Random duration in [minDuration, 2*minDuration): with 1000 that is 1000 to 1999 ms.
		durationMs = random.nextInt(minDuration) + minDuration;
		startTime = System.currentTimeMillis();

		// 设置曲线起点
		bezierPoints[0].x = (int) x;
		bezierPoints[0].y = (int) y;
		// 计算曲线终点
		Point des = BezierUtil.pickEndPoint(bezierPoints[0], frameView.bounds);

		// 起点和终点较近时用三点曲线,否则用四点曲线
		if (Math.sqrt(((des.x - x) * (des.x - x) + (des.y - y) * (des.y - y))) < (width >> 1)) {
			// 三点
			Point ctrl1 = BezierUtil.controlPoint(bezierPoints[0], des);
			// Taken when the end is closer than half the item size (width >> 1, so 120 gives 60
			// px). The zeroed fourth point below is what updatePosition reads as the quadratic
			// case.
			bezierPoints[1].x = ctrl1.x;
			bezierPoints[1].y = ctrl1.y;

			bezierPoints[2].x = des.x;
			bezierPoints[2].y = des.y;

			bezierPoints[3].x = 0;
			bezierPoints[3].y = 0;
		} else {
			// 四点
			Point[] ctrls = BezierUtil.controlPoints(bezierPoints[0], des);
			// Longer paths get two control points and a cubic curve.
			bezierPoints[1].x = ctrls[0].x;
			bezierPoints[1].y = ctrls[0].y;

			bezierPoints[2].x = ctrls[1].x;
			bezierPoints[2].y = ctrls[1].y;

			bezierPoints[3].x = des.x;
			bezierPoints[3].y = des.y;
		}

		 // The current position and rotation are the reference from which updatePosition measures
		 // the turn.
		 lastPoint.x=(int) frameView.x;
		 lastPoint.y=(int) frameView.y;
		 lastAngle=((BaseFrameView)frameView).rotation;

		// Must follow the curve setup, because state 1 starts reading bezierPoints on the next
		// update.
		resetState();
	}

	private void resetState() {
		scale = 1.0f;
		state = 1;

		// Nudges the sprite 5 dp up and 20 dp left before the flight; the first curve point then
		// replaces the position.
		frameView.y -= 5 * CoverConfig.density;
		frameView.x -= 20 * CoverConfig.density;
		alpha = 255;
		sizeScale = 1.0f;
		bounceCount = 3;

		frameIndex = 0;
	}

	@Override
	public void draw(Camera mCam, Matrix mImgTransform, Canvas canvas, Paint paint) {

		switch (state) {
			case 1: // 飞行
				drawIdleFrame(frameView.currentBitmap, false, mCam, mImgTransform, canvas, paint);
				break;
			case 2: // 展开
				drawHoverFrame(frameView.currentBitmap, false, mCam, mImgTransform, canvas, paint);
				break;
			case 3: // 回弹
			case 4: // 向中心移动
				drawTransitionFrame(frameView.currentBitmap, false, mCam, mImgTransform, canvas, paint);
				break;
			case 5: // 消失
			case 6:
				drawEndFrame(frameView.currentBitmap, false, mCam, mImgTransform, canvas, paint);
				// branch is chosen when the vanish frames finish. Branch 2 draws nothing extra
				// because it opens the share screen.
				switch (branch) {
					case 0 :
						if (sparkles != null) {
							for (int i = 0, size = sparkles.size(); i < size; i++) {
								Sparkle spark = (Sparkle) sparkles.get(i);
								spark.draw(canvas, paint);
							}
						}

						break;
					case 1 : // 爆开
						if (burstEffect != null) {
							burstEffect.draw(canvas, paint);
						}
						break;
					case 2 : // 分享
						break;
					default :
						if (sparkles != null) {
							for (int i = 0, size = sparkles.size(); i < size; i++) {
								Sparkle spark = (Sparkle) sparkles.get(i);
								spark.draw(canvas, paint);
							}
						}
						break;

				}

				break;

		}
	}

	private void drawIdleFrame(Bitmap image, boolean hflip, Camera mCam, Matrix mImgTransform,
			Canvas canvas, Paint paint) {

		if (image != null) {
			int save = canvas.save();
			// Centres the bitmap on (x, y). The scale pivots on its top-left corner, so a
			// shrinking sprite pulls toward that corner.
			canvas.translate(frameView.x - image.getWidth() / 2, frameView.y - image.getHeight() / 2);
			canvas.scale(scale, scale, 0.0f, 0.0f);
			canvas.drawBitmap(image, mImgTransform, paint);
			paint.setAlpha(255);
			canvas.scale(1.f, 1.f);
			canvas.restoreToCount(save);
		}
	}

	/**
	 * Anchored by the size of the first idle frame, so the unfold frames keep the flight's centre
	 * point; no scaling is applied here.
	 */
	private void drawHoverFrame(Bitmap image, boolean hflip, Camera mCam, Matrix mImgTransform,
			Canvas canvas, Paint paint) {

		if (image != null && idleFrames[0] != null) {
			int save = canvas.save();

			canvas.translate(frameView.x - idleFrames[0].getWidth() / 2, frameView.y - idleFrames[0].getHeight()
					/ 2);
			canvas.drawBitmap(image, mImgTransform, paint);
			paint.setAlpha(255);
			canvas.scale(1.f, 1.f);
			canvas.restoreToCount(save);
		}
	}

	private void drawTransitionFrame(Bitmap image, boolean hflip, Camera mCam, Matrix mImgTransform,
			Canvas canvas, Paint paint) {

		// Drawn at sizeScale, growing from 0.3 during the drift, and anchored by the first hover
		// frame's size.
		if (image != null && hoverFrames[0] != null) {
			int save = canvas.save();

			canvas.translate(frameView.x - hoverFrames[0].getWidth() / 2, frameView.y - hoverFrames[0].getHeight()
					/ 2);
			canvas.scale(sizeScale, sizeScale, 0.0f, 0.0f);
			canvas.drawBitmap(image, mImgTransform, paint);
			paint.setAlpha(255);
			canvas.scale(1.f, 1.f);
			canvas.restoreToCount(save);
		}
	}

	private void drawEndFrame(Bitmap image, boolean hflip, Camera mCam, Matrix mImgTransform,
			Canvas canvas, Paint paint) {

		// The only drawing routine that applies alpha, so the state 6 fade shows here; alpha is
		// reset to 255 so later draws are unaffected.
		if (image != null && endFrames[0] != null) {
			int save = canvas.save();

			canvas.translate(frameView.x - endFrames[0].getWidth() / 2, frameView.y - endFrames[0].getHeight() / 2);
			paint.setAlpha(alpha);
			canvas.scale(sizeScale, sizeScale, 0.0f, 0.0f);
			canvas.drawBitmap(image, mImgTransform, paint);
			paint.setAlpha(255);
			canvas.scale(1.f, 1.f);
			canvas.restoreToCount(save);
		}
	}

	@Override
	public boolean update() {

		long current = System.currentTimeMillis();

		switch (state) {
			case 1 : // 飞行
				// Every 150 ms the two idle frames alternate: index 0 shows frame 0 and moves to
				// 1, then frame 1 is shown and the index returns to 0.
				if (current - lastFrameTime > 150) {
					lastFrameTime = current;

					if (frameIndex == idleFrames.length - 1) {

						frameView.currentBitmap = idleFrames[frameIndex];
						frameIndex = 0;

					} else {
						frameView.currentBitmap = idleFrames[frameIndex++];
					}

				}

				// Position is updated on every tick, whether or not the frame timer fired.
				updatePosition();
				break;
			case 2 : // 展开
				if (current - lastFrameTime > 100) {
					lastFrameTime = current;

					if (frameIndex == transitionFrames.length - 1) {
						frameView.currentBitmap = hoverFrames[frameIndex = 0];
						// The hover loop starts at 0.3 scale and is shifted 50 dp right and 25 dp
						// down.
						sizeScale = 0.3f;
						frameView.y += 25 * CoverConfig.density;
						frameView.x += 50 * CoverConfig.density;

						state = 3;
					} else {
						frameView.currentBitmap = transitionFrames[frameIndex++];
					}

				}
				break;
			case 3 : // 回弹
				if (current - lastFrameTime > 80) {
					lastFrameTime = current;

					// Each time the last hover frame is reached, bounceCount drops. Starting at 3,
					// the loop reaches its end four times before the drift begins.
					if (frameIndex == hoverFrames.length - 1) {
						if (bounceCount > 0) {
							bounceCount--;
							frameView.currentBitmap = hoverFrames[frameIndex];
						} else {
							frameView.currentBitmap = hoverFrames[frameIndex = 0];
							// 计算速度时间相关 直接计算
							computeVelocity();
							state = 4;
							// Starts the 7 second drift timeout checked below.
							stageStartTime = System.currentTimeMillis();
						}

						frameIndex = 0;
					} else {
						frameView.currentBitmap = hoverFrames[frameIndex++];
					}
				}
				break;
			case 4 : // 线性向预定时间位置运动
				if (current - lastFrameTime > 80) {

					long timeDiff = current - lastFrameTime;
					// A gap over 500 ms counts as zero, so a long pause in updates doesn't make
					// the sprite jump.
					if (timeDiff > 500) {
						timeDiff = 0;
					}

					// 放大
					if (sizeScale >= 1f) {
						sizeScale = 1f;
					} else {
						sizeScale += accel * timeDiff;
					}
					// x坐标/ diff
					if (velocityX >= 0) {
						if (frameView.x >= CoverConfig.screenWidth / 2) {
							frameView.x = CoverConfig.screenWidth / 2;
						} else {
							frameView.x += velocityX * timeDiff;
						}
					} else {
						if (frameView.x <= CoverConfig.screenWidth / 2) {
							frameView.x = CoverConfig.screenWidth / 2;
						} else {
							frameView.x += velocityX * timeDiff;
						}
					}
					// y坐标/ diff velocityY * timeDiff
					if (velocityY >= 0) {
						if (frameView.y >= CoverConfig.screenHeight / 2) {
							frameView.y = CoverConfig.screenHeight / 2;
						} else {
							frameView.y += velocityY * timeDiff;
						}
					} else {
						if (frameView.y <= CoverConfig.screenHeight / 2) {
							frameView.y = CoverConfig.screenHeight / 2;
						} else {
							frameView.y += velocityY * timeDiff;
						}
					}
					lastFrameTime = current;

					if (frameIndex == hoverFrames.length - 1) {

						frameView.currentBitmap = hoverFrames[frameIndex];

						frameIndex = 0;
					} else {
						frameView.currentBitmap = hoverFrames[frameIndex++];
					}

					// After 7000 ms of drifting the vanish starts by itself, with the same 80 dp
					// lift as a tap.
					if (current - stageStartTime > 7000) {
						state = 5;

						frameView.y -= 80 * CoverConfig.density;
						frameView.currentBitmap = endFrames[0];
						// 定时器超时，一定是在悬浮状态
						wasHovering = true;
					}
				}
				break;
			case 5 : // 消失
				if (current - lastFrameTime > 150) {

					lastFrameTime = current;

					// End frames play every 150 ms; on the last one, the end branch is picked
					// once.
					if (frameIndex == endFrames.length - 1) {

						frameView.currentBitmap = endFrames[frameIndex];

						// When the stored "share_key" is 0, a tap-ended vanish may choose branch 2
						// (nextInt(3) gives 0 to 2); otherwise, or after a timeout, only 0 or 1 is
						// possible.
						prefs = AppContext.getContext().getSharedPreferences("share_preferen",
								Context.MODE_PRIVATE);
						int share = prefs.getInt("share_key", 0);
						if (share == 0) {
							if (wasHovering) {
								// 超时结束时不出分享
								branch = random.nextInt(2);
							} else {
								branch = random.nextInt(3);

							}
						} else {
							branch = random.nextInt(2);
						}

						switch (branch) {
							case 0 :
								// One Sparkle for each spark frame.
								sparkles = new ArrayList();
								int sparkLength = sparkFrames.length;
								for (int i = 0; i < sparkLength; i++) {
									Sparkle spark = new Sparkle(this,
											sparkFrames[i]);
									sparkles.add(spark);
								}

								break;
							case 1 : // 爆开
								burstEffect = new BurstEffect(this,
										finalBitmap);

								break;
							case 2 : // 分享
								startShareActivity();
								break;
							default :
								break;

						}

						// Entered whatever branch was chosen; only the fade runs from here.
						state = 6;

					} else {
						frameView.currentBitmap = endFrames[frameIndex++];
					}

				}
				break;

			case 6 : // 动画结束
				// 分享时淡化的更快
				if (branch == 2) {
					alphaStep = 7;
				} else {
					alphaStep = 2;
				}
				if (alpha <= alphaStep) {

					// The state stays 6 while the sprite waits off the left edge at a random
					// height; the next tap's launch() resets it to state 1.
					touched = false;
					frameView.status = 0;
					alpha = 0;
					frameView.x = -150 * CoverConfig.density;
					frameView.y = random.nextInt(CoverConfig.screenHeight);
					if (burstEffect != null && burstEffect.active) {
						burstEffect.active = false;
						burstEffect.reset();
					}

				} else {
					alpha -= alphaStep;
				}
				break;
			default :
				break;
		}
		return false;
	}

	private void computeVelocity() {
		// Distance from the sprite to the screen centre.
		float diffX = CoverConfig.screenWidth / 2 - frameView.x;
		float diffY = CoverConfig.screenHeight / 2 - frameView.y;

		// Dividing by 2000 lets the sprite cover the distance in about 2000 ms of ticks, the same
		// time the growth takes: 300 px gives 0.15 px/ms.
		velocityX = diffX / 2000;
		velocityY = diffY / 2000;
		accel = 0.00035f;
	}

	@Override
	public Bitmap getFrame(int hole) {
		// hole is ignored; the current bitmap is returned for any value.
		return frameView.currentBitmap;
	}
	@Override
	public void setFrames(Bitmap[] f,Bitmap corner,Bitmap[] hoverFrames,Bitmap[] transitionFrames,Bitmap title,Bitmap extra1,Bitmap extra2) {
		// Only the first array is used; it is sliced again by loadFrames.
		this.frames = f;
		loadFrames(f);
	}

	private void startShareActivity() {

		Intent intent = new Intent();
		intent.setAction("com.sytadex.go.launcherex.theme.supercolorful.ShareActivity");
		// NEW_TASK is needed because the activity is started from a context that is not an
		// Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		AppContext.getContext().startActivity(intent);
	}

	@Override
	public void cleanUp() {

		// 释放引用
		random = null;
		bezierPoints = null;
		idleFrames = null;
		lastPoint = null;

	}

	private float updatePosition() {
		float percentage = 0.0f;

		// Progress is the elapsed time divided by durationMs. Easing applies only within [0, 1]:
		// 750 of 1500 ms gives 0.5, which eases to 0.5.
		percentage = (float) (System.currentTimeMillis() - startTime) / durationMs;
		if (percentage >= 0.f && percentage <= 1.f) {
			percentage = interpolator.getInterpolation(percentage);
		}

		if (percentage < 1.f) {
			// 三点或四点曲线
			Point p;
			// A fourth point of (0,0) marks the three-point curve set by launch().
			if (bezierPoints[3].x == 0 && bezierPoints[3].y == 0) {
				p = BezierUtil.pointOnQuadratic(bezierPoints, percentage);
			} else {
				p = BezierUtil.pointOnCubic(bezierPoints, percentage);
			}
			//侧转
			if(Math.sqrt(((lastPoint.x - p.x) * (lastPoint.x - p.x) + (lastPoint.y - p.y)* (lastPoint.y - p.y)))>7){
			
				// The heading is only recomputed after the sprite has moved more than 7 px, which
				// avoids jitter from tiny steps. atan2 takes (dx, dy), so the angle is measured
				// from the y axis. The rotation becomes the reference angle minus this heading,
				// plus the launch rotation, minus rotationOffset.
				double radian_last=Math.atan2(p.x-lastPoint.x, p.y-lastPoint.y);
				double radian_default = Math.atan2(frameView.directionX,frameView.directionY);
				((BaseFrameView)frameView).rotation=(int)(Math.toDegrees(radian_default-radian_last)+lastAngle)-((BaseFrameView)frameView).rotationOffset;
				lastPoint.x=p.x;
				lastPoint.y=p.y;
				
			}

			frameView.x = p.x;
			frameView.y = p.y;

			// 缩小
			if (scale <= 0.27f) {
				scale = 0.27f;
			} else {
				scale = 1 - percentage;
			}

		} else {
			// 进入下一状态
			state = 2;
			// The unfold starts from its first frame, with the frame index reset for state 2.
			frameIndex = 0;
			frameView.currentBitmap = transitionFrames[frameIndex];
		}

		return percentage;
	}

	@Override
	public void startEffect() {
	}

	@Override
	public void stopEffect() {
	}

	/**
	 * @param canvas
	 *            画布
	 * @param paint
	 * @param sprite
	 *            图片
	 * @param scale
	 *            缩放比
	 * @param alpha
	 *            透明度
	 * @param x
	 *            绘制实际x坐标
	 * @param y
	 *            绘制实际y坐标
	 * @param rotate
	 *            是否旋转
	 * @param degree
	 *            旋转角度
	 */
	final void drawSprite(Canvas canvas, Paint paint, Bitmap sprite, float scale, int alpha,
			float x, float y, boolean rotate, float degree) {

		// Translates to (x, y), then scales around that point. The rotation turns about the
		// sprite's centre in the scaled space, and the alpha applies to this bitmap only and is
		// then set back to 255.
		int save = canvas.save();

		canvas.translate(x, y);
		canvas.scale(scale, scale);

		if (rotate) {
			canvas.rotate(degree, sprite.getWidth() * 0.5f, sprite.getHeight() * 0.5f);
		}

		paint.setAlpha(alpha);

		canvas.drawBitmap(sprite, 0, 0, paint);

		paint.setAlpha(255);

		canvas.scale(1.0f, 1.0f);
		canvas.restoreToCount(save);

	}

}
