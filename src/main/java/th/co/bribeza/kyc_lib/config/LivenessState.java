/*
 * Runtime-retained annotation whose nested Companion holds the liveness-state integer codes as
 * private, non-final statics, each with a getter and a setter. COMPANION exposes the one Companion
 * object, so callers read a code through it, for example COMPANION.getBLINK() giving 15. Because
 * the fields are static and mutable, a setter call changes the value every later reader in the
 * process sees, with no synchronization around reads or writes. Out of the box the codes run from
 * -2 to 21, with NORMAL at 0.
 */
package th.co.bribeza.kyc_lib.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * RUNTIME retention keeps the annotation visible to reflection when the app runs.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface LivenessState {

    /**
     * Interface fields are implicitly public static final, so COMPANION cannot be reassigned, even
     * though the values it exposes can change.
     */
    Companion COMPANION = Companion.$$INSTANCE;

    /**
     * A class nested in an annotation type is implicitly public and static; its static fields
     * initialize when it is first used, such as when COMPANION is read.
     */
    final class Companion {
        static final Companion $$INSTANCE = new Companion();

        /**
         * The private constructor means $$INSTANCE is the only Companion object.
         */
        private Companion() {
        }

        /**
         * Each getter returns the live static value, so it reflects any earlier setter call rather
         * than the initial number.
         */
        public final int getNOT_CENTER() {
            return NOT_CENTER;
        }

        /**
         * Each setter overwrites the shared static. Setting NOT_CENTER to 5 would make it equal
         * TOO_CLOSE, and code comparing states could then no longer tell them apart.
         */
        public final void setNOT_CENTER(int value) {
            NOT_CENTER = value;
        }

        public final int getCHANGE_ENVIRONMENT() {
            return CHANGE_ENVIRONMENT;
        }

        public final void setCHANGE_ENVIRONMENT(int value) {
            CHANGE_ENVIRONMENT = value;
        }

        public final int getMOUTH_NOT_CLOSE() {
            return MOUTH_NOT_CLOSE;
        }

        public final void setMOUTH_NOT_CLOSE(int value) {
            MOUTH_NOT_CLOSE = value;
        }

        public final int getFACE_NOD() {
            return FACE_NOD;
        }

        public final void setFACE_NOD(int value) {
            FACE_NOD = value;
        }

        public final int getSMILE() {
            return SMILE;
        }

        public final void setSMILE(int value) {
            SMILE = value;
        }

        public final int getBLINK() {
            return BLINK;
        }

        public final void setBLINK(int value) {
            BLINK = value;
        }

        public final int getTURN_FACE_RIGHT() {
            return TURN_FACE_RIGHT;
        }

        public final void setTURN_FACE_RIGHT(int value) {
            TURN_FACE_RIGHT = value;
        }

        public final int getTURN_FACE_LEFT() {
            return TURN_FACE_LEFT;
        }

        public final void setTURN_FACE_LEFT(int value) {
            TURN_FACE_LEFT = value;
        }

        public final int getBACKGROUND_BRIGHT() {
            return BACKGROUND_BRIGHT;
        }

        public final void setBACKGROUND_BRIGHT(int value) {
            BACKGROUND_BRIGHT = value;
        }

        public final int getMULTIPLE_FACE() {
            return MULTIPLE_FACE;
        }

        public final void setMULTIPLE_FACE(int value) {
            MULTIPLE_FACE = value;
        }

        public final int getNO_EYE() {
            return NO_EYE;
        }

        public final void setNO_EYE(int value) {
            NO_EYE = value;
        }

        public final int getNO_EYE_RIGHT() {
            return NO_EYE_RIGHT;
        }

        public final void setNO_EYE_RIGHT(int value) {
            NO_EYE_RIGHT = value;
        }

        public final int getNO_EYE_LEFT() {
            return NO_EYE_LEFT;
        }

        public final void setNO_EYE_LEFT(int value) {
            NO_EYE_LEFT = value;
        }

        public final int getNO_MOUTH() {
            return NO_MOUTH;
        }

        public final void setNO_MOUTH(int value) {
            NO_MOUTH = value;
        }

        public final int getTOO_FAR() {
            return TOO_FAR;
        }

        public final void setTOO_FAR(int value) {
            TOO_FAR = value;
        }

        public final int getTOO_CLOSE() {
            return TOO_CLOSE;
        }

        public final void setTOO_CLOSE(int value) {
            TOO_CLOSE = value;
        }

        public final int getTOO_BRIGHT() {
            return TOO_BRIGHT;
        }

        public final void setTOO_BRIGHT(int value) {
            TOO_BRIGHT = value;
        }

        public final int getTOO_LITTLE_BRIGHT() {
            return TOO_LITTLE_BRIGHT;
        }

        public final void setTOO_LITTLE_BRIGHT(int value) {
            TOO_LITTLE_BRIGHT = value;
        }

        public final int getFACE_NOT_FORWARD() {
            return FACE_NOT_FORWARD;
        }

        public final void setFACE_NOT_FORWARD(int value) {
            FACE_NOT_FORWARD = value;
        }

        public final int getFACE_NOT_FOUND() {
            return FACE_NOT_FOUND;
        }

        public final void setFACE_NOT_FOUND(int value) {
            FACE_NOT_FOUND = value;
        }

        public final int getNORMAL() {
            return NORMAL;
        }

        public final void setNORMAL(int value) {
            NORMAL = value;
        }

        public final int getNOTSTART() {
            return NOTSTART;
        }

        public final void setNOTSTART(int value) {
            NOTSTART = value;
        }

        public final int getNOSE_NOT_FOUND() {
            return NOSE_NOT_FOUND;
        }

        public final void setNOSE_NOT_FOUND(int value) {
            NOSE_NOT_FOUND = value;
        }

        public final int getNOT_VERIFY_LICENSE() {
            return NOT_VERIFY_LICENSE;
        }

        public final void setNOT_VERIFY_LICENSE(int value) {
            NOT_VERIFY_LICENSE = value;
        }

        /**
         * The two negative codes sit below NORMAL: NOT_VERIFY_LICENSE is -2 and NOTSTART is -1.
         */
        private static int NOT_VERIFY_LICENSE = -2;
        private static int NOTSTART = -1;
        /**
         * NORMAL is 0; every detected-condition code below is positive.
         */
        private static int NORMAL = 0;
        /**
         * The positive codes run from 1 to 21 without gaps, so each initial value appears exactly
         * once.
         */
        private static int FACE_NOT_FOUND = 1;
        private static int FACE_NOT_FORWARD = 2;
        private static int TOO_LITTLE_BRIGHT = 3;
        private static int TOO_BRIGHT = 4;
        private static int TOO_CLOSE = 5;
        private static int TOO_FAR = 6;
        private static int NO_MOUTH = 7;
        private static int NO_EYE_LEFT = 8;
        private static int NO_EYE_RIGHT = 9;
        private static int NO_EYE = 10;
        private static int MULTIPLE_FACE = 11;
        private static int BACKGROUND_BRIGHT = 12;
        private static int TURN_FACE_LEFT = 13;
        private static int TURN_FACE_RIGHT = 14;
        private static int BLINK = 15;
        private static int SMILE = 16;
        private static int FACE_NOD = 17;
        private static int MOUTH_NOT_CLOSE = 18;
        private static int CHANGE_ENVIRONMENT = 19;
        private static int NOT_CENTER = 20;
        /**
         * NOSE_NOT_FOUND, at 21, is the highest initial code, so a range check against the initial
         * values would span -2 to 21.
         */
        private static int NOSE_NOT_FOUND = 21;
    }
}
