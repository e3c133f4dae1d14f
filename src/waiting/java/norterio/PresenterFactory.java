/*
 * Singleton factory that passes view, dependent presenters and prefs to g13.f with decoded labels
 * and uses a new y54 when dataProvider is null. It then maps the dependent list through d21.a_4
 * and mk0.b and returns a p21.
 */
package norterio;

import java.util.List;

import app.strings.NativeStringDecoder;

/**
 * Factory that checks its arguments and creates {@link p21} instances.
 */
public final class PresenterFactory {
    
   public static final PresenterFactory INSTANCE = new PresenterFactory();
    
    public final m21 create(uy5 view, m75 dataProvider, List dependingPresenters, nu0 prefs) {
        g13.f(view, NativeStringDecoder.decrypt("H2ufE"));
        g13.f(dependingPresenters, NativeStringDecoder.decrypt("H2uf6"));
        g13.f(prefs, NativeStringDecoder.decrypt("H2uf1"));

        uu0 dataProxy = dataProvider == null ? new y54() : dataProvider;
        
        List dependingProxyPresenters = mk0.b(d21.a_4.b(dependingPresenters));

        return new p21(view, dependingProxyPresenters, dataProxy, prefs);
    }
   
}
