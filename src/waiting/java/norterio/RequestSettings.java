/*
 * Mutable holder for request options: flags, text fields, page size, retry count, extras, a source
 * and a timestamp. The no-argument constructor keeps the declared defaults. The copy constructor
 * carries every field over from another instance, mostly through the setters.
 */
package norterio;

import java.util.Map;

import app.strings.NativeStringDecoder;

public class RequestSettings {
    /**
     * Leaves every field at its declared default: page size 10, retries 7, visible and active on,
     * locked, enabled and hidden off.
     */
    public RequestSettings() {

    }

    public RequestSettings(RequestSettings other) {
        // The copy shares the same Settings object, and through setExtras the same extras Map, so
        // changes made through either instance show in both.
        this.settings = other.settings;

        // Other fields go through the public setters, so a subclass that overrides a setter
        // changes what the copy receives.
        setEnabled(other.enabled);
        setTitle(other.title);
        setSubtitle(other.subtitle);

        setFormat(other.format);
        setLanguage(other.language);

        setName(other.name);
        setDescription(other.description);

        setHidden(other.hidden);
        setPageSize(other.pageSize);
        setRetryCount(other.retryCount);

        setVisible(other.visible);
        setActive(other.active);
        setLocked(other.locked);

        setExtras(other.extras);
        setSource(other.source);
        setTimestamp(other.timestamp);
    }


    public Map getExtras() {
        return extras;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSource() {
        return source;
    }

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }

    public String getDescription() {
        return description;
    }

    public String getLanguage() {
        return language;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExtras(Map extras) {
        this.extras = extras;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isHidden() {
        return hidden;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isLocked() {
        return locked;
    }

    public Settings getSettings() {
        return settings;
    }



    public boolean enabled;
    public String title;
    public String subtitle;

    /**
     * Four string fields start from the same decoded value. title, subtitle, extras and source
     * start null.
     */
    public String format = NativeStringDecoder.decrypt("H2L3q");
    public String language = NativeStringDecoder.decrypt("H2L3q");

    /**
     * Each new instance first gets its own Settings, which the copy constructor then replaces with
     * the source's.
     */
    public Settings settings = new Settings();

    public String name = NativeStringDecoder.decrypt("H2L3q");
    public String description = NativeStringDecoder.decrypt("H2L3q");
    public boolean hidden;
    /**
     * pageSize 10 and retryCount 7 hold for the no-argument constructor, and the copy constructor
     * overwrites both.
     */
    public int pageSize = 10;
    public int retryCount = 7;

    public boolean visible = true;
    public boolean active = true;
    public boolean locked = false;

    public Map extras;
    public String source;
    public long timestamp = 0;
}
