/*
 * Builds DataProvider instances wrapped in DataProviderWrapper. createRepository builds a
 * FileDataSource whose directory comes from a DirectoryProvider around assetLoader, then delegates
 * to createRepositoryFromSource. That method hands the source, provider, layouts and pool to
 * PresenterFactory.INSTANCE.create and wraps the result. Each argument except provider first goes
 * to g13.f with a decoded name.
 */
package norterio;

import java.util.List;

import app.strings.NativeStringDecoder;

public final class PlatformRepositoryFactory {
   public static final PlatformRepositoryFactory INSTANCE = new PlatformRepositoryFactory();

   public final DataProvider createRepository(InvokeAdapter provider, List layouts, TaskPool pool, AttachCallback assetLoader) {
      g13.f(layouts, NativeStringDecoder.decode("H2aht"));
      g13.f(pool, NativeStringDecoder.decode("H2ahK"));
      g13.f(assetLoader, NativeStringDecoder.decode("H2ahI"));
      DataProvider repository = this.createRepositoryFromSource(new FileDataSource(StorageCodec.DEFAULT, null, new DirectoryProvider(assetLoader), 2, null), provider, layouts, pool);
      return (new DataProviderWrapper(repository));
   }

   public final DataProvider createRepositoryFromSource(DataSource dataSource, InvokeAdapter provider, List layouts, TaskPool pool) {
      g13.f(dataSource, NativeStringDecoder.decode("H2ah9"));
      g13.f(layouts, NativeStringDecoder.decode("H2ahO"));
      g13.f(pool, NativeStringDecoder.decode("H2ahC"));
      DataProvider dataProvider = PresenterFactory.INSTANCE.create(dataSource, provider, layouts, pool);
      return (new DataProviderWrapper(dataProvider));
   }
}
