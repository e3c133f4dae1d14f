package com.norterio.common.core.domain.ekyc.model

/**
 * Declares an empty class with no properties or members.
 */
class DoRepiResponse
