/*
 * Permission named by one action string, which also seeds an action set; implication, equality and
 * hashing all work from that set.
 */
package norterio;

import java.security.Permission;
import java.util.HashSet;
import java.util.Set;

public class SetPermission extends Permission {

    public final Set<String> actions = new HashSet<>();

    public SetPermission(String action) {
        super(action);
        actions.add(action);
    }

    @Override
    public boolean implies(Permission permission) {
        if (permission instanceof SetPermission) {
            SetPermission oPerm = (SetPermission) permission;
            // Another SetPermission is implied when the names match or this set holds every action
            // of the other; a Permission of any other class is never implied.
            return getName().equals(oPerm.getName()) || actions.containsAll(oPerm.actions);
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode look only at the action sets, not at getName, so two permissions
        // compare as equal exactly when their sets are equal.
        if (obj instanceof SetPermission)
            return actions.equals(((SetPermission) obj).actions);
        return false;
    }

    @Override
    public int hashCode() {
        return actions.hashCode();
    }

    @Override
    public String getActions() {
        return actions.toString();
    }

}
