package com.calvatro.stub.cms;

import com.calvatro.ad.business.client.CmsPageReadManage;
import com.calvatro.ad.business.client.dto.CmsPageManageDTO;
import com.calvatro.ad.business.client.vo.CmsPageManageVO;
import com.calvatro.ad.business.client.vo.CmsPageResult;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import ody.soa.StubData;
import org.springframework.stereotype.Service;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the CMS page service: the CMS pages of the stand-in data file for the request's
 * company, owner role, owner, page id, platform and status whose name contains the asked name (in
 * any case), latest first for sort desc, one page of them and the total.
 */
@Service("cmsPageReadManage")
public class StubCmsPageReadManage implements CmsPageReadManage {

    @Override
    public OutputDTO<CmsPageResult<CmsPageManageVO>> getCmsPageManageV1(InputDTO<CmsPageManageDTO> input) {
        CmsPageManageDTO query = input.getData();
        List<CmsPageManageVO> pages = StubData.get().find("cmsPages", row ->
                StubData.same(query.getCompanyId(), row, "companyId") && StubData.same(query.getOwnerRole(), row, "ownerRole")
                        && StubData.same(query.getPageOwnerId(), row, "pageOwnerId") && StubData.same(query.getPageId(), row, "pageId")
                        && StubData.same(query.getPlatform(), row, "platform") && StubData.same(query.getStatus(), row, "status")
                        && StubData.contains(row, "name", query.getCmsPageName()), CmsPageManageVO.class);
        if ("desc".equals(query.getSort())) {
            Collections.reverse(pages);
        }
        int size = query.getItemsPerPage() == null ? pages.size() : query.getItemsPerPage();
        int page = query.getCurrentPage() == null ? 1 : query.getCurrentPage();
        CmsPageResult<CmsPageManageVO> result = new CmsPageResult<>();
        result.setListObj(StubData.page(pages, (page - 1) * size, size));
        result.setTotal((long) pages.size());
        return SoaUtil.resultSucess(result);
    }
}
