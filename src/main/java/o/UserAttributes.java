/*
 * Plain mutable holder of five string attributes. Every field is public, starts null, and is
 * stored unchanged by its setter, null included, so writing a field directly and calling its
 * setter have the same effect.
 */
package o;

/** The user's attributes InsightsManager.setUserAttributes keeps. */
public class UserAttributes {
    public String country;
    public String language;
    public String toVersion;
    public String id;
    public String appVersion;

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setToVersion(String toVersion) {
        this.toVersion = toVersion;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
