/*
 * Wraps a context so it can carry its own theme and an optional configuration override. Resources
 * are resolved once and cached: from a context built with the override when that override is set
 * and not empty, and otherwise from the base. The theme is also built on first use, copied from
 * the base context's theme and then given this wrapper's style. The layout inflater is cloned for
 * this wrapper, so views it inflates see this context.
 */
package norterio;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;

import app.strings.NativeStringDecoder;

public class ThemedContextWrapper extends ContextWrapper {
   /**
    * Built lazily by isDefaultConfiguration, with fontScale set to 0 before any comparison.
    */
   public static Configuration EMPTY_CONFIGURATION;
   public LayoutInflater layoutInflater;
   public Configuration overrideConfiguration;
   public Resources wrappedResources;
   public int themeResId;
   public Resources.Theme theme;

   public ThemedContextWrapper(Context context, int themeResId) {
      super(context);
      this.themeResId = themeResId;
   }

   public ThemedContextWrapper(Context context, Resources.Theme theme) {
      super(context);
      this.theme = theme;
   }

   // A null configuration, or one equal to an empty configuration, counts as the default.
   public static boolean isDefaultConfiguration(Configuration configuration) {
      if (configuration == null) {
         return true;
      }

      if (EMPTY_CONFIGURATION == null) {
         Configuration emptyConfiguration = new Configuration();
         emptyConfiguration.fontScale = 0.0F;
         EMPTY_CONFIGURATION = emptyConfiguration;
      }

      return configuration.equals(EMPTY_CONFIGURATION);
   }

   /**
    * Must be called at most once and before resources are first resolved, or it throws
    * IllegalStateException; the argument is copied, so later caller changes have no effect.
    */
   public void applyOverrideConfiguration(Configuration configuration) {
      if (this.wrappedResources != null) {
         throw new IllegalStateException(NativeStringDecoder.decrypt("H2LwF"));
      } else if (this.overrideConfiguration != null) {
         throw new IllegalStateException(NativeStringDecoder.decrypt("H2Lwc"));
      } else {
         this.overrideConfiguration = new Configuration(configuration);
      }
   }

   @Override
   public void attachBaseContext(Context context) {
      super.attachBaseContext(context);
   }

   public final Resources resolveResources() {
      // The result is cached after the first call, so an override set afterwards could not apply;
      // that is why applyOverrideConfiguration refuses once this is set.
      if (this.wrappedResources == null) {
         Configuration configuration = this.overrideConfiguration;
         // An override equal to the empty configuration counts as no override, and the base
         // resources are used.
         if (configuration != null && !isDefaultConfiguration(configuration)) {
            this.wrappedResources = ConfigurationHelper.createConfigurationContext(this, this.overrideConfiguration).getResources();
         } else {
            this.wrappedResources = super.getResources();
         }
      }

      return this.wrappedResources;
   }

   @Override
   public AssetManager getAssets() {
      return this.getResources().getAssets();
   }

   @Override
   public Resources getResources() {
      return this.resolveResources();
   }

   public int getThemeResId() {
      return this.themeResId;
   }

   @Override
   public Object getSystemService(String name) {
      boolean isInflaterService;
      // Only the one name compared here gets the cached, cloned inflater; every other name is
      // served by the base context.
      if (NativeStringDecoder.decrypt("H2Lwv").equals(name)) {
         isInflaterService = true;
      } else {
         isInflaterService = false;
      }

      Object service;
      if (isInflaterService) {
         if (this.layoutInflater == null) {
            this.layoutInflater = LayoutInflater.from(this.getBaseContext()).cloneInContext(this);
         }

         service = this.layoutInflater;
      } else {
         service = this.getBaseContext().getSystemService(name);
      }

      return service;
   }

   @Override
   public Resources.Theme getTheme() {
      Resources.Theme currentTheme = this.theme;
      if (currentTheme != null) {
         return currentTheme;
      } else {
         // A zero id means none was given, so the default theme id is substituted before the theme
         // is built.
         if (this.themeResId == 0) {
            this.themeResId = StyleIds.defaultTheme;
         }

         this.initTheme();
         return this.theme;
      }
   }

   public void onApplyTheme(Resources.Theme theme, int resId, boolean first) {
      // Applies the style with force true, so its attributes replace values the theme already
      // holds.
      theme.applyStyle(resId, true);
   }

   @Override
   public void setTheme(int resId) {
      // Rebuilds only when the id changes; the new style is then applied on top of the existing
      // theme.
      if (this.themeResId != resId) {
         this.themeResId = resId;
         this.initTheme();
      }
   }

   public abstract static class ConfigurationHelper {
      public static Context createConfigurationContext(ThemedContextWrapper wrapper, Configuration configuration) {
         return wrapper.createConfigurationContext(configuration);
      }
   }

   public final void initTheme() {
      boolean first;
      // The first call creates a theme from these resources and copies the base theme into it;
      // later calls only layer the style on top.
      if (this.theme == null) {
         first = true;
      } else {
         first = false;
      }

      if (first) {
         this.theme = this.getResources().newTheme();
         Resources.Theme baseTheme = this.getBaseContext().getTheme();
         if (baseTheme != null) {
            this.theme.setTo(baseTheme);
         }
      }

      this.onApplyTheme(this.theme, this.themeResId, first);
   }
}
