/*
 * Property built on ReflectiveBase that computes its reflected form through Reflections.reflect
 * and takes its getter from that reflected object. Invoking it on a target just returns
 * get(target).
 */
package norterio;

public abstract class ReflectiveProperty extends ReflectiveBase implements Reflectable {

	public ReflectiveProperty( Object value, Class rawType, String name, String descriptor, int flags ) {
		super( value, rawType, name, descriptor, flags );
	}

	@Override
	public Suspendable computeReflected() {
		return Reflections.reflect( this );
	}

	@Override
	public Reflectable.Getter getGetter() {
		// A reflected value that is not a Reflectable fails this cast with ClassCastException.
		Reflectable reflected = (Reflectable) getReflected();
		return reflected.getGetter();
	}

	@Override
	public Object invoke( Object target ) {
		return get( target );
	}
}
