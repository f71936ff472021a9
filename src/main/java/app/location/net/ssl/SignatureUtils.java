/*
 * Reads the signing certificates of an installed package and turns each one into an upper-case
 * SHA-1 fingerprint with colons between byte pairs. getFingerprint and getAllFingerprints both ask
 * the PackageManager for signatures, parse each one as an X.509 certificate, hash its encoded form
 * through sha1Hex, sha1 and Hex.toHex, and then add the colons. getSignatureWithPackage and
 * getMcodes join those fingerprints to the package name with ";". Lookup and parse failures are
 * caught and logged, so callers get an empty string or null back rather than an exception.
 */
package app.location.net.ssl;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Locale;

public class SignatureUtils {


    /**
     * 获取签名和包名，用 `;` 做分隔
     */

    public static String getSignatureWithPackage(Context context) {
        // Uses the calling app's own package name both for the lookup and as the suffix, giving a
        // string like "AB:CD:...;pkg". It is ";pkg" alone if no fingerprint could be read.
        String pkg = context.getPackageName();
        return getFingerprint(context, pkg) + ";" + pkg;
    }

    public static String sha1Hex(X509Certificate cert) {
        LogUtil.d("Cert AAA cert： "+cert.toString());
        try {
            // getEncoded returns the certificate's DER bytes, so the hash covers the whole
            // certificate and not just its key.
            byte[] res = sha1(cert.getEncoded());
            LogUtil.d("Cert AAA res： "+res.toString());
            return Hex.toHex(res);
        } catch (CertificateEncodingException e) {
            LogUtil.d("Cert AAA catch： "+e.toString());
        }
        LogUtil.d("Cert AAA catch return： null");
        // Reached only when encoding fails; getFingerprint checks for this null before it formats
        // the result.
        return null;
    }

