/*
 * Builds Context objects whose resources use a chosen Locale. Under the CUSTOMIZE_LANGUAGE style
 * it also switches the JVM default Locale. createLocalizedContext records the first default in
 * originalLocale, and restoreLocale puts it back and clears it, so the two calls bracket one
 * change cycle.
 */
package com.tencent.could.huiyansdk.manager;

import android.content.Context;
import android.content.res.Configuration;

import com.tencent.could.huiyansdk.api.HuiYanApi;
import com.tencent.could.huiyansdk.entity.HuiYanSdkConfig;
import com.tencent.could.huiyansdk.entity.LanguageStyle;

import java.util.Locale;

import app.strings.NativeStringDecoder;

public class LocaleManager {
    public static final class InstanceHolder {
        public static final LocaleManager instance = new LocaleManager();
    }

    /**
     * Null means no default has been saved. For example, with an en_US default, calling with zh_CN
     * and then ja_JP keeps en_US here, and restoreLocale returns the default to en_US.
     */
    public Locale originalLocale = null;
    /**
     * 创建本地化 Context
     * @param context 原始上下文
     * @param locale 目标语言 Locale
     * @return 新的本地化 Context
     */
    public final Context createLocalizedContext(Context context, Locale locale) {
        String tag = NativeStringDecoder.decrypt("aHoy");
        if (context == null) {
            LogManager.InstanceHolder.instance.log(2, tag, NativeStringDecoder.decrypt("aHon"));
            return null;
        }
        // The locale must be non-null, because its country and language are read here for the log
        // line.
        LogManager.InstanceHolder.instance.log(1, tag, NativeStringDecoder.decrypt("aHoG") + locale.getCountry() + NativeStringDecoder.decrypt("aHo7") + locale.getLanguage());
        Configuration configuration = context.getResources().getConfiguration();
        HuiYanSdkConfig config = HuiYanApi.InstanceHolder.instance.sdkConfig;
        LanguageStyle languageStyle = config == null ? LanguageStyle.AUTO : config.getLanguageStyle();
        // Only CUSTOMIZE_LANGUAGE changes the process-wide default Locale, and the default from
        // before the first change is saved for restoreLocale. With no SDK config the style counts
        // as AUTO, and only the returned context is localized.
        if (languageStyle == LanguageStyle.CUSTOMIZE_LANGUAGE) {
            Locale previousLocale = Locale.getDefault();
            if (originalLocale == null) {
                originalLocale = previousLocale;
            }
            if (previousLocale != null) {
                Locale.setDefault(locale);
                LogManager.InstanceHolder.instance.log(1, tag, NativeStringDecoder.decrypt("aHop") + originalLocale.getLanguage() + NativeStringDecoder.decrypt("aHoM") + originalLocale.getCountry());
            }
        }
        // createConfigurationContext returns a new Context built from this configuration; the
        // localized resources come from that returned object.
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /** 恢复原始语言设置 */
    public void restoreLocale() {
        String tag = NativeStringDecoder.decrypt("aHoR");
        // With nothing saved, only a log line is written, so a second restore, or a restore
        // without a prior change, leaves the default alone.
        if (originalLocale != null) {
            LogManager.InstanceHolder.instance.log(1, tag, NativeStringDecoder.decrypt("aHoZ") + originalLocale.getLanguage() + NativeStringDecoder.decrypt("aHoD") + originalLocale.getCountry());
            Locale.setDefault(originalLocale);
            // Clearing lets the next CUSTOMIZE_LANGUAGE call record a fresh original default.
            originalLocale = null;
        } else {
            LogManager.InstanceHolder.instance.log(1, tag, NativeStringDecoder.decrypt("aHob"));
        }
    }
}
