/*
 * Holds the nine values of one record, built through the nested Builder, which checks that the
 * seven required values are set before it calls the constructor. equals compares against any
 * Metadata2.Record through its getters. hashCode mixes the same nine values in the same order, so
 * the two stay consistent for records of this type.
 */
package norterio;

import java.util.List;

import app.strings.NativeStringDecoder;

/**
 * Immutable value implementation of {@link Metadata2.Record}.
 */
public final class EventRecord3 extends Metadata2.Record {
	   /**
	    * kind, label, priority, level and the three timestamps are required by Builder.build,
	    * while description and items may be null.
	    */
	   public final int kind;
	   public final String label;
	   public final int priority;
	   public final int level;
	   public final long createdAt;
	   public final long updatedAt;
	   public final long expiresAt;
	   public final String description;
	   /**
	    * The list is stored and returned by reference, so changes made to it by whoever holds it
	    * show in this record.
	    */
	   public final List items;

	   @Override
	   public int getKind() {
		      return this.kind;
		   }

	   @Override
	   public String getLabel() {
		      return this.label;
		   }

	   @Override
	   public int getPriority() {
		      return this.priority;
		   }

	   @Override
	   public int getLevel() {
		      return this.level;
		   }

	   @Override
	   public long getCreatedAt() {
		      return this.createdAt;
		   }

	   @Override
	   public long getUpdatedAt() {
		      return this.updatedAt;
		   }

	   @Override
	   public long getExpiresAt() {
		      return this.expiresAt;
		   }

	   @Override
	   public String getDescription() {
		      return this.description;
		   }

	   @Override
	   public List getItems() {
		      return this.items;
		   }

	   /**
	    * Does no checks of its own. label must be non-null because equals and hashCode call
	    * methods on it, and setLabel ensures that on the builder path.
	    */
	   public EventRecord3(int kind, String label, int priority, int level, long createdAt, long updatedAt, long expiresAt, String description, List items) {
		      this.kind = kind;
		      this.label = label;
		      this.priority = priority;
		      this.level = level;
		      this.createdAt = createdAt;
		      this.updatedAt = updatedAt;
		      this.expiresAt = expiresAt;
		      this.description = description;
		      this.items = items;
		   }

	   @Override
	   public boolean equals(Object obj) {
		      if (obj == this) {
		         return true;
		      } else if (!(obj instanceof Metadata2.Record)) {
		         return false;
		      } else {
		         Metadata2.Record other = (Metadata2.Record) obj;
		         if (this.kind == other.getKind()
		               && this.label.equals(other.getLabel())
		               && this.priority == other.getPriority()
		               && this.level == other.getLevel()
		               && this.createdAt == other.getCreatedAt()
		               && this.updatedAt == other.getUpdatedAt()
		               && this.expiresAt == other.getExpiresAt()) {
		            String description = this.description;
		            // description and items may be null on either side: two nulls match, and a
		            // null never matches a non-null value.
		            if (description == null ? other.getDescription() == null : description.equals(other.getDescription())) {
		               List items = this.items;
		               if (items == null ? other.getItems() == null : items.equals(other.getItems())) {
		                  return true;
		               }
		            }
		         }

		         return false;
		      }
		   }

	   @Override
	   public int hashCode() {
			    int h = 1;
			    // Starts from 1, and for each field multiplies by 1000003 and then XORs in the
			    // field's hash, so field order matters. Null fields contribute 0.
			    h *= 1000003;
			    h ^= this.kind;
			    h *= 1000003;
			    h ^= this.label.hashCode();
			    h *= 1000003;
			    h ^= this.priority;
			    h *= 1000003;
			    h ^= this.level;
			    h *= 1000003;
			    long tmp = this.createdAt;
			    // Folds a long into an int by XORing its high 32 bits into its low 32 bits, as
			    // Long.hashCode does. For example, 0x1_00000002 gives 1 ^ 2 = 3.
			    h ^= (int)(tmp ^ tmp >>> 32);
			    h *= 1000003;
			    tmp = this.updatedAt;
			    h ^= (int)(tmp ^ tmp >>> 32);
			    h *= 1000003;
			    tmp = this.expiresAt;
			    h ^= (int)(tmp ^ tmp >>> 32);
			    h *= 1000003;
			    h ^= this.description == null ? 0 : this.description.hashCode();
			    h *= 1000003;
			    h ^= (this.items == null ? 0 : this.items.hashCode());
			    return h;
			  }

