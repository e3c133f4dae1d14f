/*
 * Mutable builder that collects a renderer, two executors, a listener and a cluster algorithm
 * through chained setters, then creates a ClusterManager from itself. Static accessors expose each
 * field for a given builder. No setter checks its argument, so any field left unset stays null.
 */
package norterio;

public final class ClusterManagerBuilder {
   public SessionSnapshot renderer;
   public AbstractEntryList primaryExecutor;
   public AbstractEntryList secondaryExecutor;
   public ConfigHolder listener;
   public ClusterAlgorithm algorithm;

   public ClusterManagerBuilder() {
   }

   /**
    * Each setter returns this so calls chain, and calling one again overwrites the earlier value.
    */
   public final ClusterManagerBuilder setPrimaryExecutor(AbstractEntryList executor) {
      this.primaryExecutor = executor;
      return this;
   }

   public final ClusterManagerBuilder setSecondaryExecutor(AbstractEntryList executor) {
      this.secondaryExecutor = executor;
      return this;
   }

   public final ClusterManagerBuilder setListener(ConfigHolder holder) {
      this.listener = holder;
      return this;
   }

   public final ClusterManagerBuilder setRenderer(SessionSnapshot snapshot) {
      this.renderer = snapshot;
      return this;
   }

   public final ClusterManagerBuilder setAlgorithm(ClusterAlgorithm clusterAlgorithm) {
      this.algorithm = clusterAlgorithm;
      return this;
   }

   public final ClusterManager build() {
      // Every call makes a new ClusterManager from this same builder, always with null as the
      // second argument.
      return new ClusterManager(this, null);
   }

   /**
    * These take the builder explicitly and return fields as stored, null included when never set.
    */
   public static SessionSnapshot getRenderer(ClusterManagerBuilder builder) {
      return builder.renderer;
   }

   public static AbstractEntryList getSecondaryExecutor(ClusterManagerBuilder builder) {
      return builder.secondaryExecutor;
   }

   public static ConfigHolder getListener(ClusterManagerBuilder builder) {
      return builder.listener;
   }

   public static AbstractEntryList getPrimaryExecutor(ClusterManagerBuilder builder) {
      return builder.primaryExecutor;
   }

   public static ClusterAlgorithm getAlgorithm(ClusterManagerBuilder builder) {
      return builder.algorithm;
   }
}
