package com.akexorcist.localizationactivity;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Stand-in for the LocalizationActivity library's base activity (not served by Maven): an
 * AppCompatActivity whose resources follow the language kept by {@link LanguageSetting}.
 */
public class LocalizationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LanguageSetting.load(this);
        Locale locale = new Locale(LanguageSetting.getLanguage());
        Configuration configuration = new Configuration(getResources().getConfiguration());
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
    }

    public String getLanguage() {
        return LanguageSetting.getLanguage();
    }
}
