package com.zaltefen.mimo.eservice;

/**
 * The launcher icons the Flutter host can switch between: each is a config name (what the Dart
 * side asks for) and the component (activity or activity-alias) that carries it.
 */
public enum AppIcon {
    DEFAULT("default", "com.zaltefen.mimo.eservice.MainActivity");

    public static final Companion Companion = new Companion();

    private final String configIconName;
    private final String alternateIconName;

    AppIcon(String configIconName, String alternateIconName) {
        this.configIconName = configIconName;
        this.alternateIconName = alternateIconName;
    }

    public String getConfigIconName() {
        return configIconName;
    }

    public String getAlternateIconName() {
        return alternateIconName;
    }

    public static final class Companion {
        /** The icon whose component is the class name; DEFAULT when none is. */
        public AppIcon fromClassName(String className) {
            for (AppIcon icon : values()) {
                if (icon.alternateIconName.equals(className)) {
                    return icon;
                }
            }
            return DEFAULT;
        }

        /** The icon with the config name; DEFAULT when none has it. */
        public AppIcon fromIconName(String iconName) {
            for (AppIcon icon : values()) {
                if (icon.configIconName.equals(iconName)) {
                    return icon;
                }
            }
            return DEFAULT;
        }
    }
}
