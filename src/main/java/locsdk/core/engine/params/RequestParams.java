package locsdk.core.engine.params;

/**
 * The options of one location request, as NetworkState writes them into the request.
 */
public class RequestParams {
    public String coorType = "gcj02";
    public String addrType = "noaddr";
    public String prodName;
    public boolean openGps;
    public int scanSpan;
}
