/*
 * Turns a TTCustomController's privacy switches and device identifiers into a SparseArray under
 * fixed integer ids. It produces the nested array that AdConfigConverter stores under key 261012.
 * Every entry except the mediation privacy config is a getter that calls the controller when read,
 * so a permission answer or identifier reflects the controller's state at read time. The location
 * entry nests LocationProviderWrapper's array.
 */
package com.bytedance.sdk.openadsdk.params;

import proto.values.bridge.core.impl.builder.ValueSetBuilder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.bridge.proto.params.MediationPrivacyConfigParams;

import java.util.Map;

/**
 * Packs the privacy switches of a {@link TTCustomController} into a keyed value set.
 */
public class CustomControllerConverter {

    public static final SparseArray<Object> buildParams(TTCustomController customController) {
        ValueSetBuilder builder = ValueSetBuilder.create();
        // A null controller returns null, not an empty array as the AdConfig and AdSlot converters
        // return. AdConfigConverter only calls here with a non-null controller.
        if (customController == null) {
            return null;
        }

        builder.putObject(262101, new ValueSet.ValueGetter() {
            @Override
            public Boolean get() {
                return customController.isCanUseLocation();
            }
        });

        // The location is rebuilt each time get() is called: LocationProviderWrapper.buildParams
        // runs anew and yields null when getTTLocation returns null.
        builder.putObject(262102, new ValueSet.ValueGetter() {
            @Override
            public SparseArray<Object> get() {
                return LocationProviderWrapper.buildParams(customController.getTTLocation());
            }
        });

        builder.putObject(262103, new ValueSet.ValueGetter() {
            @Override
            public Boolean get() {
                return customController.alist();
            }
        });

        builder.putObject(262104, new ValueSet.ValueGetter() {
            @Override
            public Boolean get() {
                return customController.isCanUsePhoneState();
            }
        });

        // Identifier getters like this one return whatever string the controller supplies, null
        // included.
        builder.putObject(262105, new ValueSet.ValueGetter() {
            @Override
            public String get() {
                return customController.getDevImei();
            }
        });


        builder.putObject(262106, new ValueSet.ValueGetter() {
            @Override
            public Boolean get() {
                return customController.isCanUseWifiState();
            }
        });

        builder.putObject(262107, new ValueSet.ValueGetter() {
            @Override
            public String get() {
                return customController.getMacAddress();
            }
        });

        builder.putObject(262108, new ValueSet.ValueGetter() {
            @Override
            public Boolean get() {
                return customController.isCanUseWriteExternal();
            }
        });

        builder.putObject(262109, new ValueSet.ValueGetter() {
            @Override
            public String get() {
                return customController.getDevOaid();
            }
        });

        builder.putObject(262110, new ValueSet.ValueGetter() {
            @Override
            public Boolean get() {
                return customController.isCanUseAndroidId();
            }
        });

        // Built once at conversion time rather than through a getter, and null is stored when the
        // controller has no mediation privacy config.
        builder.putObject(262113, customController.getMediationPrivacyConfig() != null ? MediationPrivacyConfigParams.buildParams(customController.getMediationPrivacyConfig()) : null);

        builder.putObject(262112, new ValueSet.ValueGetter() {
            @Override
            public String get() {
                return customController.getAndroidId();
            }
        });

        builder.putObject(262111, new ValueSet.ValueGetter() {
            @Override
            public Boolean get() {
                return customController.isCanUsePermissionRecordAudio();
            }
        });


        // The privacy map is passed on as the controller returns it, fetched only at get() time.
        builder.putObject(262119, new ValueSet.ValueGetter() {
            @Override
            public Map get() {
                return customController.userPrivacyConfig();
            }
        });

        return builder.build().sparseArray();
    }
}
