package com.akexorcist.localizationactivity;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Stand-in for the LocalizationActivity library's base activity (not served by Maven): an
 * AppCompatActivity whose resources follow the language kept by {@link LanguageSetting}. When that
 * language has changed while the screen was away, the screen is rebuilt in it on resume, with
 * onBeforeLocaleChanged called first.
 */
public class LocalizationActivity extends AppCompatActivity {

    private String createdLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageSetting.load(this);
        createdLanguage = LanguageSetting.getLanguage();
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.setLocale(new Locale(createdLanguage));
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!createdLanguage.equals(LanguageSetting.getLanguage())) {
            onBeforeLocaleChanged();
            recreate();
        }
    }

    public String getLanguage() {
        return LanguageSetting.getLanguage();
    }

    public void onBeforeLocaleChanged() {
    }
}
