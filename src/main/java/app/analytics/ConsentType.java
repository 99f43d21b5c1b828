/*
 * Two consent categories, each paired with its lowercase key string; allTypes holds both in
 * declaration order.
 */
package app.analytics;

public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    public static final ConsentType[] allTypes = {AD_STORAGE, ANALYTICS_STORAGE};
    public final String consentKey;

    ConsentType(String consentKey) {
        this.consentKey = consentKey;
    }
}
