/*
 * Immutable stack frame record with program counter, symbol, optional file, offset and importance,
 * built through its Builder, which checks that every required property was set. Equality and
 * hashing cover all five fields and compare against any FrameBase through its getters, so frames
 * from other implementations with the same values are equal.
 */
package norterio;

import app.strings.NativeStringDecoder;
import norterio.ReportModel.Session.Event.App.Execution.ThreadInfo.FrameBase;

public final class StackFrame extends FrameBase {
    @Override
    public long getPc() {
        return pc;
    }

    @Override
    public String getSymbol() {
        return symbol;
    }

    @Override
    public String getFile() {
        return file;
    }

    @Override
    public long getOffset() {
        return offset;
    }

    @Override
    public int getImportance() {
        return importance;
    }

    /**
     * The constructor does not check symbol for null, yet equals and hashCode call methods on it,
     * so a null symbol must be kept out, as Builder's setSymbol does.
     */
    public StackFrame(long pc, String symbol, String file, long offset, int importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }

    public final long pc;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // file is the only field compared null-safely, since it alone may be left unset by the
        // Builder.
        if (o instanceof FrameBase) {
            FrameBase that = (FrameBase) o;
            return (this.pc == that.getPc())
                    && (this.symbol.equals(that.getSymbol()))
                    && ((this.file == null) ? (that.getFile() == null) : this.file.equals(that.getFile()))
                    && (this.offset == that.getOffset())
                    && (this.importance == that.getImportance());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // Each long is folded into an int by xoring its high and low 32 bits, so pc 0x100000001
        // gives 1 ^ 1 = 0.
        h ^= (int) (pc >>> 32 ^ pc);
        h *= 1000003;
        h ^= symbol.hashCode();
        h *= 1000003;
        h ^= (file == null) ? 0 : file.hashCode();
        h *= 1000003;
        h ^= (int) (offset >>> 32 ^ offset);
        h *= 1000003;
        h ^= importance;
        return h;
    }

    @Override
    public String toString() {
        return NativeStringDecoder.decrypt("H2afH") + pc + NativeStringDecoder.decrypt("H2afa") + symbol + NativeStringDecoder.decrypt("H2afk") + file + NativeStringDecoder.decrypt("H2aff") + offset + NativeStringDecoder.decrypt("H2afu") + importance + NativeStringDecoder.decrypt("H2afL");
    }

    public static final class Builder extends FrameBuilderBase {
        /**
         * Fields are boxed so that null marks a property never set, which lets build tell setPc(0)
         * apart from no call at all.
         */
        public Long pc;
        public String symbol;
        public String file;
        public Long offset;
        public Integer importance;

        public Builder() {
        }

        /**
         * Setters return this so calls chain, and a later call overwrites an earlier value.
         */
        @Override
        public FrameBuilderBase setPc(long pc) {
            this.pc = pc;
            return this;
        }

        @Override
        public FrameBuilderBase setSymbol(String symbol) {
            // Rejecting null here keeps the non-null symbol that equals and hashCode rely on.
            if (symbol == null) {
                throw new NullPointerException(NativeStringDecoder.decrypt("H2HM9"));
            }
            this.symbol = symbol;
            return this;
        }

        @Override
        public FrameBuilderBase setFile(String file) {
            this.file = file;
            return this;
        }

        @Override
        public FrameBuilderBase setOffset(long offset) {
            this.offset = offset;
            return this;
        }

        @Override
        public FrameBuilderBase setImportance(int importance) {
            this.importance = importance;
            return this;
        }

        @Override
        public FrameBase build() {
            // build adds to the missing text for each of pc, symbol, offset and importance that is
            // still unset, and throws IllegalStateException with that text when it is non-empty;
            // file may stay null.
            String missing = NativeStringDecoder.decrypt("H2HM0");
            if (this.pc == null) {
                missing += NativeStringDecoder.decrypt("H2HMe");
            }
            if (this.symbol == null) {
                missing += NativeStringDecoder.decrypt("H2HMP");
            }
            if (this.offset == null) {
                missing += NativeStringDecoder.decrypt("H2HMt");
            }
            if (this.importance == null) {
                missing += NativeStringDecoder.decrypt("H2HMK");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(NativeStringDecoder.decrypt("H2HMI") + missing);
            }
            return new StackFrame(
                    this.pc,
                    this.symbol,
                    this.file,
                    this.offset,
                    this.importance);
        }
    }

}
