/*
 * Value object for client details that extends the datatransport cct AndroidClientInfo. Its twelve
 * nullable fields are set once in the constructor and returned unchanged by the overriding
 * getters. equals compares those twelve fields in declaration order, treating two nulls as equal,
 * and hashCode folds the same fields in the same order, so equal objects hash alike. toString
 * prints every field by name in that order.
 */
package app.model;

/**
 * Fields are public and final, so callers may read them directly but cannot replace them after
 * construction.
 */
public final class AndroidClientInfo extends com.google.android.datatransport.cct.internal.AndroidClientInfo {

    /**
     * A boxed Integer, so a missing SDK version can be null; every String field below may be null
     * as well.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Eleven String parameters in a row are matched only by position, so swapping two arguments
     * still compiles and stores the values in the wrong fields.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Each getter returns its field as stored, null included.
     */
    @Override
    public Integer getSdkVersion() {
        return sdkVersion;
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public String getHardware() {
        return hardware;
    }

    @Override
    public String getDevice() {
        return device;
    }

    @Override
    public String getProduct() {
        return product;
    }

    @Override
    public String getOsBuild() {
        return osBuild;
    }

    @Override
    public String getManufacturer() {
        return manufacturer;
    }

    @Override
    public String getFingerprint() {
        return fingerprint;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public String getMccMnc() {
        return mccMnc;
    }

    @Override
    public String getApplicationBuild() {
        return applicationBuild;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference is equal without comparing any fields.
        if (o == this) {
            return true;
        }
        // The casts below rely on the instanceof check accepting only this class.
        if (o instanceof AndroidClientInfo) {
            com.google.android.datatransport.cct.internal.AndroidClientInfo that = (com.google.android.datatransport.cct.internal.AndroidClientInfo) o;
            Integer sdkVersion = this.sdkVersion;
            // Each field check follows one rule: null matches only null, otherwise Integer or
            // String equals decides. For example, model null against model "X" fails.
            if (sdkVersion == null ? ((AndroidClientInfo) that).sdkVersion == null : sdkVersion.equals(((AndroidClientInfo) that).sdkVersion)) {
                String model = this.model;
                // The checks are nested, so the first mismatching field falls out to the return
                // false below without later fields being tested.
                if (model == null ? ((AndroidClientInfo) that).model == null : model.equals(((AndroidClientInfo) that).model)) {
                    String hardware = this.hardware;
                    if (hardware == null ? ((AndroidClientInfo) that).hardware == null : hardware.equals(((AndroidClientInfo) that).hardware)) {
                        String device = this.device;
                        if (device == null ? ((AndroidClientInfo) that).device == null : device.equals(((AndroidClientInfo) that).device)) {
                            String product = this.product;
                            if (product == null ? ((AndroidClientInfo) that).product == null : product.equals(((AndroidClientInfo) that).product)) {
                                String osBuild = this.osBuild;
                                if (osBuild == null ? ((AndroidClientInfo) that).osBuild == null : osBuild.equals(((AndroidClientInfo) that).osBuild)) {
                                    String manufacturer = this.manufacturer;
                                    if (manufacturer == null ? ((AndroidClientInfo) that).manufacturer == null : manufacturer.equals(((AndroidClientInfo) that).manufacturer)) {
                                        String fingerprint = this.fingerprint;
                                        if (fingerprint == null ? ((AndroidClientInfo) that).fingerprint == null : fingerprint.equals(((AndroidClientInfo) that).fingerprint)) {
                                            String locale = this.locale;
                                            if (locale == null ? ((AndroidClientInfo) that).locale == null : locale.equals(((AndroidClientInfo) that).locale)) {
                                                String country = this.country;
                                                if (country == null ? ((AndroidClientInfo) that).country == null : country.equals(((AndroidClientInfo) that).country)) {
                                                    String mccMnc = this.mccMnc;
                                                    if (mccMnc == null ? ((AndroidClientInfo) that).mccMnc == null : mccMnc.equals(((AndroidClientInfo) that).mccMnc)) {
                                                        String applicationBuild = this.applicationBuild;
                                                        if (applicationBuild == null ? ((AndroidClientInfo) that).applicationBuild == null : applicationBuild.equals(((AndroidClientInfo) that).applicationBuild)) {
                                                            // Reached only when all twelve fields matched.
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when o is this class but some field differs.
            return false;
        }
        // Reached for null and for any object that is not this class, including other subclasses
        // of the cct base type whose getters would give the same values.
        return false;
    }

    @Override
    public final int hashCode() {
        Integer sdkVersion = this.sdkVersion;
        // Starts at 0 and is overwritten only when applicationBuild is non-null, matching the zero
        // used for every other null field.
        int applicationBuildHash = 0;
        // A null field contributes 0, which keeps hashes equal for the null-equals-null case in
        // equals.
        int sdkVersionHash = sdkVersion == null ? 0 : sdkVersion.hashCode();
        String model = this.model;
        int modelHash = model == null ? 0 : model.hashCode();
        String hardware = this.hardware;
        int hardwareHash = hardware == null ? 0 : hardware.hashCode();
        String device = this.device;
        int deviceHash = device == null ? 0 : device.hashCode();
        String product = this.product;
        int productHash = product == null ? 0 : product.hashCode();
        String osBuild = this.osBuild;
        int osBuildHash = osBuild == null ? 0 : osBuild.hashCode();
        String manufacturer = this.manufacturer;
        int manufacturerHash = manufacturer == null ? 0 : manufacturer.hashCode();
        String fingerprint = this.fingerprint;
        int fingerprintHash = fingerprint == null ? 0 : fingerprint.hashCode();
        String locale = this.locale;
        int localeHash = locale == null ? 0 : locale.hashCode();
        String country = this.country;
        int countryHash = country == null ? 0 : country.hashCode();
        String mccMnc = this.mccMnc;
        int mccMncHash = mccMnc == null ? 0 : mccMnc.hashCode();
        String applicationBuild = this.applicationBuild;
        if (applicationBuild != null) {
            applicationBuildHash = applicationBuild.hashCode();
        }
        // Each step XORs the running value with the next field hash and multiplies by 1000003, in
        // int arithmetic that wraps. The seed is sdkVersionHash ^ 1000003, and the last field is
        // XORed without a further multiply. For example, a null sdkVersion gives 0 ^ 1000003 =
        // 1000003, and 1000003 * 1000003 = 1000006000009 wraps to -721379959. The field order must
        // stay aligned with equals.
        return ((((((((((((((((((((((sdkVersionHash ^ 1000003) * 1000003) ^ modelHash) * 1000003) ^ hardwareHash) * 1000003) ^ deviceHash) * 1000003) ^ productHash) * 1000003) ^ osBuildHash) * 1000003) ^ manufacturerHash) * 1000003) ^ fingerprintHash) * 1000003) ^ localeHash) * 1000003) ^ countryHash) * 1000003) ^ mccMncHash) * 1000003) ^ applicationBuildHash;
    }

    @Override
    public final String toString() {
        // StringBuilder.append prints a null field as the text null, so toString does not fail on
        // missing values.
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        // The final field and the closing brace are passed with sb to androidx.activity.e_2.p,
        // whose String result is returned.
        return androidx.activity.e_2.p(sb, this.applicationBuild, "}");
    }
}
