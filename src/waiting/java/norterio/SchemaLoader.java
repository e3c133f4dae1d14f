/*
 * Provides two static pq9 schemas: a full one created by reflection from a class name, and a lite
 * one from kq9.
 */
package norterio;

public abstract class SchemaLoader
{

  public static final pq9 FULL_SCHEMA= loadFullSchema();

  public static final pq9 LITE_SCHEMA= new kq9();

  public static pq9 getFullSchema()
  {
    return FULL_SCHEMA;
  }

  public static pq9 getLiteSchema()
  {
    return LITE_SCHEMA;
  }

  public static pq9 loadFullSchema()
  {
    try
    {
      // Any failure to find or construct the class leaves FULL_SCHEMA null, so callers of
      // getFullSchema must handle null.
      pq9 schema= (pq9) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
      return schema;
    }
    catch (Exception e)
    {
      return null;
    }
  }
}
