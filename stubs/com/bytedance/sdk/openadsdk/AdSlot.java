// Stand-in for the Pangle ad SDK, not served by the registry: describes one ad request, made with
// AdSlot.Builder. Only the code id can be set; the other settings keep their plain defaults.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/**
 * Only the code id is stored; every other getter returns a fixed null, false, 0 or 1, unlike the
 * SDK's AdSlot, whose Builder can also set the ad count, accepted sizes, user id, orientation and
 * more.
 */
public class AdSlot {
    private String codeId;

    public String getCodeId() {
        return codeId;
    }

    public String getAdId() {
        return null;
    }

    public String getCreativeId() {
        return null;
    }

    public String getExt() {
        return null;
    }

    public boolean isAutoPlay() {
        return false;
    }

    public int getImgAcceptedWidth() {
        return 0;
    }

    public int getImgAcceptedHeight() {
        return 0;
    }

    public float getExpressViewAcceptedWidth() {
        return 0;
    }

    public float getExpressViewAcceptedHeight() {
        return 0;
    }

    public boolean isSupportDeepLink() {
        return false;
    }

    public boolean isSupportRenderConrol() {
        return false;
    }

    /** One ad per request. */
    public int getAdCount() {
        return 1;
    }

    public String getMediaExtra() {
        return null;
    }

    public String getUserID() {
        return null;
    }

    public int getOrientation() {
        return 0;
    }

    public int getNativeAdType() {
        return 0;
    }

    public int[] getExternalABVid() {
        return null;
    }

    public int getAdloadSeq() {
        return 0;
    }

    public String getPrimeRit() {
        return null;
    }

    public int getAdType() {
        return 0;
    }

    public String getBidAdm() {
        return null;
    }

    public String getUserData() {
        return null;
    }

    public String getAdLoadType() {
        return null;
    }

    public String getRewardName() {
        return null;
    }

    public int getRewardAmount() {
        return 0;
    }

    public boolean isSupportIconStyle() {
        return false;
    }

    public MediationAdSlot getMediationAdSlot() {
        return null;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
