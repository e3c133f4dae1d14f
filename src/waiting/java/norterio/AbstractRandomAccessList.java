/*
 * Abstract RandomAccess, Mutable list base that passes false to BaseList's constructor.
 */
package norterio;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends BaseList implements ListContract.Base, RandomAccess, Mutable {
    protected AbstractRandomAccessList() {
        super(false);
    }

}
