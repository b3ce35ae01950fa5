package ody.soa.search.request;

import ody.soa.SoaSdkRequest;
import ody.soa.StubData;

/**
 * Stand-in for the community profile count: how many community documents of the request's company
 * and content id meet its condition tree.
 */
public class CommunityProfileSearchCountRequest extends SoaSdkRequest<Long> {

    private static final long serialVersionUID = 1L;

    private static final ProfileMatcher MATCHER = new ProfileMatcher("communityProfileFieldCompare", "communityProfileField", "childCommunityProfileSearchConditions");

    @Override
    protected Long execute(StubData data) {
        String companyId = StubData.text(source, "companyId");
        String contentId = StubData.text(source, "contentId");
        return (long) data.find("profiles", doc -> "community".equals(StubData.text(doc, "index"))
                && StubData.same(companyId, doc, "company_id")
                && StubData.same(contentId, doc, "id")
                && MATCHER.matches(doc, source.getAsJsonObject("communityProfileSearchCondition"))).size();
    }
}
