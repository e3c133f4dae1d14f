/*
 * A shared, stateless one-argument callback that casts its value to UIState and ignores it,
 * returning Unit. Unlike the list sink, it performs no null check.
 */
package com.norterio.android.features.payment.ui.method;

import com.norterio.common.core.domain.base.model.UIState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UiStateIgnoringSink extends Lambda implements Function1 {
    public static final UiStateIgnoringSink INSTANCE = new UiStateIgnoringSink();

    public UiStateIgnoringSink() {
        super(1);
    }

    public final void onEvent(UIState state) {
    }

    @Override
    public Object invoke(Object obj) {
        onEvent((UIState) obj);
        return Unit.INSTANCE;
    }
}
