package norterio;

import app.strings.NativeStringDecoder;

import th.co.bribeza.kyc_lib.view_model.CheckKYCModel;

public final class ViewModelFactory2 implements androidx.lifecycle.z.c {
    @Override
    public CloseableHolder b(Class modelClass) {
        Preconditions3.checkParameter(modelClass, NativeStringDecoder.decrypt("H2EAq"));
        if (modelClass.isAssignableFrom(DefaultModel.class)) {
            return new DefaultModel();
        } else if (modelClass.isAssignableFrom(CheckKYCModel.class)) {
            return new CheckKYCModel();
        } else {
            throw new IllegalArgumentException(NativeStringDecoder.decrypt("H2EAs"));
        }
    }
}
