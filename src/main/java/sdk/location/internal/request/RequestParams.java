package sdk.location.internal.request;

/**
 * A location request sample, kept whole by LocationState; nothing reads its parts.
 */
public class RequestParams {
}
