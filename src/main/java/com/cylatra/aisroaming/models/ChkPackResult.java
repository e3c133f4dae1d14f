/*
 * Extends the common reply with an outbound credit limit and any number of promotion entries, all
 * optional.
 */
package com.cylatra.aisroaming.models;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class ChkPackResult extends BaseResult {

    @Element(name = "OUTBOUNDCREDITLIMIT", required = false)
    private String outBoundCreditLimit;

    /**
     * With inline and no entry name, the list takes its entry tag from the PROMOTION root of
     * ChkPackPromotion. It stays null when the reply has none.
     */
    @ElementList(inline = true, required = false)
    private List<ChkPackPromotion> chkPackPromotionList;

    public List<ChkPackPromotion> getChkPackPromotionList() {
        return chkPackPromotionList;
    }

    public void setChkPackPromotionList(List<ChkPackPromotion> chkPackPromotionList) {
        this.chkPackPromotionList = chkPackPromotionList;
    }
}
