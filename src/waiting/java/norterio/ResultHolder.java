/*
 * Pairs an items list with a Controller; isReady asks the controller on every call, so readiness
 * can change while the list reference stays fixed.
 */
package norterio;

import java.util.List;

public final class ResultHolder {
    public final List items;
    public final Controller source;

    public ResultHolder(List items, Controller source) {
      super();
      this.items = items;
      this.source = source;
   }

     public List getItems() {
      return this.items;
   }

     public boolean isReady() {
      return this.source.isReady();
   }
}
