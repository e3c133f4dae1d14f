/*
 * Builds the lookup table that switch statements over n38 use to turn a constant's ordinal into a
 * case number from 1 to 13. The array is sized from n38's constant count at run time and is filled
 * once in the static block. Each assignment has its own try block, so a NoSuchFieldError for one
 * constant leaves only that slot unset and the remaining constants still get their numbers.
 */
package norterio;

public abstract class EnumSwitchMap2 {
    /**
     * Slots that are never assigned stay 0, which matches no case label, so such constants fall to
     * the switch's default branch.
     */
    public static final int[] $SwitchMap$norterio$n38 = new int[n38.values().length];

    static {
        try {
            $SwitchMap$norterio$n38[n38.zzd.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$norterio$n38[n38.zzo.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$norterio$n38[n38.zzq.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$norterio$n38[n38.zzr.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$norterio$n38[n38.zzw.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$norterio$n38[n38.zzaf.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$norterio$n38[n38.zzag.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$norterio$n38[n38.zzah.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$norterio$n38[n38.zzau.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$norterio$n38[n38.zzbc.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$norterio$n38[n38.zzbg.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$norterio$n38[n38.zzbh.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$norterio$n38[n38.zzbi.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
    }
}
