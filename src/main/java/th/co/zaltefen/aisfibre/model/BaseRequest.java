package th.co.zaltefen.aisfibre.model;

/**
 * Fields every fibre service request carries; the field names are the JSON keys.
 */
public class BaseRequest {
    protected String UserName;
    protected String OrderDesc;
    protected String OrderRef;
}
