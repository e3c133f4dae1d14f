package com.norterio.common.core.domain.loyalty.model

//request
data class ConsentAgreementRequest(
    val agreementItems: List<AgreementItemsInfo>?
)
