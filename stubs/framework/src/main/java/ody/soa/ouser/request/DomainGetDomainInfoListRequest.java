package ody.soa.ouser.request;

import ody.soa.SoaSdkRequest;
import ody.soa.StubData;
import ody.soa.ouser.response.DomainGetDomainInfoListResponse;

import java.util.List;

/**
 * Stand-in for the user centre's domain list: the domains of the company given as value.
 */
public class DomainGetDomainInfoListRequest extends SoaSdkRequest<List<DomainGetDomainInfoListResponse>> {

    private static final long serialVersionUID = 1L;

    private Long value;

    public void setValue(Long value) {
        this.value = value;
    }

    @Override
    protected List<DomainGetDomainInfoListResponse> execute(StubData data) {
        return data.find("domains", row -> StubData.same(value, row, "companyId"),
                DomainGetDomainInfoListResponse.class);
    }
}
