package com.norterio.common.core.domain.analytic.model

/**
 * <pre>
 * [EventType] for save event type value.
 * </pre>
 */
enum class EventType(val value: String) {
    /**
     * Each value equals its constant name, so name and value agree.
     */
    SCREEN("SCREEN"), EVENT("EVENT")
}
