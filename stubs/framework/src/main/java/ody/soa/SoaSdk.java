package ody.soa;

/**
 * Stand-in for the SDK's remote call: each request answers from the stand-in data file.
 */
public class SoaSdk {

    public static <R> R invoke(SoaSdkRequest<R> request) {
        return request.execute(StubData.get());
    }
}
