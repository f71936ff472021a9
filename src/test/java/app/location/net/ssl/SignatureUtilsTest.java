/*
 * Checks the signature fingerprint and JSON reply helpers under Robolectric. With no signing info
 * only ";" and the package name remain. Once a certificate is installed through the shadow package
 * manager, its SHA-1 comes first as uppercase colon-separated hex pairs, and getMcodes starts with
 * the same string. JsonResponse must put status before message.
 */
package app.location.net.ssl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

@RunWith(RobolectricTestRunner.class)
public class SignatureUtilsTest {
    /** A self-signed certificate whose SHA-1 is D98AE5F9D1E62452FD5138BBD0DB6394AE44DC6F. */
    private static final String CERT = "MIIBMTCB2KADAgECAgkA92SjwcbmpwYwCgYIKoZIzj0EAwIwDDEKMAgGA1UEAxMBYTAgFw0yNjEyMTcwNDE3MzVaGA8y"
            + "MTI2MTEyMzA0MTczNVowDDEKMAgGA1UEAxMBYTBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABDYgXGUtbGoYLrL4Bhrs25zhMKgrgBZO"
            + "by8r1HPn26z5bEpuVoH+ttwhklRTZExLtAZN0+8oXk4WFdlLav5XwUejITAfMB0GA1UdDgQWBBS39uUAkJOKcE2+nclDO+Y0p/v+/TAK"
            + "BggqhkjOPQQDAgNIADBFAiEA8rz2yCMnaKrK/PGr6JezQBTzPM2ftX4mwFPQD9Foxp8CIGl7hXe9VrXxgxkLfyLOvizi6lyUIcq/wfid"
            + "e0s5eawB";

    @Test
    public void fingerprintIsTheColonSeparatedSha1OfTheCertificate() {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        // No signature is set yet, so the part before the semicolon is empty.
        assertEquals(";" + pkg, SignatureUtils.getSignatureWithPackage(app));
        SigningInfo signing = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signing)).setSignatures(new Signature[]{new Signature(Base64.decode(CERT, Base64.DEFAULT))});
        // Writing signingInfo into the shadow's mutable PackageInfo makes later package queries
        // return this certificate.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(pkg).signingInfo = signing;
        String code = "D9:8A:E5:F9:D1:E6:24:52:FD:51:38:BB:D0:DB:63:94:AE:44:DC:6F;" + pkg;
        assertEquals(code, SignatureUtils.getSignatureWithPackage(app));
        assertEquals(code, SignatureUtils.getMcodes(app)[0]);
    }

    @Test
    public void jsonResponseCarriesStatusAndMessage() {
        // fail always sends status -1 with the given message.
        assertEquals("{\"status\":-1,\"message\":\"超时\"}", JsonResponse.fail("超时"));
        assertEquals("{\"status\":200,\"message\":\"ok\"}", JsonResponse.toJson(200, "ok"));
    }
}
