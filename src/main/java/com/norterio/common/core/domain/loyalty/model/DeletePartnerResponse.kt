/*
 * Response type with no properties or members; instances hold no data.
 */
package com.norterio.common.core.domain.loyalty.model

class DeletePartnerResponse
