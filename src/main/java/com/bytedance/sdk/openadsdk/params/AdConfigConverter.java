/*
 * Flattens an AdConfig into a SparseArray keyed by fixed integer ids, through a ValueSetBuilder.
 * Plain fields are read once when buildParams runs. The nested custom-controller and mediation
 * configs are converted right away by their own converters. Plugin-update, age-group, theme-status
 * and init-extra values are wrapped in getters that read the live config only when asked.
 */
package com.bytedance.sdk.openadsdk.params;

import proto.values.bridge.core.impl.builder.ValueSetBuilder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdConfig;
import com.bytedance.sdk.openadsdk.mediation.init.bridge.proto.params.MediationConfigParams;

import java.util.Map;

/**
 * Packs the fields of an {@link AdConfig} into a keyed value set.
 */
public class AdConfigConverter {
    public static final SparseArray<Object> buildParams(final AdConfig adConfig) {
        // A null config gives an empty array instead of null, so callers still get an array to
        // read keys from.
        if (adConfig == null) {
            return new SparseArray<>();
        }
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.putString(261001, adConfig.getAppId());
        builder.putString(261002, adConfig.getAppName());
        builder.putBoolean(261003, adConfig.isPaid());
        builder.putString(261004, adConfig.getKeywords());
        builder.putString(261005, adConfig.getData());
        builder.putInt(261006, adConfig.getTitleBarTheme());
        builder.putBoolean(261007, adConfig.isAllowShowNotify());
        builder.putBoolean(261008, adConfig.isDebug());
        builder.putObject(261009, adConfig.getDirectDownloadNetworkType());
        builder.putBoolean(261011, adConfig.isSupportMultiProcess());
        // With no controller, null is stored under this key. Otherwise CustomControllerConverter
        // builds a nested array whose entries are mostly getters over the same controller, so
        // those values stay live.
        builder.putObject(261012, adConfig.getCustomController() != null ? CustomControllerConverter.buildParams(adConfig.getCustomController()) : null);
        // Getters are read lazily when the value is requested
        builder.putObject(261013, new ValueSet.ValueGetter() {
            @Override
            public Integer get() {
                return adConfig.getPluginUpdateConfig();
            }
        });
        // Like the getter above, this captures the final adConfig parameter, so get() returns the
        // config's age group at call time, not at build time.
        builder.putObject(261014, new ValueSet.ValueGetter() {
            @Override
            public Integer get() {
                return adConfig.getAgeGroup();
            }
        });

        builder.putObject(261015, new ValueSet.ValueGetter() {
            @Override
            public Integer get() {
                return adConfig.getThemeStatus();
            }
        });

        // Unlike the getters, the mediation config is converted once, here, and null is stored
        // when there is none.
        builder.putObject(261016, adConfig.getMediationConfig() != null ? MediationConfigParams.buildParams(adConfig.getMediationConfig()) : null);
        builder.putBoolean(261017, adConfig.isUseMediation());

        builder.putObject(261018, new ValueSet.ValueGetter() {
            @Override
            public Map get() {
                return adConfig.getInitExtra();
            }
        });

        return builder.build().sparseArray();
    }
}
