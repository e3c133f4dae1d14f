/*
 * Final class whose only declared member is one shared, eagerly created instance.
 */
package norterio;

public final class Singleton {

  public static final Singleton INSTANCE = new Singleton();

}
