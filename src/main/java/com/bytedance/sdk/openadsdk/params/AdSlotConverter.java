/*
 * Flattens an AdSlot into a SparseArray keyed by fixed integer ids, through a ValueSetBuilder.
 * Most fields are read once when buildParams runs. Reward name, reward amount and icon-style
 * support are getters that read the slot when asked. The mediation slot is passed as a wrapper
 * object rather than flattened into keys.
 */
package com.bytedance.sdk.openadsdk.params;

import proto.values.bridge.core.impl.builder.ValueSetBuilder;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.adapter.slot.MediationAdSlotWrapper;

/**
 * Packs the fields of an {@link AdSlot} into a keyed value set.
 */
public class AdSlotConverter {
    public static final SparseArray<Object> buildParams(final AdSlot adSlot) {
        // A null slot gives an empty array rather than null, as AdConfigConverter does for a null
        // config.
        if (adSlot == null) {
            return new SparseArray<>();
        }
        ValueSetBuilder builder = ValueSetBuilder.create();
        builder.putString(260001, adSlot.getAdId());
        builder.putString(260002, adSlot.getCreativeId());
        builder.putString(260003, adSlot.getExt());
        builder.putString(260004, adSlot.getCodeId());
        builder.putBoolean(260005, adSlot.isAutoPlay());
        builder.putInt(260006, adSlot.getImgAcceptedWidth());
        builder.putInt(260007, adSlot.getImgAcceptedHeight());
        builder.putFloat(260008, adSlot.getExpressViewAcceptedWidth());
        builder.putFloat(260009, adSlot.getExpressViewAcceptedHeight());
        builder.putBoolean(260010, adSlot.isSupportDeepLink());
        builder.putBoolean(260011, adSlot.isSupportRenderConrol());
        builder.putInt(260012, adSlot.getAdCount());
        builder.putString(260013, adSlot.getMediaExtra());
        builder.putString(260014, adSlot.getUserID());
        builder.putInt(260015, adSlot.getOrientation());
        builder.putInt(260016, adSlot.getNativeAdType());
        // Stored as the raw object the slot returns, with no typed put, so whatever type
        // getExternalABVid yields is kept as is.
        builder.putObject(260017, adSlot.getExternalABVid());
        builder.putInt(260018, adSlot.getAdloadSeq());
        builder.putString(260019, adSlot.getPrimeRit());
        builder.putInt(260020, adSlot.getAdType());
        builder.putString(260021, adSlot.getBidAdm());
        builder.putString(260022, adSlot.getUserData());
        builder.putObject(260023, adSlot.getAdLoadType());
        // Each getter captures the final adSlot parameter, so the value comes from the slot at the
        // moment get() is called, not from when buildParams ran.
        builder.putObject(260024, new ValueSet.ValueGetter() {
            @Override
            public String get() {
                return adSlot.getRewardName();
            }
        });

        builder.putObject(260025, new ValueSet.ValueGetter() {
            @Override
            public Integer get() {
                return adSlot.getRewardAmount();
            }
        });
        builder.putObject(260026, new ValueSet.ValueGetter() {
            @Override
            public Boolean get() {
                return adSlot.isSupportIconStyle();
            }
        });

        // The key is added only when a mediation slot exists. Readers then find it absent, instead
        // of mapped to null as with the nullable puts in AdConfigConverter.
        if (adSlot.getMediationAdSlot() != null) {
            builder.putObject(8260028, new MediationAdSlotWrapper(adSlot.getMediationAdSlot()));
        }

        return builder.build().sparseArray();
    }
}
