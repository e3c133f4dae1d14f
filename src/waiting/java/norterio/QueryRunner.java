/*
 * Declares running a query with or without a settings map, and resetting.
 */
package norterio;

import java.util.Map;

public interface QueryRunner
{
    DecodeResult execute(Query query) throws ee2, k64, lg0;

    DecodeResult executeWithParams(Query query, Map settings) throws ee2, k64, lg0;

    void reset();
}
