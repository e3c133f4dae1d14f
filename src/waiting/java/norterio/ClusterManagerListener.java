/*
 * Contract for an object told when it is added or removed and when the set of clusters changes. It
 * also accepts click and info-window listeners for clusters and single items.
 */
package norterio;

import java.util.Set;

public interface ClusterManagerListener {
   void onAdd();

   /**
    * The Set is raw, so its element type is not enforced.
    */
   void onClustersChanged(Set clusters);

   void onRemove();

   void setOnClusterClickListener(ClusterOptions.OnClusterClickListener listener);

   void setOnClusterInfoWindowClickListener(ClusterOptions.OnClusterInfoWindowClickListener listener);

   void setOnClusterInfoWindowLongClickListener(ClusterOptions.OnClusterInfoWindowLongClickListener listener);

   void setOnClusterItemClickListener(ClusterOptions.OnClusterItemClickListener listener);

   void setOnClusterItemInfoWindowClickListener(ClusterOptions.OnClusterItemInfoWindowClickListener listener);

   void setOnClusterItemInfoWindowLongClickListener(ClusterOptions.OnClusterItemInfoWindowLongClickListener listener);
}
