/*
 * Keeps a single string token in a preferences DataStore and mirrors it into an in-memory cache.
 * The constructor builds a read pipeline from the store's data flow. In that pipeline, catchErrors
 * uses CorruptionRecovery to turn read errors into empty preferences, and MappedFlow then maps
 * each Preferences to a Token through buildToken. The constructor launches a coroutine in a new
 * scope built from the given context; it collects the pipeline into TokenCollector, which sets
 * cachedToken on every emission. getToken only reads that cache, while setToken launches a
 * separate coroutine that writes through PreferenceEdit. A written token therefore shows up in
 * getToken only after the store emits it and the collector caches it.
 */
package norterio;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import app.strings.NativeStringDecoder;

public final class CredentialStore implements TokenStore {

  /**
   * Shared by all instances; the data store is resolved through it from the given context.
   */
  public static final DataStoreHolder holder = new DataStoreHolder(null);

  /**
   * Built once for the class, with the preferences serializer and CorruptionFallback as the
   * handler for a corrupted file.
   */
  public static final Transformer3 dataStoreDelegate =
      DataStoreDelegates.preferencesDataStore(
          PreferenceDefaults.INSTANCE.getSerializer(), new InvokeAdapter(CorruptionFallback.INSTANCE),
          null, null, 12, null);

  public final Context context;
  public final CoroutineContext scope;
  public final DataHolder tokenFlow;
  /**
   * Latest Token seen from the flow; it stays null until the first emission. A Token whose stored
   * key is absent carries a null value.
   */
  public final AtomicReference<Token> cachedToken;

