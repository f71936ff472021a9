// Stand-in for the Pangle ad SDK, not served by the registry: the start settings, made with
// TTAdConfig.Builder. Settings the Builder has no call for keep their plain defaults.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

import java.util.Map;

/**
 * Only the app id, data, notify, debug, multi-process and direct-download network settings are
 * kept; every other getter returns a fixed null, false or 0, unlike the SDK's TTAdConfig, whose
 * Builder can also set the app name, custom controller, mediation and more.
 */
public class TTAdConfig implements AdConfig {
    private String appId;
    String data;
    private boolean allowShowNotify;
    private boolean debug;
    private int[] directDownloadNetworkType = new int[0];
    private boolean supportMultiProcess;

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public boolean isPaid() {
        return false;
    }

    @Override
    public String getKeywords() {
        return null;
    }

    @Override
    public String getData() {
        return data;
    }

    @Override
    public int getTitleBarTheme() {
        return 0;
    }

    @Override
    public boolean isAllowShowNotify() {
        return allowShowNotify;
    }

    @Override
    public boolean isDebug() {
        return debug;
    }

    @Override
    public int[] getDirectDownloadNetworkType() {
        return directDownloadNetworkType.clone();
    }

    @Override
    public boolean isSupportMultiProcess() {
        return supportMultiProcess;
    }

    @Override
    public TTCustomController getCustomController() {
        return null;
    }

    @Override
    public int getPluginUpdateConfig() {
        return 0;
    }

    @Override
    public int getAgeGroup() {
        return 0;
    }

    @Override
    public int getThemeStatus() {
        return 0;
    }

    @Override
    public MediationConfig getMediationConfig() {
        return null;
    }

    @Override
    public boolean isUseMediation() {
        return false;
    }

    @Override
    public Map<String, Object> getInitExtra() {
        return null;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        /** The network types on which a download may start without asking; none given, none allowed. */
        public Builder directDownloadNetworkType(int... types) {
            config.directDownloadNetworkType = types == null ? new int[0] : types.clone();
            return this;
        }

        public Builder data(String data) {
            config.data = data;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            config.allowShowNotify = allow;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            config.supportMultiProcess = support;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