	   @Override
	   public String toString() {
			    // Joins fixed text pieces with each field's value. description and items are
			    // printed as they are, including null.
			    return NativeStringDecoder.decrypt("H2uBn") + this.kind + NativeStringDecoder.decrypt("H2uBG") + this.label
			          + NativeStringDecoder.decrypt("H2uB7") + this.priority + NativeStringDecoder.decrypt("H2uBp") + this.level
			          + NativeStringDecoder.decrypt("H2uBM") + this.createdAt + NativeStringDecoder.decrypt("H2uBR") + this.updatedAt
			          + NativeStringDecoder.decrypt("H2uBZ") + this.expiresAt + NativeStringDecoder.decrypt("H2uBD") + this.description
			          + NativeStringDecoder.decrypt("H2uBb") + this.items + NativeStringDecoder.decrypt("H2uBi");
			  }

	   /**
	    * Builder for {@link EventRecord3}; all fields except description and
	    * items are required.
	    */
   public static final class Builder extends Metadata2.Record.Builder {
      /**
       * Fields are boxed so that null means not set yet, and build relies on that to list what is
       * missing.
       */
      public Integer kind;
      public String label;
      public Integer priority;
      public Integer level;
      public Long createdAt;
      public Long updatedAt;
      public Long expiresAt;
      public String description;
      public List items;

      @Override
      public Metadata2.Record.Builder setKind(int kind) {
         this.kind = kind;
         // Each setter returns this builder so that calls can be chained.
         return (Metadata2.Record.Builder)this;
      }

      @Override
      public Metadata2.Record.Builder setLabel(String label) {
            // Rejects null at once, unlike description and items, because label is required and
            // equals calls label.equals.
            if(label == null) {
                throw new NullPointerException(NativeStringDecoder.decrypt("H2fkJ"));
            } else {
                this.label = label;
                return (Metadata2.Record.Builder)this;
            }
          }

      @Override
      public Metadata2.Record.Builder setPriority(int priority) {
        this.priority = Integer.valueOf(priority);
        return (Metadata2.Record.Builder)this;
      }

      @Override
      public Metadata2.Record.Builder setLevel(int level) {
        this.level = Integer.valueOf(level);
        return (Metadata2.Record.Builder)this;
      }

      @Override
      public Metadata2.Record.Builder setCreatedAt(long createdAt) {
        this.createdAt = Long.valueOf(createdAt);
        return (Metadata2.Record.Builder)this;
      }

      @Override
      public Metadata2.Record.Builder setUpdatedAt(long updatedAt) {
         this.updatedAt = updatedAt;
         return (Metadata2.Record.Builder)this;
      }

      @Override
      public Metadata2.Record.Builder setExpiresAt(long expiresAt) {
         this.expiresAt = expiresAt;
         return (Metadata2.Record.Builder)this;
      }

      @Override
      public Metadata2.Record.Builder setDescription(String description) {
         this.description = description;
         return (Metadata2.Record.Builder)this;
      }

      @Override
      public Metadata2.Record.Builder setItems(List items) {
         this.items = items;
         return (Metadata2.Record.Builder)this;
      }

      @Override
      public Metadata2.Record build() {
    	  // Each unset required field appends its own text to missing, in field order. The record
    	  // is built only if missing is still empty afterwards, so one exception names every
    	  // missing field. description and items are not checked.
    	  String missing = NativeStringDecoder.decrypt("H2fkt");
          if(this.kind == null) {
        	  missing += NativeStringDecoder.decrypt("H2fkK");
          }

          if(this.label == null) {
              missing += NativeStringDecoder.decrypt("H2fkI");
          }

          if(this.priority == null) {
              missing += NativeStringDecoder.decrypt("H2fk9");
          }

          if(this.level == null) {
              missing += NativeStringDecoder.decrypt("H2fkO");
          }

          if(this.createdAt == null) {
              missing += NativeStringDecoder.decrypt("H2fkC");
          }

          if(this.updatedAt == null) {
              missing += NativeStringDecoder.decrypt("H2fkQ");
          }

          if(this.expiresAt == null) {
              missing += NativeStringDecoder.decrypt("H2fkV");
          }

          if(!missing.isEmpty()) {
        	  // For an incomplete builder, callers see an IllegalStateException rather than a
        	  // null-pointer error from unboxing.
        	  throw new IllegalStateException(NativeStringDecoder.decrypt("H2fk8") + missing);
          } else {
              return new EventRecord3(this.kind.intValue(), this.label, this.priority.intValue(), this.level.intValue(),
                      this.createdAt.longValue(), this.updatedAt.longValue(), this.expiresAt.longValue(), this.description,
                      this.items);
          }
          }
   }
}
