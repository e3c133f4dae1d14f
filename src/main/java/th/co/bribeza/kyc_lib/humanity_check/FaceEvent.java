/*
 * Mutable holder for one face event: an int event type, an int event time, and three Boolean flags
 * for checking, two faces and success. Plain getters and setters expose each value, and nothing is
 * validated.
 */
package th.co.bribeza.kyc_lib.humanity_check;

public class FaceEvent {

    int event_type;
    int event_time;
    /**
     * Starts true, while isTwoFace and isSuccess start false; all three are boxed Booleans, so
     * their setters also accept null.
     */
    Boolean isChecking = true;


    public int getEvent_type() {
        return event_type;
    }

    public int getEvent_time() {
        return event_time;
    }


    public FaceEvent(int event_type, int event_time){
        this.event_type = event_type;
        this.event_time = event_time;
    }

    /**
     * The no-argument form marks both type and time as unset with -1.
     */
    public FaceEvent(){
        this.event_type = -1;
        this.event_time = -1;
    }

    public void setEvent_time(int event_time) {
        this.event_time = event_time;
    }

    public void setEvent_type(int event_type) {
        this.event_type = event_type;
    }

    public Boolean getChecking() {
        return isChecking;
    }

    public void setChecking(Boolean checking) {
        isChecking = checking;
    }


    Boolean isTwoFace = false;
    public void setTwoFace(Boolean twoFace) {
        isTwoFace = twoFace;
    }
    public Boolean getTwoFace() {
        return isTwoFace;
    }

    Boolean isSuccess = false;
    public void setSuccess(Boolean success) {
        isSuccess = success;
    }
    public Boolean getSuccess() {
        return isSuccess;
    }
}
