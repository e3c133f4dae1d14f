package th.co.bribeza.kyc_lib;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import th.co.bribeza.kyc_lib.config.ResultCode;

/** The library's result-code rules: a code or message maps back to its result pair; anything else is the unknown case. */
public class ResultCodeRulesTest {

    @Test
    public void knownCodeAndMessageGiveTheirPair() {
        KycResultObject byCode = KycResultObjectKt.getKYCResultFromCode(ResultCode.REJECT.INSTANCE.getCode());
        assertEquals(ResultCode.REJECT.INSTANCE.getMessage(), byCode.getResultMessage());
        KycResultObject byMessage = KycResultObjectKt.getKYCResultFromMessage(ResultCode.LASERID_NOT_MATCH.INSTANCE.getMessage());
        assertEquals(ResultCode.LASERID_NOT_MATCH.INSTANCE.getCode(), byMessage.getResultCode());
    }

    @Test
    public void unknownCodeIsTheUnknownCase() {
        KycResultObject r = KycResultObjectKt.getKYCResultFromCode("no-such-code");
        assertEquals(ResultCode.UNKNOWN_CASE.INSTANCE.getCode(), r.getResultCode());
        assertEquals(ResultCode.UNKNOWN_CASE.INSTANCE.getMessage(), r.getResultMessage());
    }
}
