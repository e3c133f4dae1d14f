/*
 * Animates one property of a MyBitmap linearly from a start value to an end value over a duration.
 * The caller creates the Tween or re-inits it, then calls update with each frame's time step until
 * isFinish returns true.
 */
package th.co.zaltefen.aisfibre.speedtest;

public class Tween
{
	public enum TweenType
	{
		POSITION_X,
		POSITION_Y,
		SCALE_X,
		SCALE_Y,
		ROTATION;
	}

	private MyBitmap target;
	private TweenType type;
	private float startValue;
	private float endValue;
	/**
	 * Same unit as deltaTime; a duration of zero or less counts as finished at once, so update
	 * never sets the property.
	 */
	private float duration;
	private float elapsed;

	public Tween(MyBitmap themSprite, TweenType themType, float theStartValue, float theEndValue, float theDuration)
	{
		this.target = themSprite;
		this.type = themType;
		initTween(theStartValue, theEndValue, theDuration);
	}
	
	public void initTween(float theStartValue, float theEndValue, float theDuration)
	{
		this.startValue = theStartValue;
		this.endValue = theEndValue;
		this.duration = theDuration;
		this.reset();
	}
	
	public boolean isFinish()
	{
		return elapsed >= duration;
	}
	
	public void reset()
	{
		elapsed = 0;
	}
	
	public void update(float deltaTime)
	{
		if(!isFinish())
		{
			// An overshooting last step is clamped to endValue by interpolate.
			elapsed += deltaTime; 
			float curValue = interpolate(startValue, endValue, duration, elapsed);
			switch (type)
			{
				case POSITION_X:
					target.setX(curValue);
					break;
				case POSITION_Y:
					target.setY(curValue);
					break;
				case SCALE_X:
					target.setScaleX(curValue);
					break;
				case SCALE_Y:
					target.setScaleY(curValue);
					break;
				case ROTATION:
					target.setRotaion(curValue);
					break;
			}
		}
		
	}
	
	private float interpolate(float start, float end, float dur, float cur)
	{
		float pos;
		// E.g. start 0, end 100, dur 2 and cur 0.5 give 25; a cur of zero or less gives start.
		if (cur > 0 && cur < dur)
		{
			pos = start + (end - start) * (cur / dur);
			return pos;
		}
		else if (cur >= dur)
		{
			pos = end;
			return pos;
		}
		
		pos = start;
		return pos;
	}
}
