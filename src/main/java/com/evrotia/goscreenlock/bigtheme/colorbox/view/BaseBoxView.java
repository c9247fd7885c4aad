/*
 * A lock-screen box that turns a drag into either a 3D rotation of all its children about one axis
 * or a slide of a group of tagged views toward an unlock distance. onTouchEvent fixes the
 * gesture's direction on the first move past 2dp. Rotation drags feed setmRotate, whose camera
 * matrix dispatchDraw applies, while slide drags shift the tagged views' margins. On release, a
 * slide that reached mUnlockLength fires the action chosen by mUnlockType, and otherwise the views
 * spring back. onRotateUp turns the fling velocity into a target angle snapped to whole turns, and
 * dispatchDraw animates toward it frame by frame, calling setSild to swap two view groups after a
 * full turn.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.evrotia.goscreenlock.bigtheme.colorbox.calendar.CalendarJumper;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.AlarmClockNameBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.AnimateUtils;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.Global;

public class BaseBoxView extends RelativeLayout {

	/**
	 * Used by onRotateUp with velocity in dip per millisecond: stopping distance
	 * v0²/(2·DECELERATION) is added to the angle in degrees, and v0/DECELERATION gives the spin
	 * duration in milliseconds.
	 */
	public final static float DECELERATION = 0.002f; // 减速度
	/**
	 * 包名contain
	 */
	public final static String[] WEATHER_PACKAGE_NAMES = { "com.sytadex.go.launcherex.gowidget.weatherwidget",
			"com.macropinch.swan", "com.handmark.expressweather", "com.yahoo.mobile.client.android.weather",
			"com.weather.Weather", "com.aws.android", "com.aws.android.elite", "com.accuweather.android",
			"com.moji.mjweather", "sina.mobile.tianqitong", "com.colormar.iWeather", "wongi.weather",
			"org.irmavep.weather", "com.citc.weather", "com.irmavep.app.weather", "kr.co.kweather.vip",
			"air.byss.mobi.instaweatherfree", "air.byss.mobi.instaweatherpro", "com.accuweather.paid.android",
			"com.mg.android", "yong.weather.pro", "ph.gov.dost.noah.android", "com.dreamstep.wPAGASAMobile",
			"com.matangrolly.android.phweather", "com.Elecont.WeatherClock", "org.cwb", "twc.code.weather.appworks",
			"com.getone.getweatherAPP" };

	/**
	 * Fallback called on a weather unlock when none of the listed packages is installed.
	 */
	private IShowWeather mShowWeather; // 跳转天气
	/**
	 * True while dispatchDraw is animating mRotate toward mSt; a new ACTION_DOWN clears it,
	 * freezing the box at its current angle.
	 */
	private boolean mRunning;

	// 移动总距离
	private int mDisX;
	/**
	 * Finger offset since ACTION_DOWN in raw screen pixels; in slide mode it is clamped by
	 * mAllowMove before being applied to margins.
	 */
	private int mDisY;

	// 手指放下点坐标
	private int mTouchX;
	private int mTouchY;

	// 绝对方位
	private int mStandX;
	/**
	 * Offsets captured at release; the spring-back animates from initial margin plus these back to
	 * the initial margin.
	 */
	private int mStandY;

	/**
	 * Read lazily from getTag(), which must hold a View[] whose children use
	 * FrameLayout.LayoutParams; once set it is never re-read.
	 */
	private View[] mTagViews; // 需要移动的View
	private int[] mInitViewsX; // 保存View原始的左边距
	private int[] mInitViewsY; // 保存View原始的顶边距

	// 回弹动画
	private long mBackTime = 0;// 回弹时间
	/**
	 * Set by goBackAnimaiton and read by dispatchDraw.
	 */
	private int mBackType = 0;// 0为无动画，1为X移动，2为Y移动
	/**
	 * Index of the currently shown group in setSild, always 0 or 1.
	 */
	protected int mSlide = 0; // 标记播放到第几组view 0,1...
	View[] mViews0;
	View[] mViews1;
	private Animation mDisAppear;
	private Animation mAppear;

	// 移动相关属性
	private AllowMove mAllowMove = AllowMove.N; // 允许的移动方向
	/**
	 * Resolved once per gesture, then kept until the next ACTION_DOWN.
	 */
	private TouchDirection mTouchDirection = TouchDirection.N; // 实际移动方向
	private RotateDirection mRotateDirection = RotateDirection.X; // 滚动方向
	/**
	 * Degrees; can pass ±360 during drags and spins and is reduced modulo 360 when a spin ends or
	 * is interrupted.
	 */
	private int mRotate = 0; // 旋转角度
	/**
	 * Angle at which the current drag started; drag deltas are added to it rather than
	 * accumulated.
	 */
	private int mLastRotate = mRotate;
	/**
	 * Defaults to Integer.MAX_VALUE so no slide can reach the unlock threshold until a length is
	 * set.
	 */
	private int mUnlockLength = Integer.MAX_VALUE; // 解锁距离
	private UnlockType mUnlockType = UnlockType.NONE;
	/**
	 * True while the current slide offset is at or past mUnlockLength; only ACTION_UP with this
	 * set triggers an unlock.
	 */
	private boolean mIsUnlockCome = false;
	/**
	 * Lets the first slide move of a gesture call onRotateUp once, so any rotation in progress
	 * settles before sliding.
	 */
	private boolean mIsFirst = true;
	private boolean mIsRotatable = true;
	private VelocityTracker mVelocityTracker;

	// 自动回拨
	private long mRunningTime;
	/**
	 * Spin parameters: start angle mS0, target mSt, duration mT in ms, measured from mRunningTime.
	 */
	private int mS0;
	private int mSt;
	private int mT;
	/**
	 * Remaining number of automatic full turns; while positive, onRotateUp ignores finger velocity
	 * and dispatchDraw chains one turn after another.
	 */
	int mJiaoCheng = 0;

	/**
	 * Stays identity until setmRotate fills it, so dispatchDraw can concat it unconditionally.
	 */
	private Matrix mMatrix;
	private Camera mCamera;

	public BaseBoxView(Context context) {
		super(context);
		if (mMatrix == null) {
			mMatrix = new Matrix();
		}
		if (mCamera == null) {
			mCamera = new Camera();
		}
	}

	public void setmShowWeather(IShowWeather iShowWeather) {
		mShowWeather = iShowWeather;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean bool = false;
		// Masking drops the pointer index; pointer-down/up actions match no case and return false.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				// Returning false for DOWN means this view receives no further events from that
				// gesture.
				if (RootView.sIsCover || RootView.sIsJiaocheng) {
					break;
				}
				mJiaoCheng = 0;
				mIsUnlockCome = false;
				mTouchDirection = TouchDirection.N;
				mIsFirst = true;
				// 记录最初坐标，用于计算移动位置
				mTouchX = (int) event.getRawX();
				mTouchY = (int) event.getRawY();
				if (mVelocityTracker == null) {
					mVelocityTracker = VelocityTracker.obtain();
				}
				mVelocityTracker.clear();

				// Touching during a spin stops it where it is; the modulo keeps the resumed angle
				// within one turn.
				if (mRunning) {

					mRunning = false;
					mRotate = mRotate % 360;
					mLastRotate = mRotate;
				}
				bool = true;
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// A CANCEL never unlocks; it falls through to spring-back only.
				if (mIsUnlockCome && (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) { // 解屏
					if (mUnlockType == UnlockType.NONE) {
						Global.sendUnlockWithIntent(getContext(), null, null, null, null);
					} else if (mUnlockType == UnlockType.PHONE) {
						Global.sendUnlockWithIntent(getContext(), "phone", null, null, null);

					} else if (mUnlockType == UnlockType.MUSIC) {
						Intent music = new Intent();
						music.setAction("android.intent.action.MUSIC_PLAYER");
						music.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// On models whose name starts with GT-N71, a view intent on an audio
						// content URI replaces the music-player action.
						if (Build.MODEL != null && Build.MODEL.toUpperCase().startsWith("GT-N71")) {// 适配三星的note
							music.setAction(Intent.ACTION_VIEW);
							music.setDataAndType(
									Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "1"),
									"audio/*");
						}
						// Both calls pass the music intent; they differ only in the label
						// argument, "music" being used when Global.isAppExist reports false.
						if (Global.isAppExist(getContext(), music)) {

							Global.sendUnlockWithIntent(getContext(), null, null, null, music);

						} else {
							Global.sendUnlockWithIntent(getContext(), "music", null, null, music);

						}
					} else if (mUnlockType == UnlockType.DATE) {
						Intent intent =
								Global.getIntentFromPackage(getContext(),
										new AlarmClockNameBean());
						Global.sendUnlockWithIntent(getContext(), null, null, null, intent);
					} else if (mUnlockType == UnlockType.MESSAGE) {
						// Goes to "themepreview" when a preview id is set and the SMS count is not
						// positive; otherwise "sms".
						if (Global.sLockerSettingBean.getmThemepreviewid() != 0 && Global.sLockerSettingBean.getmSMSInt() <= 0) {
							Global.sendUnlockWithIntent(getContext(), "themepreview", null, null, null);
						} else {
							Global.sendUnlockWithIntent(getContext(), "sms", null, null, null);
						}
					} else if (mUnlockType == UnlockType.WEATHER) { // 跳转三方天气app
						boolean isFind = false;
						// Packages are tried in array order and the first installed one is
						// launched.
						for (String weatherPackageName : WEATHER_PACKAGE_NAMES) {
							if (Global.isAppExist(getContext(), weatherPackageName)) {
								isFind = true;
								PackageManager manager = getContext().getPackageManager();
								Intent weatherIntent = manager
										.getLaunchIntentForPackage(weatherPackageName);
								Global.sendUnlockWithIntent(getContext(), null, null, null,
										weatherIntent);
								break;
							}
						}
						if (!isFind && mShowWeather != null) {
							mShowWeather.show(true);
						}
					} else if (mUnlockType == UnlockType.CALENDAR) {
						Intent intent = CalendarJumper.getJumper().getMainIntent(getContext());
						Global.sendUnlockWithIntent(getContext(), null, null, null, intent);
					} else if (mUnlockType == UnlockType.NOTE) {
						Intent intent =
								new Intent("com.evrotia.goscreenlock.bigtheme.colorbox.notepad");//记事本
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Global.sendUnlockWithIntent(getContext(), null, null, null, intent);
					}

				} else { // 回弹
					// Reached on CANCEL or on an UP that did not reach the unlock distance.
					goBackAnimaiton();
				}
				// Runs after both branches so a rotation drag always settles to a whole turn; it
				// reads mVelocityTracker, which ACTION_DOWN creates.
				onRotateUp();

				bool = true;
				break;
			case MotionEvent.ACTION_MOVE:
				mDisX = (int) (event.getRawX() - mTouchX);
				mDisY = (int) (event.getRawY() - mTouchY);
				if (mTouchDirection == TouchDirection.N) {
					// 判断滑动方向，只触发一次
					if (Math.abs(mDisY) > Global.dip2px(2) || Math.abs(mDisX) > Global.dip2px(2)) {
						mTouchDirection =
								(Math.abs(mDisY) > Math.abs(mDisX)) ? TouchDirection.Y
										: TouchDirection.X;
						// With sliding disabled, a non-rotatable box drops the move and leaves the
						// direction unresolved, so the next move re-tests; a rotatable one is
						// forced onto the rotation axis.
						if (mAllowMove == AllowMove.N) {
							if (!mIsRotatable) {
								mTouchDirection = TouchDirection.N;
								bool = false;
								break;
							} else {
								mTouchDirection =
										(mRotateDirection == RotateDirection.Y) ? TouchDirection.Y
												: TouchDirection.X;
							}
						} else if (!mIsRotatable) {
							mTouchDirection =
									(mRotateDirection == RotateDirection.Y) ? TouchDirection.X
											: TouchDirection.Y;
						}

					}
				} else {
					// A drag across the full width turns 180 degrees, e.g. width 720 and mDisX 360
					// give mLastRotate + 90; the vertical case subtracts so upward drags turn
					// positively.
					if (mRotateDirection == RotateDirection.X
							&& mTouchDirection == TouchDirection.X) {
						int rotate =
								mLastRotate
										+ (int) ((float) mDisX / (float) getWidth() * 180.0f);
						setmRotate(rotate);
					} else if (mRotateDirection == RotateDirection.Y
							&& mTouchDirection == TouchDirection.Y) {
						int rotate =
								mLastRotate
										- (int) ((float) mDisY / (float) getHeight() * 180.0f);
						setmRotate(rotate);
					} else {
						// Slide path: the drag axis differs from the rotation axis.
						try {
							if (mIsFirst) {
								onRotateUp();
								mIsFirst = false;
							}
							if (mTagViews == null) {
								mTagViews = (View[]) getTag();
							}
							if (mTagViews != null) {
								// 移动View
								if (mTouchDirection == TouchDirection.X) {

									// 限定方向
									if (mAllowMove == AllowMove.XP) {
										// XP keeps only rightward offsets and XM only leftward;
										// other values leave the offset unclamped.
										mDisX = Math.max(mDisX, 0);
									} else if (mAllowMove == AllowMove.XM) {
										mDisX = Math.min(mDisX, 0);
									}

									// Initial margins are captured on the first slide and reused
									// by every later gesture as the resting positions.
									if (mInitViewsX == null) {
										mInitViewsX = new int[mTagViews.length];

										for (int i = 0; i < mInitViewsX.length; i++) {
											mInitViewsX[i] =
													((FrameLayout.LayoutParams) mTagViews[i]
															.getLayoutParams()).leftMargin;
										}
									}

									for (int i = 0; i < mInitViewsX.length; i++) {
										((FrameLayout.LayoutParams) mTagViews[i].getLayoutParams()).leftMargin =
												mInitViewsX[i] + mDisX;
									}
									// Crossing the threshold sets the flag once per crossing and
									// vibrates if the setting is on; moving back below clears it
									// so release springs back.
									if (Math.abs(mDisX) >= mUnlockLength) {
										if (!mIsUnlockCome) {
											mIsUnlockCome = true;
											if (Global.sLockerSettingBean.ismIsquake())
												Global.getvibrator(getContext());
										}

									} else {
										mIsUnlockCome = false;
									}

								} else {
									// 限定方向

									if (mAllowMove == AllowMove.YP) {
										mDisY = Math.max(mDisY, 0);
									} else if (mAllowMove == AllowMove.YM) {
										mDisY = Math.min(mDisY, 0);
									}

									if (mInitViewsY == null) {
										mInitViewsY = new int[mTagViews.length];
										for (int i = 0; i < mInitViewsY.length; i++) {
											mInitViewsY[i] =
													((FrameLayout.LayoutParams) mTagViews[i]
															.getLayoutParams()).topMargin;
										}
									}
									for (int i = 0; i < mInitViewsY.length; i++) {
										((FrameLayout.LayoutParams) mTagViews[i].getLayoutParams()).topMargin =
												mInitViewsY[i] + mDisY;
									}
									if (Math.abs(mDisY) >= mUnlockLength) {
										if (!mIsUnlockCome) {
											mIsUnlockCome = true;
											if (Global.sLockerSettingBean.ismIsquake())
												Global.getvibrator(getContext());
										}

									} else {
										mIsUnlockCome = false;
									}
								}
							}
							// Reassigning the mutated params asks the views to lay out again.
							for (View v : mTagViews) {
								v.setLayoutParams((FrameLayout.LayoutParams) v.getLayoutParams());
							}
						} catch (Exception e) {
						}
					}
					// The tracker gets raw coordinates so velocity matches the raw offsets used
					// above.
					event.setLocation(event.getRawX(), event.getRawY());
					mVelocityTracker.addMovement(event);
				}
				bool = true;
				break;

		}

		return bool;
	}

	/**
	 * Starts a chain of jiaocheng automatic full turns.
	 */
	public void goRotate(int jiaocheng) {
		mJiaoCheng = jiaocheng;
		onRotateUp();
	}

	private void onRotateUp() {
		if (mIsRotatable) {
			float v0 = 0;
			mLastRotate = mRotate;
			mS0 = mRotate;
			if (mJiaoCheng <= 0) {
				// Units of 1 give pixels per millisecond, converted to dip; Y is negated to match
				// the sign of vertical drag rotation.
				mVelocityTracker.computeCurrentVelocity(1);
				if (mRotateDirection == RotateDirection.X) {
					v0 = Global.px2dipfloat(mVelocityTracker.getXVelocity());
				} else {
					v0 = -Global.px2dipfloat(mVelocityTracker.getYVelocity());
				}
				// Adds v0·|v0|/(2a): with mS0 = 30 and v0 = 1, 250 is added, so mSt = 280.
				mSt = (int) (mS0 + Math.abs(v0) * (v0 / 2) / DECELERATION);
			} else {
				v0 = 0.1f;
				if (Math.random() >= 0.5) {
					mSt = 360;
				} else {
					mSt = -360;
				}
			}
			// Within one turn either side the target snaps by half-turn: 280 becomes 360, while 70
			// becomes 0.
			if (mSt > 0 && mSt < 360) {
				if (mSt < 180) {
					mSt = 0;
				} else {
					mSt = 360;
				}
			} else if (mSt < 0 && mSt > -360) {
				if (mSt > -180) {
					mSt = 0;
				} else {
					mSt = -360;
				}
			}
			// Beyond one turn, round to the nearest multiple of 360, ties going forward: 500 has
			// forward 720 and backward 360, so 360 wins.
			int forward = mSt;
			int backward = mSt;
			while (forward % 360 != 0) {
				forward++;
			}
			while (backward % 360 != 0) {
				backward--;
			}
			if (Math.abs(mSt - forward) <= Math.abs(mSt - backward)) {
				mSt = forward;
			} else {
				mSt = backward;
			}

			// Only a real fling toggles the view groups; the automatic 0.1 always qualifies.
			if (Math.abs(v0) > 0.02f) {
				setSild(mSt);
			}
			if (mJiaoCheng <= 0) {
				// Duration is v0/a with a floor of 200 ms (800 ms for automatic turns); v0 = 1
				// gives 500 ms.
				mT = Math.max((int) (Math.abs(v0) / DECELERATION), 200);
			} else {
				mT = Math.max((int) (Math.abs(v0) / DECELERATION), 800);
			}
			mRunningTime = System.currentTimeMillis();
			mRunning = true;
			// Starts the frame loop that dispatchDraw continues.
			invalidate();
		}
	}

	/**
	 * 回弹动画接口
	 */
	public void goBackAnimaiton() {
		// Spring-back applies only when the slide axis is perpendicular to the rotation axis; type
		// 1 restores left margins and type 2 top margins.
		if (mTagViews != null && mTouchDirection == TouchDirection.X
				&& mRotateDirection == RotateDirection.Y) {

			mBackTime = System.currentTimeMillis();
			mStandX = mDisX;
			mStandY = mDisY;
			mBackType = 1;
			invalidate();
		} else if (mTagViews != null && mTouchDirection == TouchDirection.Y
				&& mRotateDirection == RotateDirection.X) {
			mBackTime = System.currentTimeMillis();
			mStandX = mDisX;
			mStandY = mDisY;
			mBackType = 2;
			invalidate();
		} else {
			mBackType = 0;
		}
	}

	/**
	 * X rotation direction spins about the camera's Y axis; pre/post translation moves the pivot
	 * to the view centre, and save/restore keeps the camera unchanged between calls.
	 */
	public void setmRotate(int rotate) {
		this.mRotate = rotate;
		mMatrix.reset();
		mCamera.save();
		if (mRotateDirection == RotateDirection.X) {
			mCamera.translate(0, 0, 0);
			mCamera.rotateY(mRotate);
		} else {
			mCamera.translate(0, 0, 0);
			mCamera.rotateX(mRotate);
		}
		mCamera.getMatrix(mMatrix);
		mCamera.restore();
		mMatrix.postTranslate(getWidth() >> 1, getHeight() >> 1);
		mMatrix.preTranslate(-getWidth() >> 1, -getHeight() >> 1);
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children are drawn through this matrix; an angle set later in the same frame shows on
		// the next frame.
		canvas.concat(mMatrix); // 在子元素被dispatch前先进行矩阵变换
		super.dispatchDraw(canvas);
		// Each frame interpolates the angle with AnimateUtils.deccele and redraws through
		// setmRotate. Once elapsed time reaches mT, the angle is reduced modulo 360 and one
		// automatic turn is counted off, chaining the next if any remain.
		if (mRunning) {
			long t = System.currentTimeMillis() - mRunningTime;
			int rotate = (int) (AnimateUtils.deccele(mS0, mSt, mT, t));
			setmRotate(rotate);
			if (t >= mT) {
				mRunning = false;
				this.mRotate = mRotate % 360;
				mLastRotate = mRotate;
				mJiaoCheng--;
				if (mJiaoCheng > 0) {
					goRotate(mJiaoCheng);
				}
			}
		}

		// 回弹动画
		if (mBackTime != 0) {

			long t = (System.currentTimeMillis() - mBackTime);
			// The spring-back runs for 200 ms; the frame after that clears mBackTime and stops it.
			int time = 200;
			if (mBackType == 1) {
				if (mInitViewsX != null) {
					for (int i = 0; i < mInitViewsX.length; i++) {
						int x = (int) (AnimateUtils.deccele(mInitViewsX[i] + mStandX,
								mInitViewsX[i], time, t));
						((FrameLayout.LayoutParams) mTagViews[i].getLayoutParams()).leftMargin =
								x;
					}
				}
			} else if (mBackType == 2) {
				if (mInitViewsY != null) {
					for (int i = 0; i < mInitViewsY.length; i++) {
						int y =
								(int) (AnimateUtils.deccele(mInitViewsY[i] + mStandY,
										mInitViewsY[i], time, t));
						((FrameLayout.LayoutParams) mTagViews[i].getLayoutParams()).topMargin = y;
					}
				}
			}
			// mTagViews is non-null here because goBackAnimaiton starts the timer only when it is
			// set.
			for (View v : mTagViews) {
				v.setLayoutParams((FrameLayout.LayoutParams) v.getLayoutParams());
			}
			if (t > time) {
				mBackTime = 0;
			}
			invalidate();
		}
	}

	public void setmRotateDirection(RotateDirection Direction) {
		this.mRotateDirection = Direction;

	}

	public void setmIsRotatable(Boolean bool) {
		mIsRotatable = bool;

	}

	public void setmAllowMove(AllowMove mAllowMove) {
		this.mAllowMove = mAllowMove;
	}

	/**
	 * Compared against the absolute slide offset in pixels.
	 */
	public void setmUnlockLength(int mUnlockLength) {
		this.mUnlockLength = mUnlockLength;
	}

	public void setmUnlockType(UnlockType mUnlockType) {
		this.mUnlockType = mUnlockType;
	}

	/**
	 * 在移动的过程中，锁屏置为false隐藏时，恢复现场
	 */
	public void resetUnlockType() {
		// Restores initial margins only in the perpendicular configuration where sliding actually
		// moved the tagged views.
		mIsUnlockCome = false;
		if (mTagViews != null && mInitViewsX != null && mTouchDirection == TouchDirection.X
				&& mRotateDirection == RotateDirection.Y) {
			for (int i = 0; i < mInitViewsX.length; i++) {
				((FrameLayout.LayoutParams) mTagViews[i].getLayoutParams()).leftMargin =
						mInitViewsX[i];
			}
			for (View v : mTagViews) {
				v.setLayoutParams((FrameLayout.LayoutParams) v.getLayoutParams());
			}
		} else if (mTagViews != null && mInitViewsY != null && mTouchDirection == TouchDirection.Y
				&& mRotateDirection == RotateDirection.X) {
			for (int i = 0; i < mInitViewsY.length; i++) {
				((FrameLayout.LayoutParams) mTagViews[i].getLayoutParams()).topMargin =
						mInitViewsY[i];
			}
			for (View v : mTagViews) {
				v.setLayoutParams((FrameLayout.LayoutParams) v.getLayoutParams());
			}
		}
	}

	/**
	 * 滑动控件toggle
	 * 
	 * @param rotate 旋转角度
	 * @return 是否需要切换，true需要切换
	 */
	protected boolean setSild(int rotate) {
		// Returns true for any angle of at least one full turn, even when no view groups are set.
		boolean isNeedSild = (Math.abs(rotate) >= 360);

		if (Math.abs(rotate) < 360)
			return isNeedSild;
		if (mViews0 == null || mViews1 == null)
			return isNeedSild;
		// Picks the other group: from mSlide 0 it fades mViews0 out and mViews1 in, and vice
		// versa.
		switch ((mSlide + 1) % 2) {
			case 0:
				if (mSlide != 0) {
					mSlide = 0;
					for (View view : mViews1) {
						view.startAnimation(mDisAppear);
						view.setVisibility(View.VISIBLE);
					}
					for (View view : mViews0) {
						view.startAnimation(mAppear);
						view.setVisibility(View.VISIBLE);
					}
				}
				break;
			case 1:
				if (mSlide != 1) {
					mSlide = 1;
					for (View view : mViews0) {
						view.startAnimation(mDisAppear);
						view.setVisibility(View.VISIBLE);
					}
					for (View view : mViews1) {
						view.startAnimation(mAppear);
						view.setVisibility(View.VISIBLE);
					}
				}
				break;
			default:
				break;
		}
		return isNeedSild;
	}

	public void setmSlideViews(View[] views0, View[] views1) {
		mViews0 = views0;
		mViews1 = views1;
		// Animations are created here, so setSild has no effect until this is called.
		mDisAppear = new AlphaAnimation(1, 0);
		mDisAppear.setDuration(200);
		mDisAppear.setFillAfter(true);
		mDisAppear.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Both listeners hide whichever group is not selected, judged by mSlide when the
				// 200 ms fade ends.
				if (mSlide == 0) {
					for (View view : BaseBoxView.this.mViews1) {
						view.setVisibility(View.INVISIBLE);
					}
				} else {
					for (View view : BaseBoxView.this.mViews0) {
						view.setVisibility(View.INVISIBLE);
					}
				}

			}
		});
		mAppear = new AlphaAnimation(0, 1);
		mAppear.setDuration(200);
		mAppear.setFillAfter(true);
		mAppear.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (mSlide == 0) {
					for (View view : BaseBoxView.this.mViews1) {
						view.setVisibility(View.INVISIBLE);
					}
				} else {
					for (View view : BaseBoxView.this.mViews0) {
						view.setVisibility(View.INVISIBLE);
					}
				}

			}
		});
	}

	/**
	 * N disables sliding; XP/YP allow only positive offsets and XM/YM only negative ones on their
	 * axis.
	 */
	public enum AllowMove {
		N, XP, YP, XM, YM
	}

	public interface IShowWeather {

		public void show(boolean bool);
	}

	/**
	 * X means horizontal drags rotate the box about its vertical axis; Y means vertical drags
	 * rotate it about the horizontal axis.
	 */
	public enum RotateDirection {
		X,Y
	}

	enum TouchDirection {
		N,X,Y
	}

	/**
	 * Chooses the action fired on ACTION_UP after the slide reached the unlock distance.
	 */
	public enum UnlockType {
		NONE,PHONE,MUSIC,DATE,MESSAGE,WEATHER,CALENDAR,NOTE
	}

}
