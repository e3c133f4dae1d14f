/*
 * Keeps its own copy of a list of Marker14 components and answers type queries over it.
 * hasComponent and getComponents match any component whose class is the given class or a subclass
 * of it. getComponent needs the exact class and returns the first such component, or null if there
 * is none. describeComponents joins the components' simple class names, in list order, with a
 * decoded separator.
 */
package norterio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.strings.NativeStringDecoder;

public class ComponentList {
   public final List components;

   public ComponentList(List components) {
      // Copying means later changes to the caller's list do not change the stored components.
      this.components = new ArrayList(components);
   }

   public static String describeComponents(ComponentList components) {
      List names = new ArrayList();
      Iterator iterator = components.components.iterator();

      while(iterator.hasNext()) {
         names.add(((Object)((Marker14)iterator.next())).getClass().getSimpleName());
      }

      return String.join(NativeStringDecoder.decrypt("H2uqf"), (CharSequence[])names.toArray(new CharSequence[0]));
   }

   public boolean hasComponent(Class clz) {
      Iterator iterator = this.components.iterator();

      boolean result;
      while(true) {
         if(iterator.hasNext()) {
            // A non-matching component goes back to the loop test. The first assignable match ends
            // the loop with true, and an exhausted iterator ends it with false.
            if(!clz.isAssignableFrom(((Marker14)iterator.next()).getClass())) {
               continue;
            }

            result = true;
            break;
         }

         result = false;
         break;
      }

      return result;
   }

   public Marker14 getComponent(Class clz) {
      Iterator iterator = this.components.iterator();

      Object result;
      while(true) {
         if(!iterator.hasNext()) {
            result = null;
            break;
         }

         Object item = iterator.next();
         // Classes must be equal here, so a subclass instance of clz is not returned, unlike in
         // hasComponent and getComponents.
         if(((Marker14)item).getClass() == clz) {
            result = item;
            break;
         }
      }

      return (Marker14)result;
   }

   public List getComponents(Class clz) {
      List matches = new ArrayList();
      Iterator iterator = this.components.iterator();

      while(iterator.hasNext()) {
         Marker14 component = (Marker14)iterator.next();
         if(clz.isAssignableFrom(component.getClass())) {
            matches.add(component);
         }
      }

      return matches;
   }
}
