/*
 * Draws an analog clock dial whose hour, minute and second hand bitmaps are rotated from cached
 * angles, which draw moves forward from the last time read. Time-change broadcasts go to a
 * TimeReceiver built around this view. The caller sets the public bitmaps and ratio fields, then
 * calls initLayout, which sizes everything and registers that receiver; cleanUp must follow to
 * unregister it and recycle the bitmaps. onTouch offers each event to the sprites first, newest
 * first; otherwise a press in the dial's lower band drags the dial within the minX..maxX and
 * minY..maxY bounds, and a release spawns ten FallingSprite objects and, with the dial low enough,
 * starts a damped fling that swings it back and forth across baseY in shrinking legs until it
 * rests there. update advances the fling and the sprites once per frame, and draw paints dial,
 * hands, pin and sprites.
 */
package com.sytadex.go.launcherex.theme.cover.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.text.format.Time;
import android.view.MotionEvent;

import com.sytadex.go.launcherex.theme.cover.CoverConfig;
import com.sytadex.go.launcherex.theme.cover.CoverController;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ClockView implements ItemController, Animatable {
	
    /**
     * One static monitor guards the sprite lists of every instance.
     */
    private static final byte[] lock = new byte[0];
    /**
     * Null until initLayout stores it; both receiver calls go through it.
     */
    private Context context;
    private Rect bounds;
    /**
     * Created on the first registerTimeReceiver call and reused after that; updateTime
     * dereferences it, so updateTime cannot run before registration.
     */
    Time time;
    
    /**
     * The Handler binds to the constructing thread's looper, and time broadcasts are delivered on
     * that thread.
     */
    private final Handler handler = new Handler();
    /**
     * The same instance is passed to registerReceiver and unregisterReceiver, so the unregister
     * call matches the registration.
     */
    private final BroadcastReceiver timeReceiver = new TimeReceiver(this);
    
    private int viewWidth;
    private int viewHeight;
    /**
     * pressedFlag marks a press that began inside the touch band; flingingFlag blocks drags and
     * new flings until updateFling ends the last bouncing leg.
     */
    private boolean pressedFlag = false;
    private boolean flingingFlag = false;
    /**
     * The finger position and the clock position at press time; a drag adds the finger's
     * displacement since the press to dragStartX/Y.
     */
    private float touchDownX;
    private float touchDownY;
    
    private float dragStartX;
    private float dragStartY;
    
    /**
     * Resting y of the clock, from heightRatio when portrait or square and from wideHeightRatio
     * when landscape; every fling ends with posY back here.
     */
    private int baseY;
    /**
     * Signed target offset from baseY for the current leg; after each leg it flips sign and is
     * multiplied by damping.
     */
    private float flingDistance = 0;
    /**
     * Length of one leg in ms: 280 at the start, then multiplied by decay after each leg and
     * truncated by the compound assignment, giving 280, 252, 226, 203 and so on.
     */
    private long flingDuration;
    
    // factor by which the duration shrinks after each leg
    private float decay = 0.9f;
    
    // factor by which the travel distance shrinks after each leg
    private float damping = 0.5f;
    
    // controlling fields for the scroll simulation
    private float flingOrigin;
    /**
     * flingOrigin is the offset where the current leg began, flingAccel is in px per ms²,
     * flingVelocity is the speed in px per ms at the leg's midpoint, and bouncing marks the final
     * leg.
     */
    private float flingAccel;
    private float flingVelocity;
    private long flingStartTime;
    private boolean bouncing;
    
    // initial horizontal position of the clock
    private int scaledWidth;
    
    // random spread and offset of the spawned sprites' positions
    private int dragRangeX = 100;
    private int dragRangeY = 100;
    /**
     * These defaults apply only when initLayout finds no dial; with a dial they become 60% and
     * 62.5% of the dial's width and height.
     */
    private int spawnOffsetX = 0;
    private int spawnOffsetY = 200;
    private int alphaMax = 255;
    
    /**
     * When true, draw shows the hands exactly at the last time read instead of moving them on with
     * the wall clock.
     */
    public boolean paused;
    public float scale;
    
    // time of the last clock update
    private long lastUpdateTime;
    
    /**
     * Assigned by the caller before initLayout, which reads their sizes; cleanUp recycles them,
     * and draw skips any bitmap that is null or recycled.
     */
    public Bitmap dialBitmap;
    public Bitmap hourHand;
    public Bitmap minuteHand;
    public Bitmap secondHand;
    public Bitmap pinBitmap;
    
    /**
     * Zero until initLayout finds a dial; the drag bounds, the touch band and the hand centre are
     * all derived from these.
     */
    private int dialWidth;
    private int dialHeight;
    
    private int hourWidth;
    private int minuteWidth;
    private int secondWidth;
    
	private int hourHeight;
	private int minuteHeight;
	private int secondHeight;
	
	/**
	 * Each drawn hand size is the bitmap size times the matching ratio field, so a ratio left at 0
	 * gives a zero-sized rectangle and that hand never shows.
	 */
	private int hourDrawWidth;
	private int minuteDrawWidth;
	private int secondDrawWidth;
	
	private int hourDrawHeight;
	private int minuteDrawHeight;
	private int secondDrawHeight;
	
	private int pinWidth;
	private int pinHeight;
	
    // horizontal threshold for the clock
    private int trackWidth;
    // vertical threshold for the clock
    private int trackHeight;
    // pixel margin inside the clock's touch area
    private int margin;
    // designated topLeft coordinates of the clock
    private float posX;
    /**
     * Top-left corner of the dial in view pixels; setPosition truncates drag positions to whole
     * pixels, while fling frames keep the fraction.
     */
    private float posY;
    
    // if the flinging animation is running
    private boolean settling;
    // set once sprites have been spawned
    private boolean spawned;
    
    // clock element angles
    private float hourAngle;
    /**
     * Degrees clockwise from 12 o'clock, because drawHand draws each hand pointing straight up
     * before it rotates; hourAngle goes past 360 in the afternoon, and Canvas.rotate accepts that.
     */
    private float minuteAngle;
    private float hourAngleRaw;
    private float minutesFraction;
    
    // current seconds in the time
    private int seconds;
    
    /**
     * The ratio fields are read only in initLayout and resize, so they must be set before either
     * call.
     */
    public float widthRatio;
    public float heightRatio;
    public float wideHeightRatio;
    public boolean mirrored;
    /**
     * Clamp for drags only; updateFling moves posY without checking these.
     */
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public float offset;    // offset of clock from dynamic base Y
    public float shift; // fraction of the dial height that may go above the top edge
    public float shadowRatio;
    public float topRatio;
    public float leftRatio;
    public float rightRatio;
    public float bottomRatio;
    public float hourWidthRatio;
    public float hourHeightRatio;
    public float minuteWidthRatio;
    public float minuteHeightRatio;
    public float secondWidthRatio;
    public float secondHeightRatio;
    private List recycledSprites;
    /**
     * Live FallingSprite objects in spawn order, newest at the end, which is why onTouch scans
     * backward; every access holds lock.
     */
    private List sprites;
    public boolean ready;
	
	/**
	 * Parallel pools indexed together by spawnSprites; no sprites spawn unless bitmapPool is
	 * non-empty and frameBitmaps has the same size.
	 */
	public ArrayList frameBitmaps;
	public ArrayList bitmapPool;
	public List listPool;
	private CoverController callback;
	
	private Random random;
	
	/**
	 * Only stores the size and creates empty lists; layout, bitmap sizes and the time receiver
	 * wait for initLayout.
	 */
	public ClockView(int width, int height, CoverController callback) {
		this.callback = callback;
        this.viewWidth = width;
        this.viewHeight = height;
        sprites = new ArrayList();
        recycledSprites = new ArrayList();
        random = new Random();
        ready = true;
	}
	
	/**
	 * Records the size only; unlike resize it recomputes neither baseY nor the drag bounds.
	 */
	public void setSize(int w, int h) {
        viewWidth = w;
        viewHeight = h;
	}
	
	/**
	 * Call once, after the bitmaps and ratio fields are set. It reads bitmap sizes, then derives
	 * the spawn box, touch band, hand sizes, resting position and drag bounds, and finally starts
	 * listening for time changes.
	 */
	public void initLayout(Context c) {
		this.context = c;
		
		bounds = new Rect();
				
		if (dialBitmap != null) {
			dialWidth = dialBitmap.getWidth();
			dialHeight = dialBitmap.getHeight();
			// random.nextInt needs a positive bound, so density * 10 must reach at least 1 or
			// spawning throws.
			dragRangeX = (int)(CoverConfig.density * 10);
			dragRangeY = (int)(CoverConfig.density * 10);
			spawnOffsetX = (int)(dialBitmap.getWidth() * 0.6F);
			spawnOffsetY = (int)(dialBitmap.getHeight() * 0.625F);
		}
		
        trackWidth = dialWidth;
        // The touch area and the fling trigger use only the bottom 31.7% of the dial.
        trackHeight = (int)(dialHeight * 0.317F);
        
		// Trims 20% of the dial width from each side of the touch band; a 300 px dial leaves the
		// middle 180 px.
		margin = (int)(dialWidth * 0.2F);
		
		if (hourHand != null) {
			hourWidth = hourHand.getWidth();
			hourHeight = hourHand.getHeight();
		}
		if (minuteHand != null) {
			minuteWidth = minuteHand.getWidth();
			minuteHeight = minuteHand.getHeight();
		}
		if (secondHand != null) {
			secondWidth = secondHand.getWidth();
			secondHeight = secondHand.getHeight();
		}
		if (pinBitmap != null) {
			pinWidth = pinBitmap.getWidth();
			pinHeight = pinBitmap.getHeight();
		}
		
		// These run even when a hand bitmap is missing, and then the size and the drawn size both
		// stay 0.
		hourDrawWidth = (int)(hourWidth * hourWidthRatio);
		hourDrawHeight = (int)(hourHeight * hourHeightRatio);
		
		minuteDrawWidth = (int)(minuteWidth * minuteWidthRatio);
		minuteDrawHeight = (int)(minuteHeight * minuteHeightRatio);
		
		secondDrawWidth = (int)(secondWidth * secondWidthRatio);
		secondDrawHeight = (int)(secondHeight * secondHeightRatio);

        // The clock starts at (scaledWidth, baseY); a square view counts as portrait because the
        // test is strictly greater than.
        scaledWidth = (int)(widthRatio * viewWidth);
        if (viewWidth > viewHeight) {
            baseY = (int)(wideHeightRatio * viewHeight);
        } else {
            baseY = (int)(heightRatio * viewHeight);
        }
        posX = scaledWidth;
        posY = baseY;
        
        if (mirrored) {
        	// With width 1080, leftRatio 0.1, rightRatio 0.9 and a 300 px dial, x is clamped to
        	// 108..672.
        	minX = (int) (viewWidth * leftRatio);
        	maxX = (int) (viewWidth * rightRatio - dialWidth);
        	if (viewWidth > viewHeight) {
                // The mirrored bounds come from screen ratios. With height 1000, topRatio 0.1,
                // shift 0.5 and a 400 px dial, minY = 100 - 200 = -100. In portrait maxY is capped
                // at 0.
                minY = (int) (viewHeight * topRatio - shift * dialHeight);
        		maxY = 0;
        	} else {
                minY = (int) (viewHeight * topRatio - shift * dialHeight);
        		maxY = (int) (viewHeight * bottomRatio - shift * dialHeight);
        		maxY = Math.min(maxY, 0);
        	}
        } else {
        	// Without mirroring the dial may touch either side edge, and vertically it ranges by
        	// shift times its height; with height 1920, shift 0.5 and a 400 px dial, y runs from
        	// -200 to 1720.
        	minX = 0;
        	maxX = viewWidth - dialWidth;
        	minY = (int) (- shift * dialHeight);
        	maxY = (int) (viewHeight - shift * dialHeight);
        }
		// This registers the receiver, so cleanUp must run to unregister it. It also needs time
		// and the bitmaps set first.
		registerTimeReceiver();
	}
    
	/**
	 * Repeats the position and bounds arithmetic of initLayout but keeps the bitmap-derived sizes
	 * and leaves the receiver alone.
	 */
	public void resize(int w, int h, boolean restore) {
        viewWidth = w;
        viewHeight = h;
        
        scaledWidth = (int)(widthRatio * viewWidth);
        if (viewWidth > viewHeight) {
            baseY = (int)(wideHeightRatio * viewHeight);
        } else {
            baseY = (int)(heightRatio * viewHeight);
        }
        
        // Without restore the clock keeps its position, but the drag bounds below still change
        // with the new size.
        if (restore) {
        	posX = scaledWidth;
        	posY = baseY;
        }
        
        if (mirrored) {
        	minX = (int) (viewWidth * leftRatio);
        	maxX = (int) (viewWidth * rightRatio - dialWidth);
        	if (viewWidth > viewHeight) {
                minY = (int) (viewHeight * topRatio - shift * dialHeight);
        		maxY = 0;
        	} else {
                minY = (int) (viewHeight * topRatio - shift * dialHeight);
        		maxY = (int) (viewHeight * bottomRatio - shift * dialHeight);
        		maxY = Math.min(maxY, 0);
        	}
        } else {
        	minX = 0;
        	maxX = viewWidth - dialWidth;
        	minY = (int) (- shift * dialHeight);
        	maxY = (int) (viewHeight - shift * dialHeight);
        }
	}
	
    /**
     * ACTION_TIME_TICK arrives once a minute, so between broadcasts the hands move only through
     * draw's extrapolation from lastUpdateTime.
     */
    public void registerTimeReceiver() {
        IntentFilter f = new IntentFilter();
        f.addAction(Intent.ACTION_TIME_TICK);
        f.addAction(Intent.ACTION_TIME_CHANGED);
        f.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        context.registerReceiver(timeReceiver, f, null, handler);
        if (time == null) {
            time = new Time();
        }
        // read the current time right away
        updateTime();
    }
    
    public void unregisterTimeReceiver() {
        try {
            // unregisterReceiver throws if the receiver is not registered. Catching it lets
            // cleanUp run twice or before initLayout.
            context.unregisterReceiver(timeReceiver);
        } catch (Exception e) {
            // Nothing to do here.
        }
    }
    
    /**
     * Caches the angles so that draw does not read the clock for every frame; lastUpdateTime marks
     * when these angles were true.
     */
    final void updateTime() {
        time.setToNow();
        
        int hour = time.hour;
        int minute = time.minute;
        int second = time.second;
        
        // At 15:30:30, minutesFraction is 30.5, hourAngleRaw is 15.508, hourAngle is 465.25
        // (105.25 past a full turn), and minuteAngle is 183.
        minutesFraction = minute + second / 60f;
        hourAngleRaw = hour + minutesFraction / 60f;
        hourAngle = hourAngleRaw / 12f * 360f;
        minuteAngle = minutesFraction / 60f * 360f;
        seconds = second;
        
        lastUpdateTime = System.currentTimeMillis();
    }
    
    /**
     * Returns true when the event was used: a sprite took it, a press landed inside the band, such
     * a press was released, or the dial was dragged.
     */
    public boolean onTouch(MotionEvent ev) {
		int action = ev.getAction();
		float x = ev.getX();
		float y = ev.getY();
		boolean result = false;
		
		// lock is held for the whole sprite dispatch, so update, draw and spawnSprites in any
		// instance wait until it finishes.
		synchronized(lock) {
			if (sprites != null && sprites.size() > 0) {
				// The newest sprite is asked first. Once a sprite takes the event, the clock never
				// sees it.
				for (int i = sprites.size() - 1; i>=0; i--) {
					if (((FallingSprite) sprites.get(i)).onTouch(ev)) {
						return true;
					} 
				}
			}
		}
		
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// A press outside the band clears pressedFlag, so the MOVE and UP events that follow
			// are ignored.
			if (isInside(x, y)) {
				pressedFlag = true;
				// A press during a fling clears flingingFlag, which stops update from calling
				// updateFling and leaves the clock wherever the fling had taken it.
				flingingFlag = false;
				dragStartX = posX;
				dragStartY = posY;
				touchDownX = x;
				touchDownY = y;
				result = true;
			} else {
				pressedFlag = false;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		// A cancel is handled like a release.
		case MotionEvent.ACTION_UP:
			if (pressedFlag && !flingingFlag) {
				// A fling starts only while the dial's bottom edge (posY + dialHeight) is at or
				// below trackHeight.
				if (!(posY < (trackHeight - dialHeight)) && !flingingFlag) {
					// fling to display full clock
					flingingFlag = true;
					pressedFlag = false;
					settling = true;
					startFling();
				}
				
				// Sprites spawn on every release of an in-band press, whether or not a fling
				// started.
				if (sprites != null) {
					// The cap is checked before spawning, and each spawn adds 10 sprites, so the
					// list can reach 109.
					if (sprites.size() < 100) {
						spawnSprites();
					}
				}
				result = true;
			} else {
				pressedFlag = false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (pressedFlag && !flingingFlag) {
				// Dragging is relative to where the press began, clamped to the bounds, and
				// truncated to whole pixels by setPosition.
				float newX = dragStartX + (x - touchDownX);
				float newY = dragStartY + (y - touchDownY);
				// The max checks come after the min checks, so if a minimum ever exceeds its
				// maximum, the maximum wins.
				if (newX < minX) {
					newX = minX;
				}
				if (newX > maxX) {
					newX = maxX;
				}
				if (newY < minY) {
					newY = minY;
				}
				if (newY > maxY) {
					newY = maxY;
				}
				setPosition(newX, newY);
				result = true;
			}
			break;
		}
		return result;
    }
    
    /**
     * Initialize the necessary values for the fling simulation.
     */
    public void startFling() {
        // Fling state is guarded by this, not by lock, which guards only the sprite lists.
        synchronized (this) {
            if (flingingFlag) {
                // number of pixels to travel, inversed for flinging down
                flingDistance = -(int) (posY - baseY);
                // duration of one leg in ms
                flingDuration = 280;
                // current distance from the resting position
                offset = posY - baseY;
                // acceleration for this leg
                float a = (flingDistance - offset + 0.1f) / ((flingDuration / 2) * (flingDuration / 2));
                // the first leg starts from the current offset
                flingOrigin = offset;
                // With offset 100, a = (-200 + 0.1) / 19600 ≈ -0.0102. Each 140 ms half covers
                // about -100, so the leg ends near offset -100, mirrored across baseY. The 0.1
                // keeps a nonzero when offset is 0.
                flingAccel = a;
                // determine leg start speed	
                flingVelocity = a * flingDuration * 0.5f;
                // reset bounce switch
                bouncing = false;
                // start animation
                flingStartTime = System.currentTimeMillis();
            }
        }
    }
	
	/**
	 * Called once per frame; the fling uses wall-clock time, so its speed does not depend on the
	 * frame rate.
	 */
	@Override
	public void update() {
		// The fling step runs before the sprites move; dead sprites leave the list
		// here.
		if (flingingFlag) updateFling();
		
    	synchronized(lock) {
			// Dead sprites have to be removed through the iterator; a plain List.remove during
			// this loop would make ArrayList throw ConcurrentModificationException.
			for (Iterator iterator = sprites.iterator(); iterator.hasNext();) {
				FallingSprite s = (FallingSprite) iterator.next();
				s.update();
				if (!s.alive) {
					iterator.remove();
				}
			}
    	}
	}
    
    /**
     * Execution for one frame of the flinging simulation.
     */
    private void updateFling() {
        float firstHalf = 0;        // distance covered in the first half of the leg
        synchronized (this) {
            // measure time elapsed since fling started
            long elapsed = System.currentTimeMillis() - flingStartTime;
            
            if (bouncing) {             // last part of fling scenario
                // The final leg ends exactly at offset 0, so the clock comes back to baseY.
                if (elapsed <= flingDuration) { // still in fling phase
                    // The bouncing leg's acceleration is -flingDistance/(T/2)², so across both
                    // halves it moves by -flingDistance from flingOrigin, which is about
                    // flingDistance, and ends near 0.
                    float distance;         // fling offset
                    if (elapsed <= flingDuration / 2) { // phase 1
                        distance =
                            elapsed * (flingAccel * elapsed) / 2;
                    } else {                    // phase 2
                        // flingDuration is a long, so flingDuration / 2 uses integer division.
                        firstHalf =
                            (flingDuration / 2) * (flingAccel * (flingDuration / 2)) / 2;
                        distance =
                            flingVelocity * (elapsed - flingDuration / 2)
                            - (elapsed - flingDuration / 2) * (flingAccel * (elapsed - flingDuration / 2)) / 2;
                    }
                    offset = firstHalf + flingOrigin + distance;    // we started from a distance offset from origin
                } else {                        // end of fling
                	settling = false;
                    flingingFlag = false;
                    offset = 0;                 // make sure the clock ends up in its original position.
                }
            } else {
                // Each leg speeds up toward the target for half its duration, then slows down
                // symmetrically from flingVelocity.
                if (elapsed < flingDuration) {      // still in fling phase
                    float distance;
                    // Phase 1 is s = a·t²/2. Phase 2 starts from firstHalf with flingVelocity =
                    // a·T/2 and slows at the same rate, so the two halves mirror each other and
                    // the leg covers a·(T/2)², which is about the gap from the origin to the
                    // target.
                    if (elapsed <= flingDuration / 2) { // phase 1
                        distance = 
                            elapsed * (flingAccel * elapsed) / 2;
                    } else {                    // phase 2
                        firstHalf =
                            (flingDuration / 2) * (flingAccel * (flingDuration / 2)) / 2;
                        distance =
                            flingVelocity * (elapsed - flingDuration / 2)
                            - (elapsed - flingDuration / 2) * (flingAccel * (elapsed - flingDuration / 2)) / 2;
                    }
                    offset = firstHalf + flingOrigin + distance;
                } else {                        // fling complete this leg
                    // reduce duration of fling (bounce dies out)
                    flingDuration *= decay;
                    // update pull-point on origin
                    flingOrigin = offset;
                    // reset fling timer
                    flingStartTime = System.currentTimeMillis();
                    // switch to bounce phase once the leg distance has become small enough
                    if (Math.abs(flingDistance) < viewWidth/60) {
                        // acceleration to be applied during bounce phase
                        float a = -flingDistance / ((flingDuration / 2) * (flingDuration / 2));
                        // determine leg start speed	
                        flingAccel = a;
                        // This uses the already reduced flingDuration, so the bouncing leg is
                        // shorter than the leg before it.
                        flingVelocity = a * (flingDuration / 2);
                        // switch to the last, bouncing leg
                        bouncing = true;
                        // Returning here skips the posY update for this frame.
                        return;
                    }
                    // invert swingLength to go from negative to positive
                    flingDistance = -flingDistance;
                    // dampen the swingLength as more energy runs out in every bounce.
                    flingDistance *= damping;
                    // acceleration for this leg
                    float a = (flingDistance - offset + 0.1f) / ((flingDuration / 2) * (flingDuration / 2));
                    flingAccel = a;
                    // determine leg start speed
                    flingVelocity = a * (flingDuration / 2);
                }
            }
            
            // settling clears once the clock rises more than a third of (maxY - baseY) above
            // baseY.
            posY = baseY + offset;
            // clear the settling flag once the clock has risen far enough
            if (settling && posY < baseY - (maxY - baseY) / 3) {
            	// Once cleared, settling stays false until the next release starts a fling.
            	settling = false;
            }
        }
    }
	
	/**
	 * The dial at its place, the hands at the time (moving on from the last time read unless
	 * paused), each from the dial's centre outward at its drawn size, the pin, then the hearts.
	 */
	public void draw(Canvas canvas, Paint paint) {
		// Without a live dial nothing is drawn, not even the sprites, so everything is blank after
		// cleanUp.
		if (dialBitmap == null || dialBitmap.isRecycled()) {
			return;
		}
		canvas.drawBitmap(dialBitmap, posX, posY, paint);
		float cx = posX + dialWidth / 2f, cy = posY + dialHeight / 2f;
		// passed is the number of seconds since the last updateTime. The hour hand gains 1/120°
		// and the minute hand 1/10° per second, the second hand 6°; 20 s after a read at 15:30:30
		// the second hand is at (30 + 20) × 6 = 300°.
		float passed = paused ? 0 : (System.currentTimeMillis() - lastUpdateTime) / 1000f;
		drawHand(canvas, hourHand, hourDrawWidth, hourDrawHeight, hourAngle + passed / 120, cx, cy, paint);
		drawHand(canvas, minuteHand, minuteDrawWidth, minuteDrawHeight, minuteAngle + passed / 10, cx, cy, paint);
		drawHand(canvas, secondHand, secondDrawWidth, secondDrawHeight, (seconds + passed) * 6, cx, cy, paint);
		if (pinBitmap != null && !pinBitmap.isRecycled()) {
			canvas.drawBitmap(pinBitmap, cx - pinWidth / 2f, cy - pinHeight / 2f, paint);
		}
		synchronized (lock) {
			for (Object sprite : sprites) {
				((FallingSprite) sprite).draw(canvas, paint);
			}
		}
	}

	/**
	 * Stretches the hand into a w×h box whose bottom centre sits on (cx, cy), so it points up, and
	 * then rotates it by angle about that point; save and restore keep the rotation out of later
	 * draws.
	 */
	private static void drawHand(Canvas canvas, Bitmap hand, int w, int h, float angle, float cx, float cy,
			Paint paint) {
		if (hand != null && !hand.isRecycled()) {
			canvas.save();
			canvas.rotate(angle, cx, cy);
			canvas.drawBitmap(hand, null, new RectF(cx - w / 2f, cy - h, cx + w / 2f, cy), paint);
			canvas.restore();
		}
	}

	private boolean isInside(float tx, float ty) {
		// With a 300x400 dial, trackHeight is 126 and margin is 60. Touches count for x in
		// posX+60..posX+240 and y in posY+274..posY+400.
		if (tx < posX + margin || tx > posX + trackWidth - margin
				|| ty < posY + dialHeight - trackHeight
				|| ty > posY + dialHeight) {
			return false;
		}
		return true;
	}


    /**
     * Only drags call this; fling frames write posY directly.
     */
    private void setPosition(float x, float y) {
    	posY = (int) y;
    	posX = (int) x;
    }
    
	/**
	 * Must run before the view is dropped so the time receiver is released. The sprite lists are
	 * cleared under the shared lock, so draw, update and onTouch in any instance wait for it.
	 */
	@Override
	public void cleanUp() {
		unregisterTimeReceiver();
		// Only the clock's own bitmaps are recycled. The public fields still point to them
		// afterward. Sprite bitmaps come from the pools and are left alone.
		if (dialBitmap != null && !dialBitmap.isRecycled()) {
			dialBitmap.recycle();
		}
		if (hourHand != null && !hourHand.isRecycled()) {
			hourHand.recycle();
		}
		if (minuteHand != null && !minuteHand.isRecycled()) {
			minuteHand.recycle();
		}
		if (secondHand != null && !secondHand.isRecycled()) {
			secondHand.recycle();
		}
		if (pinBitmap != null && !pinBitmap.isRecycled()) {
			pinBitmap.recycle();
		}
		synchronized (lock) {
			if (sprites != null) {
				sprites.clear();
			}
			if (recycledSprites != null) {
				recycledSprites.clear();
			}
		}
	}
	
	/**
	 * Builds 10 FallingSprite objects, gold ones first, each at a random point in a dragRangeX by
	 * dragRangeY box offset from the dial by spawnOffsetX/Y and with a random pool index. It does
	 * nothing unless the pools match in size.
	 */
	private void spawnSprites() {
		// The pools are indexed with the same random index, so listPool must be at least as long
		// as bitmapPool.
		if (bitmapPool != null && frameBitmaps != null
				&& bitmapPool.size() != 0 && frameBitmaps.size() == bitmapPool.size()) {
				
		        // nextInt(4) + 2 gives 2 to 5 gold sprites. The remaining 5 to 8 of the 10 are
		        // coins.
		        int gold = random.nextInt((int)(10 * 0.4)) + (int)(10 * 0.2);
		        int coins = 10 - gold;
		        
		        int[] goldSpeeds = new int[gold];
		        int[] coinSpeeds = new int[coins];
		        
		        for (int i = 0; i < gold; i++) {
		            // nextInt(1) always returns 0, so every gold speed is -1 and those sprites
		            // move up.
		            goldSpeeds[i] = -1 - random.nextInt(1);
		        }
		        for (int i = 0; i < coins; i++) {
		            coinSpeeds[i] = random.nextInt(5) + 1;
		        }
		        
		        // Sorting only orders the speeds within each group, so sprites are created in
		        // ascending speed order; the set of values does not change.
		        goldSpeeds = sortArray(goldSpeeds);
		        coinSpeeds = sortArray(coinSpeeds);
		        
		        List newSprites = new ArrayList(10);
		        FallingSprite tempSprite;
		        float yy;
		        float xx;
		        
		        Bitmap bitmap1, bitmap2;
		        List list;
		        int count;
		        int index;
		        
		        int len = goldSpeeds.length;
		        for (int i=0; i<len; i++) {
		        	// With density 3, dragRangeY is 30, so y falls between posY + spawnOffsetY and
		        	// 29 pixels below that.
		        	yy = posY + spawnOffsetY + random.nextInt(dragRangeY);
		            xx = posX + spawnOffsetX + random.nextInt(dragRangeX);
		            
		            count = bitmapPool.size();
		            index = random.nextInt(count);
		            bitmap1 = (Bitmap) bitmapPool.get(index);
		            bitmap2 = (Bitmap) frameBitmaps.get(index);
		            list = (List) listPool.get(index);
		            
		            tempSprite = new FallingSprite(viewWidth, viewHeight, xx, yy,
		            		bitmap1, bitmap2, list, goldSpeeds[i], true);
		            newSprites.add(tempSprite);
		        }
		        
		        len = coinSpeeds.length;
		        for (int i=0; i<len; i++) {
		        	yy = posY + spawnOffsetY + random.nextInt(dragRangeY);
		            xx = posX + spawnOffsetX + random.nextInt(dragRangeX);
		            count = bitmapPool.size();
		            index = random.nextInt(count);
		            bitmap1 = (Bitmap) bitmapPool.get(index);
		            bitmap2 = (Bitmap) frameBitmaps.get(index);
		            list = (List) listPool.get(index);
		            
		            tempSprite = new FallingSprite(viewWidth, viewHeight, xx, yy,
		            		bitmap1, bitmap2, list, coinSpeeds[i], false);
		            
		            newSprites.add(tempSprite);
		        }
		        
		        spawned = true;
		        
            	// The sprites are built outside the lock, so the lock is held only for the single
            	// addAll.
            	synchronized(lock) {
            		sprites.addAll(newSprites);
            	}
		}
	}
	
	/**
	 * This modifies the array in place and returns the same reference.
	 */
	public int[] sortArray(int[] array) {
		int len = array.length;
		for (int k = 1; k < len; k++) {
			for (int p = 0; p < len - k; p++) {
				if (array[p] > array[p + 1]) {
					int temp = array[p];
					array[p] = array[p + 1];
					array[p + 1] = temp;
				}
			}
		}
		return array;
	}
	
}
