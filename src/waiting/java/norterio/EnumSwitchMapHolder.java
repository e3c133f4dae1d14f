package norterio;

public abstract class EnumSwitchMapHolder {
    /**
     * Indexed by ordinal. Entries never assigned stay 0.
     */
    public static final int[] $SwitchMap$norterio$ValueKind = new int[ValueKind.values().length];

    static {
        try {
            $SwitchMap$norterio$ValueKind[ValueKind.PRIMARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; it stays unmapped.
        }
    }
}
