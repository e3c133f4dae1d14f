/*
 * A shared, stateless one-argument callback for payment-method list events. It only checks that
 * the list is non-null and otherwise does nothing, returning Unit so it can stand wherever an
 * observer function is required.
 */
package com.norterio.android.features.payment.ui.method;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ListIgnoringSink extends Lambda implements Function1 {
    public static final ListIgnoringSink INSTANCE = new ListIgnoringSink();

    public ListIgnoringSink() {
        super(1);
    }

    public final void onEvent(List<? extends PaymentMethodDataType> list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
    }

    @Override
    public Object invoke(Object obj) {
        onEvent((List) obj);
        return Unit.INSTANCE;
    }
}
