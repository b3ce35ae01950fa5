package ody.soa.search.request;

import com.google.gson.JsonObject;
import ody.soa.SoaSdkRequest;
import ody.soa.StubData;
import ody.soa.search.response.ADProfileSearchSearchResponse;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for the profile search: the ids of the profile documents of the requested index and
 * company that meet the request's condition tree.
 */
public class ADProfileSearchSearchRequest extends SoaSdkRequest<ADProfileSearchSearchResponse> {

    private static final long serialVersionUID = 1L;

    private static final ProfileMatcher MATCHER = new ProfileMatcher("adProfileFieldCompare", "adProfileField", "childADProfileSearchConditions");

    @Override
    protected ADProfileSearchSearchResponse execute(StubData data) {
        String index = StubData.text(source, "indexEnum");
        String companyId = StubData.text(source, "companyId");
        JsonObject condition = source.getAsJsonObject("adProfileSearchCondition");
        List<Long> ids = data.find("profiles", doc -> index.equals(StubData.text(doc, "index"))
                        && StubData.same(companyId, doc, "company_id")
                        && MATCHER.matches(doc, condition))
                .stream().map(doc -> doc.get("id").getAsLong()).collect(Collectors.toList());
        ADProfileSearchSearchResponse response = new ADProfileSearchSearchResponse();
        response.setAdProfileIdList(ids);
        return response;
    }
}
