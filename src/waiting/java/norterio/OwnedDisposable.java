/*
 * Linked node that removes itself from its owning job when disposed; setOwner must run before
 * dispose or toString, since both read the owner.
 */
package norterio;

import app.strings.NativeStringDecoder;

public abstract class OwnedDisposable extends LinkedNode implements DisposableItem, StateSource {
   public OwnerJob owner;

   @Override
   public TrueResult getSource() {
      return null;
   }

   @Override
   public boolean isReady() {
      return true;
   }

   @Override
   public void dispose() {
      this.getOwner().removeNode(this);
   }

   @Override
   public String toString() {
      // Includes the owner's identity hash, so calling this before setOwner takes the unset-owner
      // path.
      return StringUtilsKt.simpleNameOf(this) + '@' + StringUtilsKt.identityHashHex(this) + NativeStringDecoder.decrypt("H2fQI") + StringUtilsKt.identityHashHex(this.getOwner()) + "]";
   }

   public final OwnerJob getOwner() {
      OwnerJob current = this.owner;
      if (current != null) {
         return current;
      } else {
         // A null owner is reported through ParamChecks.throwUninitialized rather than returned.
         ParamChecks.throwUninitialized(NativeStringDecoder.decrypt("H2fQ9"));
         return null;
      }
   }

   public final void setOwner(OwnerJob owner) {
      this.owner = owner;
   }
}
