package norterio;

/** An {@link IntChecker} that accepts values known to {@link CodeTable.Entry}. */
public final class EnumValidator implements IntChecker {
    public static final IntChecker INSTANCE = new EnumValidator();

    @Override
    public final boolean isDefined(int value) {
        // Numbers with no Entry map to null and are rejected.
        return CodeTable.Entry.forNumber(value) != null;
    }
}
