package com.zaltefen.mimo.eservice.network.transfer.container.model;

import com.zaltefen.mimo.eservice.network.common.DefaultSSBResponse;

/**
 * Answer of a balance or validity transfer; its result description is shown to the user.
 */
public class TransferBalanceValidityResult extends DefaultSSBResponse {
}