  public CredentialStore(Context context, CoroutineContext scope) {
    Preconditions3.checkNotNullParameter(context, NativeStringDecoder.decrypt("H2kex"));
    Preconditions3.checkNotNullParameter(scope, NativeStringDecoder.decrypt("H2keh"));
    this.context = context;
    this.scope = scope;
    // The cache is created before the collecting coroutine starts, so TokenCollector always finds
    // a reference to set.
    cachedToken = new AtomicReference<>(null);
    // A failing read becomes empty preferences here, so the cache then holds a Token with a null
    // value rather than the flow stopping with an error.
    DataHolder preferencesFlow =
        FlowUtils.catchErrors(DataStoreHolder.dataStoreOf(holder, context).getData(), new CorruptionRecovery(null));
    tokenFlow = new MappedFlow(preferencesFlow, this);

    // Collects the token flow and keeps the latest token in the cache.
    final class CachedTokenLoader extends ArityFunction implements SuspendFunction {
      public int label;

      public CachedTokenLoader(Continuation continuation) {
        super(2, continuation);
      }

      @Override
      public Object invoke(Object obj, Object obj2) {
        return invoke((ExecutionScope) obj, (Continuation) obj2);
      }

      public final Object invoke(ExecutionScope executionScope, Continuation continuation) {
        return ((CachedTokenLoader) create(executionScope, continuation)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Continuation create(Object obj, Continuation continuation) {
        return new CachedTokenLoader(continuation);
      }

      @Override
      public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSupport.getCOROUTINE_SUSPENDED();
        switch (label) {
          case 0:
            ExceptionFormatter.throwOnFailure(obj);
            // The collect call suspends for as long as the data flow lives; each emission passes
            // through MappedFlow and then TokenCollector.
            DataHolder flow = CredentialStore.getTokenFlow(CredentialStore.this);
            TokenCollector collector = new TokenCollector(CredentialStore.this);
            label = 1;
            if (flow.collect(collector, this) == suspended) {
              return suspended;
            }
            break;
          case 1:
            ExceptionFormatter.throwOnFailure(obj);
            break;
          default:
            // Any label other than 0 or 1 means an out-of-order resumption.
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2HO1"));
        }
        return Unit.INSTANCE;
      }
    }
    // The constructor returns without waiting, so getToken can return null until the first value
    // has been read.
    FlowFactoryKt.launch(CoroutineUtilsKt.newScope(scope), null, null, new CachedTokenLoader(null), 3, null);
  }

  public static final DataStoreHolder getHolder() {
    return holder;
  }

  public static final Context getContext(CredentialStore store) {
    return store.context;
  }

  public static final AtomicReference<Token> getCachedToken(CredentialStore store) {
    return store.cachedToken;
  }

  public static final Transformer3 getDataStoreDelegate() {
    return dataStoreDelegate;
  }

  public static final DataHolder getTokenFlow(CredentialStore store) {
    return store.tokenFlow;
  }

  /**
   * Static helpers let the local coroutine classes and collectors reach instance members.
   */
  public static final Token toToken(CredentialStore store, Preferences preferences) {
    return store.buildToken(preferences);
  }

  @Override
  public String getToken() {
    // Returns null both before any emission and when the stored token is absent.
    Token token = cachedToken.get();
    return token != null ? token.getValue() : null;
  }

  @Override
  public void setToken(String token) {
    // A null token is rejected before any coroutine is launched.
    Preconditions3.checkNotNullParameter(token, NativeStringDecoder.decrypt("H2keU"));

    // Writes the token into the preference store.
    final class TokenSetter extends ArityFunction implements SuspendFunction {
      public int label;

      public TokenSetter(Continuation continuation) {
        super(2, continuation);
      }

      @Override
      public Object invoke(Object obj, Object obj2) {
        return invoke((ExecutionScope) obj, (Continuation) obj2);
      }

      public final Object invoke(ExecutionScope executionScope, Continuation continuation) {
        return ((TokenSetter) create(executionScope, continuation)).invokeSuspend(Unit.INSTANCE);
      }

      @Override
      public final Continuation create(Object obj, Continuation continuation) {
        return new TokenSetter(continuation);
      }

      @Override
      public final Object invokeSuspend(Object obj) {
        Object suspended = CoroutineSupport.getCOROUTINE_SUSPENDED();
        switch (label) {
          case 0:
            ExceptionFormatter.throwOnFailure(obj);
            // The write goes through the same holder and context as the read pipeline.
            DataProvider dataStore = DataStoreHolder.dataStoreOf(
                CredentialStore.getHolder(), CredentialStore.getContext(CredentialStore.this));
            // The edit captures the token and sets it under the shared preference key.
            PreferenceEdit edit = new PreferenceEdit(token, null);
            label = 1;
            // The edit suspends until the data store has applied the change.
            if (PreferenceWriter.edit(dataStore, edit, this) == suspended) {
              return suspended;
            }
            break;
          case 1:
            ExceptionFormatter.throwOnFailure(obj);
            break;
          default:
            throw new IllegalStateException(NativeStringDecoder.decrypt("H2a3F"));
        }
        return Unit.INSTANCE;
      }
    }
    // Fire-and-forget: setToken returns before the write finishes, and any failure surfaces in the
    // launched coroutine, not to the caller.
    FlowFactoryKt.launch(CoroutineUtilsKt.newScope(scope), null, null, new TokenSetter(null), 3, null);
  }

  public final Token buildToken(Preferences preferences) {
    // A missing key yields a Token with a null value.
    return new Token((String) preferences.get(PreferenceKeys.INSTANCE.getPreferenceKey()));
  }

  public static final class PreferenceKeys {
    public static final PreferenceKeys INSTANCE;
    public static final Preferences.Key PREFERENCE_KEY;

    static {
      PreferenceKeys obj = new PreferenceKeys();
      INSTANCE = obj;
      // This key is both read by buildToken and written by PreferenceEdit.
      Preferences.Key key = PreferencesKeys.stringKey(NativeStringDecoder.decrypt("H2Lqp"));
      PREFERENCE_KEY = key;
    }

    public final Preferences.Key getPreferenceKey() {
      return PREFERENCE_KEY;
    }
  }

  public static final class DataStoreHolder {
    /**
     * Single-element array whose entry is passed to the delegate as the property being resolved.
     */
    public static final KProperty[] instance;

    static {
      Class<DataStoreHolder> cls = DataStoreHolder.class;
      instance = new KProperty[]{
          Reflection.property1(new PropertyReference1Impl(cls, NativeStringDecoder.decrypt("H2fQJ"), NativeStringDecoder.decrypt("H2fQ8"), 0))};
    }

    public DataStoreHolder(ConstructorMarker marker) {
      // The marker argument is ignored; this constructor only chains to the no-argument one.
      this();
    }

    public DataStoreHolder() {
    }

    public static final DataProvider dataStoreOf(DataStoreHolder holder, Context context) {
      return holder.getDataStore(context);
    }

    public final DataProvider getDataStore(Context context) {
      // The shared delegate resolves the DataProvider from the context and this holder's property.
      return (DataProvider) CredentialStore.getDataStoreDelegate().apply(context, instance[0]);
    }
  }
}
