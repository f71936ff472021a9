/*
 * Immutable bundle of string settings, built through the nested Builder. Callers chain setters and
 * then call build, which also joins several of the set values into the combined field before
 * copying every builder field into a new LocationOptions. Fields left unset stay null in the
 * result. Tag and serviceName are copied across but never take part in combined.
 */
package location.sdk.common;

public final class LocationOptions {
    public final String appId;
    public final String addrType;
    public final String prefix;
    public final String suffix;
    public final String tag;
    public final String sdkVersion;
    public final String extra;
    public final String key;
    public final String combined;
    public final String serviceName;
    public final String location;

    /**
     * Copies the builder's current fields, so the builder should be finished, normally through
     * build, before this runs; a builder not passed through build leaves combined null.
     */
    public LocationOptions(Builder builder) {
        this.appId = builder.appId;
        this.addrType = builder.addrType;
        this.prefix = builder.prefix;
        this.suffix = builder.suffix;
        this.tag = builder.tag;
        this.sdkVersion = builder.sdkVersion;
        this.extra = builder.extra;
        this.key = builder.key;
        this.combined = builder.combined;
        this.serviceName = builder.serviceName;
        this.location = builder.location;
    }

    /**
     * Mutable collector of option values; each setter returns the same builder so calls can be
     * chained in any order before build.
     */
    public static class Builder {
        public String prefix = null;
        public String suffix = null;
        public String appId = null;
        public String addrType = null;
        public String tag = null;
        public String location = null;
        public String serviceName = null;
        public String sdkVersion = null;
        public String extra = null;
        public String key = null;
        public String combined = null;

        public Builder() {
        }

        public Builder setPrefix(String prefix) {
            this.prefix = prefix;
            return this;
        }

        public Builder setAddrType(String addrType) {
            this.addrType = addrType;
            return this;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        // Joins the set parts into combined; suffix is only added after a differing prefix,
        // sdkVersion only when it differs from suffix.
        public LocationOptions build() {
            // Parts are appended with no separator, in the order appId, prefix, suffix,
            // sdkVersion, location, extra, key. Example: appId "a", prefix "p", suffix "p",
            // sdkVersion "v" gives "apv", since suffix equals prefix and is skipped, while "v"
            // differs from suffix and is kept.
            StringBuffer sb = new StringBuffer();
            if (this.appId != null) {
                sb.append(this.appId);
            }

            if (this.prefix != null) {
                sb.append(this.prefix);
            }

            // A suffix with no prefix is never appended, even when it is set.
            if (this.prefix != null && this.suffix != null && !this.prefix.equals(this.suffix)) {
                sb.append(this.suffix);
            }

            if (this.sdkVersion != null) {
                if (this.suffix != null) {
                    if (!this.suffix.equals(this.sdkVersion)) {
                        sb.append(this.sdkVersion);
                    }
                } else {
                    sb.append(this.sdkVersion);
                }
            }

            if (this.location != null) {
                sb.append(this.location);
            }

            if (this.extra != null) {
                sb.append(this.extra);
            }

            if (this.key != null) {
                sb.append(this.key);
            }

            // When nothing was appended, combined keeps whatever value it already had, which is
            // null on a fresh builder.
            if (sb.length() > 0) {
                this.combined = sb.toString();
            }

            return new LocationOptions(this);
        }

        public Builder setServiceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setSuffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        public Builder setLocation(String location) {
            this.location = location;
            return this;
        }
    }
}
