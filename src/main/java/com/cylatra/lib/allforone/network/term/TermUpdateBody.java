/*
 * Request body of the terms update POST. It holds only the accept flag, which TermServiceManager
 * always sets to "Y".
 */
package com.cylatra.lib.allforone.network.term;

public class TermUpdateBody {

    String termAcceptFlag;

    public TermUpdateBody(String termAcceptFlag) {
        this.termAcceptFlag = termAcceptFlag;
    }

    public String getTermAcceptFlag() {
        return termAcceptFlag;
    }

}
