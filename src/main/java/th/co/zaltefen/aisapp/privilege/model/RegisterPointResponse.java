package th.co.zaltefen.aisapp.privilege.model;

/**
 * The module's own copy of a points registration answer.
 */
public class RegisterPointResponse {
    private String transactionID;
    private String status;
    private String message;
    private String description;

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
