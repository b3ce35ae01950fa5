package com.calvatro.stub.cms;

import com.calvatro.ad.business.client.CmsPageReadManage;
import com.calvatro.ad.business.client.dto.CmsPageManageDTO;
import com.calvatro.ad.business.client.vo.CmsPageManageVO;
import com.calvatro.ad.business.client.vo.CmsPageResult;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import ody.soa.StubData;
import org.springframework.stereotype.Service;

import java.util.List;

/**
 * Stand-in for the CMS page service: the CMS pages of the stand-in data file for the request's
 * company, page id, platform and status whose name contains the asked name, one page of them and
 * the total.
 */
@Service("cmsPageReadManage")
public class StubCmsPageReadManage implements CmsPageReadManage {

    @Override
    public OutputDTO<CmsPageResult<CmsPageManageVO>> getCmsPageManageV1(InputDTO<CmsPageManageDTO> input) {
        CmsPageManageDTO query = input.getData();
        Long companyId = SystemContext.getCompanyId();
        List<CmsPageManageVO> pages = StubData.get().find("cmsPages", row ->
                (companyId == null || companyId.toString().equals(StubData.text(row, "companyId")))
                        && (query.getPageId() == null || query.getPageId().equals(StubData.text(row, "pageId")))
                        && (query.getPlatform() == null || query.getPlatform().toString().equals(StubData.text(row, "platform")))
                        && (query.getStatus() == null || query.getStatus().toString().equals(StubData.text(row, "status")))
                        && StubData.contains(row, "name", query.getCmsPageName()), CmsPageManageVO.class);
        int size = query.getItemsPerPage() == null ? pages.size() : query.getItemsPerPage();
        int page = query.getCurrentPage() == null ? 1 : query.getCurrentPage();
        CmsPageResult<CmsPageManageVO> result = new CmsPageResult<>();
        result.setListObj(StubData.page(pages, (page - 1) * size, size));
        result.setTotal((long) pages.size());
        return SoaUtil.resultSucess(result);
    }
}