    /**
     * Returns only the language part of the default locale, such as "en", with no country part.
     */
    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }

    public static String getFingerprint(Context context, String packageName) {
        // Starts empty so that any caught failure below ends as an empty formatted string.
        String fingerPrint = "";
        try {

            Signature signatures[];
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                //Android 9.0 适当处理签名
                if(context.getPackageManager().getPackageInfo(packageName,PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.hasMultipleSigners()){
                    // When there are several signers, the current APK signers are used, not a
                    // rotation history.
                    signatures = context.getPackageManager().getPackageInfo(packageName,PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
                }else{
                    // With a single signer, the signing-certificate history is used, which can
                    // hold more than one certificate after key rotation.
                    signatures = context.getPackageManager().getPackageInfo(packageName,PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getSigningCertificateHistory();
                }
            }else{
                // Before Android 9 only the older GET_SIGNATURES field is available.
                signatures = context.getPackageManager()
                        .getPackageInfo(packageName,PackageManager.GET_SIGNATURES).signatures;
            }


            // Only the first entry of the array is hashed; any other signers or history entries
            // are ignored here.
            X509Certificate cert = (X509Certificate) CertificateFactory
                    .getInstance("X.509").generateCertificate(new ByteArrayInputStream(signatures[0].toByteArray()));
            fingerPrint = sha1Hex(cert);
            LogUtil.d("cer CCC aaa： "+fingerPrint);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.d("cer CCC NameNotFoundException： "+e.toString());
        } catch (CertificateException e) {
            LogUtil.d("cer CCC CertificateException： "+e.toString());
        } catch (NullPointerException e) {
            LogUtil.d("cer CCC NullPointerException： "+e.toString());
        }
        StringBuffer formatted = new StringBuffer();
        // sha1Hex can return null, so this check keeps a failed hash as an empty result.
        if (fingerPrint != null) {
            for (int i = 0; i < fingerPrint.length(); i++) {
                formatted.append(fingerPrint.charAt(i));
                // A colon goes after each odd index except the last. For "ABCD", a colon is added
                // at i=1 but not at i=3, giving "AB:CD". A 40-character SHA-1 hex string gets 19
                // colons.
                if (i > 0 && i % 2 == 1 && i < (fingerPrint.length() - 1)) {
                    formatted.append(":");
                }
            }

        }

        return formatted.toString();
    }
    public static byte[] sha1(byte[] ba) {
        LogUtil.d("Cert BBB ba： "+ba.toString());
        try {
            // Returns the 20-byte SHA-1 digest, or null if the provider has no SHA1 algorithm.
            MessageDigest md = MessageDigest.getInstance("SHA1");
            LogUtil.d("Cert BBB md： "+md.toString());
            return md.digest(ba);
        } catch (NoSuchAlgorithmException e) {
            LogUtil.d("Cert BBB catch： "+e.toString());
        }
        return null;
    }



    /**
     * Like getFingerprint, but it hashes every certificate in the signer array and returns one
     * colon-formatted fingerprint for each. Order follows the array from the PackageManager.
     */
    public static String[] getAllFingerprints(Context context, String packageName) {
        String[] fingerPrint = null;
        try {

            Signature[] signatures;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                //Android 9.0 适当处理签名
                if(context.getPackageManager().getPackageInfo(packageName,PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.hasMultipleSigners()){
                    signatures = context.getPackageManager().getPackageInfo(packageName,PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getApkContentsSigners();
                }else{
                    signatures = context.getPackageManager().getPackageInfo(packageName,PackageManager.GET_SIGNING_CERTIFICATES).signingInfo.getSigningCertificateHistory();
                }
            }else{
                signatures = context.getPackageManager()
                        .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            }



            // A null or empty signature array leaves fingerPrint null, so the method returns null.
            if (signatures != null && signatures.length > 0) {
                fingerPrint = new String[signatures.length];
                for (int i = 0; i < signatures.length; i++) {
                    X509Certificate cert = (X509Certificate) CertificateFactory
                            .getInstance("X.509").generateCertificate(new ByteArrayInputStream(
                                    signatures[i].toByteArray()));
                    fingerPrint[i] = sha1Hex(cert);
                    LogUtil.d("cer DDD aaa： "+fingerPrint[i]);
                }

            }

        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.d("cer DDD NameNotFoundException： "+e.toString());
        } catch (CertificateException e) {
            LogUtil.d("cer DDD CertificateException： "+e.toString());
        } catch (NullPointerException e) {
            LogUtil.d("cer DDD CertificateException： "+e.toString());
        }
        String[] formatted = null;
        // Uses the same colon rule as getFingerprint, applied to each fingerprint in turn.
        if (fingerPrint != null && fingerPrint.length > 0) {
            formatted = new String[fingerPrint.length];
            for (int j = 0; j < fingerPrint.length; j++) {
                StringBuffer temp = new StringBuffer();
                for (int i = 0; i < fingerPrint[j].length(); i++) {
                    temp.append(fingerPrint[j].charAt(i));
                    if (i > 0 && i % 2 == 1 && i < (fingerPrint[j].length() - 1)) {
                        temp.append(":");
                    }
                }
                formatted[j] = temp.toString();
                LogUtil.d("cer DDD aw： "+temp.toString());
            }
        }

        return formatted;
    }

    /**
     * Pairs each fingerprint of this app with its package name as "fingerprint;package". Returns
     * null when no fingerprint was read.
     */
    public static String[] getMcodes(Context context) {
        String packageName = context.getPackageName();
        String[] fingerprints = SignatureUtils.getAllFingerprints(context, packageName);
        String[] mcodes = null;
        if (fingerprints != null && fingerprints.length > 0) {
            mcodes = new String[fingerprints.length];
            for (int i = 0; i < mcodes.length; i++) {
                mcodes[i] = fingerprints[i] + ";" + packageName;
                // The value is logged only when LogUtil.debug is set.
                if (LogUtil.debug){
                    LogUtil.d("mcode" +
                            mcodes[i]);
                }
            }
        }
        return mcodes;
    }


    public static class Hex {

        /**
         * Writes each byte as two upper-case hex digits, high nibble first.
         */
        public static String toHex(byte[] bytes) {
            char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C',
                    'D', 'E', 'F' };
            // The capacity is set to exactly two characters per byte, so the builder never has to
            // grow.
            StringBuilder ret = new StringBuilder(bytes.length * 2);
            for (int i = 0; i < bytes.length; i++) {
                // Masking first keeps negative bytes in the 0–15 index range. For example, byte
                // 0xC3 gives (0xC3 & 0xF0) >> 4 = 12, 'C', and 0xC3 & 0x0F = 3, '3'.
                ret.append(hexDigits[(bytes[i] & 0xf0) >> 4]);
                ret.append(hexDigits[bytes[i] & 0x0f]);
            }
            return ret.toString();
        }

    }

}
