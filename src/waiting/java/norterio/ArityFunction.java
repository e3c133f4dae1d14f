/*
 * A function base class that stores a fixed arity given at construction and passes its other
 * argument to the superclass.
 */
package norterio;

import static app.strings.NativeStringDecoder.decrypt;

public abstract class ArityFunction extends ws0 implements uh2
{
    private final int arity;

    public ArityFunction(int builderIn, us0 erboss)
    {
        super(erboss);
        this.arity = builderIn;
    }

    @Override
    public int getArity()
    {
        return this.arity;
    }

    @Override
    public String toString()
    {
        String text;
        // When no completion is set, the text comes from w55.h instead of the superclass toString.
        if(this.getCompletion() == null)
        {
            text = w55.h(this);
            g13.e(text, decrypt("H2EHV"));
        }
        else
        {
            text = super.toString();
        }
        return text;
    }

}
