/*
 * Creates view models for the KYC screens: it returns a new DefaultModel or CheckKYCModel
 * depending on the requested class and throws IllegalArgumentException for any other class, after
 * a non-null check on the argument.
 */
package norterio;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.strings.NativeStringDecoder;

import kotlin.jvm.internal.Intrinsics;

import th.co.bribeza.kyc_lib.view_model.CheckKYCModel;

public final class KycViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, NativeStringDecoder.decrypt("H2EAq"));
        // isAssignableFrom also matches supertypes, so a shared supertype request gets
        // DefaultModel because that test runs first.
        if (modelClass.isAssignableFrom(DefaultModel.class)) {
            return (T) new DefaultModel();
        } else if (modelClass.isAssignableFrom(CheckKYCModel.class)) {
            return (T) new CheckKYCModel();
        } else {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2EAs"));
        }
    }
}
