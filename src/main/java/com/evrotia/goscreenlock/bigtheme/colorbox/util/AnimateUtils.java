/*
 * Provides static easing curves that map an elapsed time cTime within duration to a value moving
 * from a start toward a target. Compound curves (shake, cmavccele, deavccele, accedShake,
 * accedLikeSin, avJumpLikeSin) cut the duration into segments. Each segment delegates to one of
 * the base curves accele, deccele, avccele or dropToDrop, passing the time elapsed since that
 * segment began. Most curves return the start value for negative time and the target once time
 * passes duration.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.util;

public class AnimateUtils {
	public static float dropToDrop(float fromValue,float toValue,long duration,long cTime){
		float result=fromValue;
		float range=toValue-fromValue;
		if(cTime>=0){
		// Accelerates over the first half and decelerates over the second with a = range/(d/2)²;
		// for 0 to 100 with d 10, a is 4, so time 5 gives 50 and time 10 gives 50+100−50 = 100.
		float a = range/((duration/2)*(duration/2));
		float v0=a*(duration/2);
		if(cTime<=duration){
			if(cTime<=(duration>>1)){
				result=result+a*cTime*(cTime/2f);
			}else{
				result=result+(duration/2)*a*(duration/2)/2f+v0*(cTime-(duration/2))-a*(cTime-(duration/2))*((cTime-(duration/2))/2f);

			}
		}else{
			result=toValue;
		}
		}
		return result;
	}
	
	public static float dropToDrop2(float fromValue,float toValue,int duration,int cTime){
		float result=fromValue;
		float range=toValue-fromValue;
		if(cTime>=0){
		// Same curve with int inputs; the cast makes (duration/2)² multiply in long, so large
		// durations do not overflow int.
		float a = range/((long)(duration/2)*(duration/2));
		float v0=a*(duration/2);
		if(cTime<=duration){
			if(cTime<=(duration>>1)){
				result=result+a*cTime*(cTime/2f);
			}else{
				result=result+(duration/2)*a*(duration/2)/2f+v0*(cTime-(duration/2))-a*(cTime-(duration/2))*((cTime-(duration/2))/2f);

			}
		}else{
			result=toValue;
		}
		}
		return result;
	}
	/**
	 * Decelerates from fromValue to toValue over duration; returns toValue once cTime exceeds duration.
	 */
	public static float deccele(float fromValue,float toValue,long duration,long cTime){
		float result=fromValue;
		float range=toValue-fromValue;
		if(cTime>=0){
		// Starts at speed d·a and slows to zero at time d; for 0 to 100 with d 10, a is 2, so time
		// 5 gives 100−25 = 75 and time 10 gives 100.
		float a = (2*range)/(duration*duration);
		if(cTime<=duration){
			result=result+duration*a*cTime-a*cTime*(cTime/2f);
		}else{
			result=toValue;
		}
		}
		return result;
	}
	
	public static float avccele(float fromValue,float toValue,long duration,long cTime){
		float result=fromValue;
		
		float range=toValue-fromValue;
		if(cTime>=0){
		// Constant speed, so the value grows linearly with time.
		float v= range/duration;
			if(cTime<=duration){
				result=result+v*cTime;
			}else{
				result=toValue;
			}
		}
		return result;
	}
	public static float avccele2(float fromValue,float toValue,long duration,long cTime){
		// Starting from toValue means negative time also returns the target, unlike avccele.
		float result=toValue;
		float range=toValue-fromValue;
		if(cTime>=0){
		float v= range/duration;
			if(cTime<=duration){
				result=fromValue+v*cTime;
			}
		}
		return result;
	}
	public static float deavccele(float fromValue,float range,long duration,long cTime){
		float result=fromValue;
		// Rises with deceleration to fromValue+range over the first half, then falls linearly back
		// to fromValue; after duration it returns fromValue.
		if(cTime<=(duration>>1)){
			result=deccele(fromValue, fromValue+range, duration/2, cTime);
		}else{
			if(cTime<=duration){
				result=avccele(fromValue+range, fromValue, duration/2, cTime-(duration/2));
			}
		}
		return result;
	}
	/**
	 * Accelerates from fromValue down to 0, then decelerates from 0 to toValue,
	 * splitting duration in proportion to the two values.
	 */
	public static float cmavccele(float fromValue,float toValue,long duration,long cTime){
		float result=fromValue;

		if(cTime>=0){		
		// Splits time in proportion to the two distances: duration 1000, from 30, to 70 gives
		// accPart 300 and decPart 700.
		int accPart = (int) (duration/(fromValue+toValue)*fromValue+0.5f);
		int decPart = (int) (duration - accPart);
			if(cTime<=accPart){
				result= accele(fromValue, 0, accPart, cTime);
			}else if(cTime<=duration){ 
				result= deccele(0, toValue, decPart, cTime-accPart);
			}else{
				result=toValue;
			}
		}
		
		
		return result;
	}
	
	public static float accele(float fromValue,float toValue,long duration,long cTime){
		float result=fromValue;
		if(cTime>=0){
			float range=toValue-fromValue;
			if(cTime<=duration){
				// Grows as range·t²/d²; for 0 to 100 with d 10, time 5 gives 25.
				result=result+range*2/(duration*duration)*cTime*(cTime/2f);
			}else{
				result=toValue;
			}
		}
		return result;
	}
	
	public static float accele2(float fromValue,float toValue,long duration,long cTime){
		float result=fromValue;
		
		float range=toValue-fromValue;
		// Any time outside 0..duration, negative included, returns toValue.
		if(cTime>=0&&cTime<=duration){
			result=result+range*2.0f/(duration*duration)*cTime*(cTime/2f);
		}else{
			result=toValue;
		}
		
		return result;
	}
	
	
	public static float shake(float fromValue,float range,long duration,long cTime){
		float result=fromValue;
		if(cTime<0||cTime>duration)
			return result;
		// Five equal parts: overshoot to from+range, then swings to −range/2, +range/4 and
		// −range/8 around from, then settles on from; any time past 5·partDuration returns
		// fromValue.
		long partDuration = duration/5;
		if(cTime<partDuration){
			result=deccele(fromValue, fromValue+range, partDuration, cTime);
		}else if(cTime<partDuration*2){
			result=dropToDrop(fromValue+range, fromValue-range/2, partDuration, cTime-partDuration);
		}else if(cTime<partDuration*3){
			result=dropToDrop(fromValue-range/2, fromValue+range/4, partDuration, cTime-partDuration*2);
		}else if(cTime<partDuration*4){
			result=dropToDrop(fromValue+range/4, fromValue-range/8, partDuration, cTime-partDuration*3);
		}else if(cTime<partDuration*5){
			result=dropToDrop(fromValue-range/8, fromValue, partDuration, cTime-partDuration*4);
		}
		return result;
	}
	
	public static float shake(float fromValue,float range,long duration,long cTime,int accDuration){
		float result=fromValue;
		if(cTime<0||cTime>duration)
			return result;
		// The first segment lasts accDuration and the remaining time is split into four swing
		// segments.
		long partDuration = (duration-accDuration)/4;
		if(cTime<accDuration){
			result=deccele(fromValue, fromValue+range, accDuration, cTime);
		}else if(cTime-accDuration<partDuration){
			result=dropToDrop(fromValue+range, fromValue-range/2, partDuration, cTime-accDuration);
		}else if(cTime-accDuration<partDuration*2){
			result=dropToDrop(fromValue-range/2, fromValue+range/4, partDuration, cTime-partDuration-accDuration);
		}else if(cTime-accDuration<partDuration*3){
			result=dropToDrop(fromValue+range/4, fromValue-range/8, partDuration, cTime-partDuration*2-accDuration);
		}else if(cTime-accDuration<partDuration*4){
			result=dropToDrop(fromValue-range/8, fromValue, partDuration, cTime-partDuration*3-accDuration);
		}
		return result;
	}
	
	public static float accedShake(float from,float to ,long timePoint,int range,long cTime,long duration){
		float result=from;
		if(cTime<0)
			return result;
		if(cTime<=timePoint){
			result=accele(from, to, timePoint, cTime);
		}else if(cTime>timePoint){
			// range serves both as the shake's first-segment length and as a scale on amplitude:
			// from 0, to 100, timePoint 200 and range 40 give accV 0.25 and amplitude 5.
			float accV = (to-from)/timePoint/2;
			result=shake(to, 0.5f*(accV*range), duration-timePoint, cTime-timePoint, range);
		}else{
			result=to;
		}
		return result;
	}
	/**
	 * Moves linearly from "from" to from - range in the first quarter of duration,
	 * to from + range over the middle half, and back to "from" in the last quarter.
	 */
	public static float accedLikeSin(float from,float range,long duration,long cTime){
		float result=from;
		if(cTime<0)
			return result;
		if(cTime<=duration){
			// Quarter boundaries come from duration>>2; after duration the value stays at from.
			if(cTime< (duration>>2)){
				result=avccele(from, from - range, (duration>>2), cTime);
			}else if(cTime<(duration>>2)*3){
				result=avccele(from - range, from + range, (duration>>1), cTime-(duration>>2));
			}else{
				result=avccele(from +range, from, (duration>>2), cTime-(duration>>2)*3);
			}
		}
		return result;
	}
	
	public static float avJumpLikeSin(float from,float range,long duration,long cTime){
		float result=from;
		if(cTime<0)
			return result;
		if(cTime<=duration){
			// Slows to a stop at from+range at mid-time, then speeds back down to from, like a
			// jump; after duration it returns from.
			if(cTime< (duration>>1)){
				result=deccele(from, from + range, (duration>>1), cTime);
			}else {
				result=accele(from +range, from, (duration>>1), cTime-(duration>>1));
			}
		}
		return result;
	}
}
